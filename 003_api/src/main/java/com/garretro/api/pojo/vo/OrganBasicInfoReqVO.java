package com.garretro.api.pojo.vo;

import lombok.Data;

@Data
public class OrganBasicInfoReqVO {
    private Integer pageNum;

    private Integer pageSize;
}
