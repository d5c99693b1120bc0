/*
 * Query input that combines isDefault, status, appCode and a Long doctorId.
 */
package com.garretro.doctor.pojo.vo;

import lombok.Data;

@Data
public class QueryRelationGroupVo {
    private Integer isDefault;

    private Integer status;

    private String appCode;

    private Long doctorId;
}
