/*
 * Paged doctor filter by status, service codes and organization, plus page number and size.
 */
package com.garretro.api.pojo.base.query;

import lombok.Data;

@Data
public class BusinessDoctorPageQuery {
    private Integer status;

    private Integer pageNum;

    private Integer pageSize;

    private String serviceCodes;

    private Long organId;
}
