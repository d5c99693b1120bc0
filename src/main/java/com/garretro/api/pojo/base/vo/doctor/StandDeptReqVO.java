/*
 * Lookup by Integer organization id and standard department name.
 */
package com.garretro.api.pojo.base.vo.doctor;

import lombok.Data;

@Data
public class StandDeptReqVO {
    private Integer organId;

    private String standName;
}
