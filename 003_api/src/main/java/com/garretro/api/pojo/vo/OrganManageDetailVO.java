package com.garretro.api.pojo.vo;

import lombok.Data;

@Data
public class OrganManageDetailVO {
    private String appCode;
}
