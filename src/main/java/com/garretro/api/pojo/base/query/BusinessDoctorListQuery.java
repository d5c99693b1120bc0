/*
 * Filter for listing doctors by status, service codes and organization.
 */
package com.garretro.api.pojo.base.query;

import lombok.Data;

@Data
public class BusinessDoctorListQuery {
    private Integer status;

    private String serviceCodes;

    private Long organId;
}
