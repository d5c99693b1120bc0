/*
 * Organization department view linking the department to first- and second-level standard
 * departments by id and name, with code, English name, description, isPopular and isInhos flags
 * and status.
 */
package com.garretro.api.pojo.base.vo.organization;

import lombok.Data;

@Data
public class DepartmentVO {
    private Integer secondDeptId;

    private Integer firstDeptId;

    private Integer organId;

    private String firstDeptName;

    private String deptCode;

    private Integer isPopular;

    private String deptName;

    private String description;
    private String secondDeptName;

    private String englishName;

    private Integer isInhos;

    private Integer status;
    private Integer deptId;
}
