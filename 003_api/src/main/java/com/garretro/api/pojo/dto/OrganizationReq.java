package com.garretro.api.pojo.dto;

import lombok.Data;

@Data
public class OrganizationReq {
    private Integer id;

    private String organName;

    private String address;

    private String appCode;
}
