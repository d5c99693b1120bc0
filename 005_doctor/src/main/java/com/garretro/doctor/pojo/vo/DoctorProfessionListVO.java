package com.garretro.doctor.pojo.vo;

import lombok.Data;

@Data
public class DoctorProfessionListVO {
    private String profession;
}
