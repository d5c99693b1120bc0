package com.garretro.doctor.pojo.entity;

import lombok.Data;

@Data
public class DoctorWorkEntity {
    private Long doctorId;

    private Long organId;

    private Long doctorWorkId;
    private Integer status;
}
