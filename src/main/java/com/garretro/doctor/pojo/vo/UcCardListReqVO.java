/*
 * Request carrying a channelCode, a userId and an appCode, all Strings.
 */
package com.garretro.doctor.pojo.vo;

import lombok.Data;

@Data
public class UcCardListReqVO {
    private String channelCode;
    private String userId;

    private String appCode;
}
