/*
 * Group fields as in DocRelationGroupRespVo, plus a Long patient count and the group's patient
 * relation views.
 */
package com.garretro.doctor.pojo.vo;

import java.util.List;
import lombok.Data;

@Data
public class DoctorRelationGroupRepVo {
    private Long id;

    private Long doctorId;

    private String appCode;

    private String name;

    private Byte isDefault;

    private Byte status;

    private Byte seq;

    private Long patientCount;

    private List<DocPatientRelationRepVo> docPatientRelationRepVoList;
}
