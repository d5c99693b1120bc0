/*
 * A single constant, IS_DELETE; getValue returns its boxed Integer code, -1.
 */
package com.garretro.api.common.enums;

/**
 * 机构状态
 */
public enum OrganizationStatusEnum {
    IS_DELETE(-1);

    private final Integer value;

    OrganizationStatusEnum(Integer value) {
        this.value = value;
    }

    public Integer getValue() {
        return value;
    }
}
