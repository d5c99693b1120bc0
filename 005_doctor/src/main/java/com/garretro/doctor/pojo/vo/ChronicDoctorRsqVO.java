package com.garretro.doctor.pojo.vo;

import lombok.Data;

@Data
public class ChronicDoctorRsqVO {
    private Byte patientAge;

    private Byte patientSexCode;

    private String patientSexName;
}
