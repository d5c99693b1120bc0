package com.garretro.doctor.pojo.entity;

import lombok.Data;

@Data
public class DoctorTeamInfoEntity {
    private String id;

    private Long leaderId;
}
