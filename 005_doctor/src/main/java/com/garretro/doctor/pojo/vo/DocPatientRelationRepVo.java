package com.garretro.doctor.pojo.vo;

import lombok.Data;

@Data
public class DocPatientRelationRepVo {
    private String cardNo;

    private Byte patientAge;

    private String patientHeadPortrait;
    private Byte patientSexCode;

    private String patientSexName;
}
