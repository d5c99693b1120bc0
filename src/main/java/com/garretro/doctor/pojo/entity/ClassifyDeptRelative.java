/*
 * Links one department classification id to one department id.
 */
package com.garretro.doctor.pojo.entity;

import lombok.Data;

@Data
public class ClassifyDeptRelative {
    private Long classifyId;

    private Long deptId;
}
