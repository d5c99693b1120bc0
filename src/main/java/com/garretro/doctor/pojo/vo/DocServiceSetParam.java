/*
 * Parameters for setting one service of an organisation: code, status, info text, operation type,
 * remark and service record id.
 */
package com.garretro.doctor.pojo.vo;

import lombok.Data;

@Data
public class DocServiceSetParam {
    private String serviceCode;

    private Integer status;

    private String serviceInfo;

    private String appCode;

    private Integer operationType;

    private Long organId;

    private String remark;

    private Long organServiceId;
}
