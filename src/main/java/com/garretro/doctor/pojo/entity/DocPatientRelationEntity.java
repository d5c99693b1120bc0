/*
 * Links a doctor to a patient within an app, with group id, label, focus type, visit and status
 * bytes, and patient contact fields.
 */
package com.garretro.doctor.pojo.entity;

import lombok.Data;

@Data
public class DocPatientRelationEntity {
    private Byte focusType;

    private Long doctorId;

    private Byte visited;

    private Byte status;

    private String userId;

    private String appCode;

    private String cardNo;

    private String patientName;

    private String phone;
    private Long id;

    private Long groupId;

    private Long patientId;

    private String label;
}
