/*
 * Two configuration scopes, ORGAN_CONFIG and DOCTOR_CONFIG; getValue returns the int codes 1 and
 * 2.
 */
package com.garretro.api.common.enums;

/**
 * 服务配置类型
 */
public enum ConfigTypeEnum {
    ORGAN_CONFIG(1),
    DOCTOR_CONFIG(2);

    private final int value;

    ConfigTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
