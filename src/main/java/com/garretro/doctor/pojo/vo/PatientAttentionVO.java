package com.garretro.doctor.pojo.vo;

import lombok.Data;

@Data
public class PatientAttentionVO {
    /**
     * All ids here are strings, including groupId, which other requests carry as a Long.
     */
    private String groupId;

    private String patientId;

    private String doctorId;

    private String patientName;

    private String cardNo;

    private String appCode;

    private String doctorUserId;
    private String phone;

    /** name of the doctor's patient group, set before the session is created */
    private String groupName;
}
