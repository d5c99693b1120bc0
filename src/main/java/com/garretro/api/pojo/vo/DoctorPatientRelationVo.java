/*
 * Links doctorId, patientId and userId under an appCode and groupId, with patientName; status is a
 * Byte, so it holds only -128 to 127.
 */
package com.garretro.api.pojo.vo;

import lombok.Data;

@Data
public class DoctorPatientRelationVo {
    private Byte status;

    private String appCode;

    private Long doctorId;

    private Long patientId;

    private String patientName;

    private Long groupId;

    private String userId;
}
