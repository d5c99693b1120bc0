package com.garretro.api.pojo.vo;

import lombok.Data;

@Data
public class OrganInfoAndHospitalVO {
    private String organId;

    private Integer deptNumber;

    private Integer doctorNumber;

    private Integer serviceNumber;

    private Integer status;
}
