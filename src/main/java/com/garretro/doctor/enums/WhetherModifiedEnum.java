/*
 * Editability flag for department classifications: code 0 means locked, 1 means editable, read
 * through getValue.
 */
package com.garretro.doctor.enums;

/**
 * 科室分类是否可修改
 */
public enum WhetherModifiedEnum {
    CAN_NOT_MODIFIED(0),
    CAN_MODIFIED(1);

    private final Integer value;

    WhetherModifiedEnum(Integer value) {
        this.value = value;
    }

    public Integer getValue() {
        return value;
    }
}
