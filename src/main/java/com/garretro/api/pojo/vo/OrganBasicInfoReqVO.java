/*
 * Holds pageNum and pageSize with appCode, organName and organCode strings, all nullable.
 */
package com.garretro.api.pojo.vo;

import lombok.Data;

@Data
public class OrganBasicInfoReqVO {
    private Integer pageNum;

    private Integer pageSize;

    private String appCode;
    private String organName;
    private String organCode;
}
