package com.garretro.api.pojo.vo.basedata.organization;

import lombok.Data;

@Data
public class ListOrganVO {
    private Integer hospitalId;

    private Integer expertNum;

    private Integer doctorNum;
}
