/*
 * Filter for the unpaged business doctor list: service code, status and organization.
 */
package com.elrivia.basedata.api.vo;

import lombok.Data;

@Data
public class BusinessDoctorListReqVo {
    private Integer status;

    private String serviceCode;

    private Long organId;
}
