/*
 * String userId with a Short userType, which holds -32768 to 32767.
 */
package com.garretro.api.pojo.vo;

import lombok.Data;

@Data
public class UserLastLoginDeviceReqVo {
    private String userId;

    private Short userType;
}
