/*
 * Adds a name, englishName and iconUrl string beside the Long department id.
 */
package com.garretro.api.pojo.vo;

import lombok.Data;

@Data
public class StdFirstDeptRespVO {
    /** 标准一级科室id */
    private Long stdFirstDeptId;

    private String stdFirstDeptName;

    private String englishName;

    private String iconUrl;
}
