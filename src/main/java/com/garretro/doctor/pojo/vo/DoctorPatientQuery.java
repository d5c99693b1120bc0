/*
 * Filter for doctor–patient relations by app, doctor, patient, status and focus type.
 */
package com.garretro.doctor.pojo.vo;

import lombok.Data;

@Data
public class DoctorPatientQuery {
    private String appCode;

    private Long doctorId;

    private Byte status;

    private Byte focusType;
    private Long patientId;
}
