package com.garretro.api.pojo.vo;

import lombok.Data;

@Data
public class OrganHomePageReqVO {
    private Long id;
}
