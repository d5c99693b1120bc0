/*
 * Patient check-in record for a doctor in an app, keeping a snapshot of the patient's details
 * beside a status byte.
 */
package com.garretro.doctor.pojo.entity;

import java.util.Date;

import lombok.Data;

@Data
public class DocPatientReportLogEntity {
    private Long id;

    /** 报到时间 */
    private Date createTime;

    private Byte status;

    private Long doctorId;

    private String appCode;

    private Long patientId;

    private String patientName;

    private String cardNo;

    private String phone;

    private Long userId;

    /**
     * A Byte holds ages only up to 127.
     */
    private Byte patientAge;

    private Byte patientSexCode;

    private String patientSexName;

    private String patientHeadPortrait;
}
