/*
 * Integer doctor id alongside a Long userDoctorId.
 */
package com.garretro.api.pojo.dto.doctor;

import lombok.Data;

@Data
public class QueryDoctorDTO {
    private Integer doctorId;

    private Long userDoctorId;
}
