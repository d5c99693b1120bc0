/*
 * Paged doctor listing filtered by source type, service code, search text and organization.
 */
package com.garretro.api.pojo.dto.doctor;

import lombok.Data;

@Data
public class ListFamousDoctorDTO {
    private Integer pageSize;

    private Integer pageNum;

    private Integer sourceType;

    private String serviceCode;

    private String searchParam;

    private Integer organId;
}
