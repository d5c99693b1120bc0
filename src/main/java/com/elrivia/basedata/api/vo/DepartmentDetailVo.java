/*
 * Returned by getDepartmentDetail. The organization and department ids are strings here, while the
 * standard first- and second-level department ids are Integers kept alongside their names.
 */
package com.elrivia.basedata.api.vo;

import lombok.Data;

@Data
public class DepartmentDetailVo {
    /** 医院科室id; the other fields are copied from DepartmentEntity by name */
    private String xId;

    private String organId;

    private String deptName;

    private String deptCode;

    private String englishName;

    private String description;

    private String label;

    private Integer isPopular;

    private Integer isInhos;

    private Integer status;

    private Long seq;

    private Integer stdFirstDeptId;

    private Integer stdSecondDeptId;

    private String stdFirstDeptName;

    private String stdSecondDeptName;
}
