package com.garretro.api.pojo.vo.pushcenter;

import lombok.Data;

@Data
public class OrganNumberVO {
    private Integer total;

    private Integer offlineNumber;

    private Integer organNumber;
}
