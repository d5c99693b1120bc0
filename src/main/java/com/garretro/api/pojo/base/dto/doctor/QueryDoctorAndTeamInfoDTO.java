/*
 * Holds an Integer doctorType together with a Long doctorId.
 */
package com.garretro.api.pojo.base.dto.doctor;

import lombok.Data;

@Data
public class QueryDoctorAndTeamInfoDTO {
    private Integer doctorType;
    private Long doctorId;
}
