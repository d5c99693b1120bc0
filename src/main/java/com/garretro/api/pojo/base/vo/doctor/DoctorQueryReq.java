/*
 * Paged doctor request filtered by status, organization, service code, app code and standard
 * department.
 */
package com.garretro.api.pojo.base.vo.doctor;

import lombok.Data;

@Data
public class DoctorQueryReq {
    private Integer pageNum;

    private Integer pageSize;

    private Integer status;

    private String organId;

    private String serviceCode;

    private String appCode;

    private String stdDeptId;
}
