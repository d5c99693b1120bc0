/*
 * Paged doctor listing with source type, doctor id, search text, organization and hospital
 * department filters.
 */
package com.garretro.api.pojo.dto.doctor;

import lombok.Data;

@Data
public class ListDoctorDTO {
    private Integer pageSize;

    private Integer pageNum;

    private Integer sourceType;

    private Long doctorId;

    private String searchParam;

    private Integer organId;

    private Integer hospitalDeptId;
}
