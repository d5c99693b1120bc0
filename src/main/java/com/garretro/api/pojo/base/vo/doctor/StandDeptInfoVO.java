/*
 * Standard department view with display, short and English names, icon, level type, parent id and
 * status; StandardDeptVO declares the same fields.
 */
package com.garretro.api.pojo.base.vo.doctor;

import lombok.Data;

@Data
public class StandDeptInfoVO {
    /** 标准科室id */
    private Integer standDeptId;

    private String displayName;

    private String shortName;

    private String englishName;

    private String iconUrl;

    /** 1=一级 2=二级 */
    private Integer type;

    /** 上级标准科室id, 一级为0 */
    private Integer relDeptId;

    private Integer status;
}
