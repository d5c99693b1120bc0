/*
 * JSON body of saveDoctorWorkService and saveDoctorServiceAccess. Every field is a nullable object
 * type.
 */
package com.garretro.api.pojo.base.bo;

import lombok.Data;

@Data
public class DoctorWorkingServiceReq {
    private Long doctorId;

    private Long organId;

    private String serviceCode;

    private Integer status;

    private String serviceInfo;

    private String remark;
}
