/*
 * Paged doctor filter by status, department id string, service codes and organization.
 */
package com.garretro.api.pojo.base.query;

import lombok.Data;

@Data
public class ZxmzDoctorPageQuery {
    private Integer pageNum;

    private Integer pageSize;

    private Integer status;

    private String organDeptId;

    private String serviceCodes;

    private Long organId;
}
