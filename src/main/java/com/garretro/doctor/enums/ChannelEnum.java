/*
 * Login device channels mapped to the strings Android and iOS, read through getValue.
 */
package com.garretro.doctor.enums;

/**
 * 登录设备渠道
 */
public enum ChannelEnum {
    DOCTOR_ANDROID("Android"),
    DOCTOR_IOS("iOS");

    private final String value;

    ChannelEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
