/*
 * Service check request naming organisation, doctor, department and service code.
 */
package com.elrivia.basedata.api.vo;

import lombok.Data;

@Data
public class ServiceCheckReqVo {
    private Long organId;

    private Long doctorId;

    private Long deptId;

    private String serviceCode;
}
