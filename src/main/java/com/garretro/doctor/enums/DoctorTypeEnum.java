/*
 * Single doctor type constant whose primitive int code 2 is read through getTypeCode.
 */
package com.garretro.doctor.enums;

/**
 * 医生类型
 */
public enum DoctorTypeEnum {
    EXPERT_DOCTOR(2);

    private final int typeCode;

    DoctorTypeEnum(int typeCode) {
        this.typeCode = typeCode;
    }

    public int getTypeCode() {
        return typeCode;
    }
}
