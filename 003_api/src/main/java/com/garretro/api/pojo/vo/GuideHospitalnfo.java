package com.garretro.api.pojo.vo;

import lombok.Data;

@Data
public class GuideHospitalnfo {
    private Long hosId;

    private String hosName;
}
