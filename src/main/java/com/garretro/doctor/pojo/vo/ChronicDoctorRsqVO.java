/*
 * Patient row returned for a doctor: relation id, app, patient identity, card, phone, label, and
 * age and sex as bytes.
 */
package com.garretro.doctor.pojo.vo;

import lombok.Data;

@Data
public class ChronicDoctorRsqVO {
    private Long id;

    private String appCode;

    private Long doctorId;

    private Long patientId;

    private String patientName;

    private String cardNo;

    private String phone;

    private String label;

    private Byte patientAge;

    private Byte patientSexCode;

    private String patientSexName;
}
