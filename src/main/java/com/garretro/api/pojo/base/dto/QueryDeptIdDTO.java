/*
 * Pairs a String organId with a deptName; Lombok generates the accessors.
 */
package com.garretro.api.pojo.base.dto;

import lombok.Data;

@Data
public class QueryDeptIdDTO {
    private String organId;

    private String deptName;
}
