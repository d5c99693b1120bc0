/*
 * Request holder for patient lookup keys; Lombok @Data generates its accessors.
 */
package com.garretro.doctor.pojo.vo;

import lombok.Data;

@Data
public class GetPatientReqVo {

    private String credNo;

    private String credTypeCode;

    private String patientId;

    private String channelCode;

    private String appCode;

}
