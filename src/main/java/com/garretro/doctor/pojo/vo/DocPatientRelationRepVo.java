/*
 * Response view of a doctor–patient relation holding every field of DocPatientRelationEntity with
 * the same name and type, plus patient age, sex and head portrait, so the entity's properties can
 * be copied across by name.
 */
package com.garretro.doctor.pojo.vo;

import lombok.Data;

@Data
public class DocPatientRelationRepVo {
    private Long id;

    private String appCode;

    private String userId;

    private Long doctorId;

    private Long patientId;

    private String patientName;

    private String phone;

    private Byte focusType;

    private Long groupId;

    private String label;

    private Byte visited;

    private Byte status;

    private String cardNo;

    private Byte patientAge;

    private String patientHeadPortrait;
    private Byte patientSexCode;

    private String patientSexName;
}
