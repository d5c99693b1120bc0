/*
 * Pairs a String user id with a Long doctor id.
 */
package com.garretro.doctor.pojo.dto;

import lombok.Data;

@Data
public class DoctorInfoDTO {
    private String userId;

    private Long doctorId;
}
