/*
 * An enum type that declares no constants, so it has no values.
 */
package com.garretro.api.common.enums;

public enum LoginDeviceType {
    ;
}
