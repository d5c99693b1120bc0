/*
 * Attaches a single label string to one department id.
 */
package com.garretro.doctor.pojo.vo;

import lombok.Data;

@Data
public class DepartmentLabelVo {
    private Long deptId;

    private String label;
}
