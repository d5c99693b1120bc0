/*
 * Pairs a doctorId, held as a String, with a doctorName.
 */
package com.garretro.api.pojo.base.dto.doctor;

import lombok.Data;

@Data
public class DoctorNameAndBaseInfo {
    private String doctorId;

    private String doctorName;
}
