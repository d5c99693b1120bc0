/*
 * Paged doctor search by text within an organization and hospital department.
 */
package com.garretro.api.pojo.dto.doctor;

import lombok.Data;

@Data
public class DoctorNetworkClinicDTO {
    private Integer pageNum;

    private Integer pageSize;

    private String searchParam;

    private Integer organId;

    private Integer hospitalDeptId;
}
