/*
 * Fuzzy doctor search text with a doctor id and an organization id.
 */
package com.garretro.api.pojo.dto.doctor;

import lombok.Data;

@Data
public class FuzzyQueryDoctorDTO {
    private Long doctorId;

    private String searchParam;

    private Integer organId;
}
