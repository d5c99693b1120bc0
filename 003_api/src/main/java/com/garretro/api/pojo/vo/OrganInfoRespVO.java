package com.garretro.api.pojo.vo;

import lombok.Data;

@Data
public class OrganInfoRespVO {
    private Integer status;

    private String organId;

    private Integer serviceNumber;

    private Integer doctorNumber;

    private Integer deptNumber;
}
