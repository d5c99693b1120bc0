/*
 * Input to saveUnRegisterPatient. Unlike the other relation requests it has no patientId, only the
 * name and phone.
 */
package com.garretro.doctor.pojo.vo;

import lombok.Data;

@Data
public class UnRegisterPatientReqVO {
    private String patientName;

    private Long groupId;

    private String appCode;

    private Long doctorId;

    private String label;

    private String phone;
}
