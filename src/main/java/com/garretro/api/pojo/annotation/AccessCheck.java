/*
 * Method annotation retained at runtime, so reflection can read the PermissionType it carries.
 */
package com.garretro.api.pojo.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 接口访问权限校验
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface AccessCheck {

    /**
     * Has no default, so every use must name a type.
     */
    PermissionType value();

    enum PermissionType {
        ACCESS_TOKEN_API,
        OPEN_API
    }
}
