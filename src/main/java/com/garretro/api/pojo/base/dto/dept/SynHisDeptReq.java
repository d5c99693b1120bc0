/*
 * Holds a Long organId together with a department's deptName and deptCode.
 */
package com.garretro.api.pojo.base.dto.dept;

import lombok.Data;

@Data
public class SynHisDeptReq {
    private Long organId;

    private String deptName;

    private String deptCode;
}
