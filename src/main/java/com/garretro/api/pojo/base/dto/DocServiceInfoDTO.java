/*
 * Returned by DoctorWorkApi.getDocServiceInfo. serviceId is a String, while doctorId and organId
 * are Long.
 */
package com.garretro.api.pojo.base.dto;

import lombok.Data;

@Data
public class DocServiceInfoDTO {
    private Long doctorId;

    private Long organId;

    private String serviceCode;
    private String serviceName;
    private String serviceId;
}
