/*
 * Appeal workflow states, each carrying the Integer code 0, 1 or 2 returned by getValue.
 */
package com.garretro.doctor.enums;

/**
 * 申诉状态
 */
public enum AppealStatusEnum {
    TODO(0),
    PROCESSING(1),
    COMPLETE(2);

    private final Integer value;

    AppealStatusEnum(Integer value) {
        this.value = value;
    }

    public Integer getValue() {
        return value;
    }
}
