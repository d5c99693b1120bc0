/*
 * Two nullable strings, deviceType and deviceNumber.
 */
package com.garretro.api.pojo.vo;

import lombok.Data;

@Data
public class UserLastLoginDeviceRespVo {
    private String deviceType;

    private String deviceNumber;
}
