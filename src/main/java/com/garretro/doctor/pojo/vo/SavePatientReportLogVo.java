/*
 * Input to savePatientReportLog and push_patient_msg. Only doctorId is a Long; patientId, userId
 * and the other fields are Strings.
 */
package com.garretro.doctor.pojo.vo;

import lombok.Data;

@Data
public class SavePatientReportLogVo {
    private String patientId;

    private String appCode;

    private Long doctorId;

    private String cardNo;

    private String userId;

    private String patientName;

    private String phone;
}
