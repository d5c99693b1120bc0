/*
 * Holds pageNum, pageSize, a status filter value and a Long organId.
 */
package com.garretro.api.pojo.base.dto.basedata;

import lombok.Data;

@Data
public class ListDoctorReq {
    private Integer pageNum;

    private Integer pageSize;

    private Integer status;

    private Long organId;
}
