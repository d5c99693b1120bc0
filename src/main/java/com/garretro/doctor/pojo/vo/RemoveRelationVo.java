/*
 * Input to deleteDoctorPatientRelation; its status is a Byte, unlike the Integer status fields
 * elsewhere.
 */
package com.garretro.doctor.pojo.vo;

import lombok.Data;

@Data
public class RemoveRelationVo {
    private Byte status;

    private String appCode;

    private Long doctorId;

    private Long patientId;
}
