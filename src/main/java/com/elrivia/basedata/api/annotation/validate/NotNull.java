package com.elrivia.basedata.api.annotation.validate;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 字段不能为null，由 {@link com.elrivia.basedata.api.utils.ValidPropertyUtil} 校验
 */
@Documented
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface NotNull {

    /**
     * 校验失败提示，为空时使用 "字段名 不能为空"
     */
    String message() default "";
}
