/*
 * Pairs a Long deptId with an Integer status, both nullable.
 */
package com.garretro.api.pojo.vo;

import lombok.Data;

@Data
public class DeptDeleteReqVO {
    private Integer status;

    private Long deptId;
}
