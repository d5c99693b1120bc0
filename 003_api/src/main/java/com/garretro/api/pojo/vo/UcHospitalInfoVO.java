package com.garretro.api.pojo.vo;

import lombok.Data;

@Data
public class UcHospitalInfoVO {
    private String hospitalCode;

    private Integer organNumber;

    private Integer status;
}
