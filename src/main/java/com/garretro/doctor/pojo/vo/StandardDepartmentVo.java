/*
 * Standard department entry in a two-level tree: each entry links to its parent through relDeptId,
 * and type tells the level.
 */
package com.garretro.doctor.pojo.vo;

import lombok.Data;

@Data
public class StandardDepartmentVo {
    /** 标准科室id (standard_department.x_id) */
    private Long stdDeptId;

    private String displayName;

    private String shortName;

    private String englishName;

    private String iconUrl;

    /** 1=一级 2=二级 */
    private Integer type;

    /** 上级标准科室id, 一级为0 */
    private Long relDeptId;

    private Integer status;
}
