package com.garretro.api.pojo.base.vo;

import lombok.Data;

@Data
public class FetchAdvisoryDeptRes {
    private String deptCode;

    private String deptName;

    private String englishName;
    private String deptId;
}
