/*
 * PERSONAL or TEAM. getValue returns a boxed Integer, so compare the value with equals rather than
 * ==.
 */
package com.garretro.api.common.enums;

/**
 * 医生/团队
 */
public enum DoctorTypeEnum {
    PERSONAL(1),
    TEAM(2);

    private final Integer value;

    DoctorTypeEnum(Integer value) {
        this.value = value;
    }

    public Integer getValue() {
        return value;
    }
}
