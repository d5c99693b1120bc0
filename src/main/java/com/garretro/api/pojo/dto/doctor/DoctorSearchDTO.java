package com.garretro.api.pojo.dto.doctor;

import lombok.Data;

/**
 * Search text paired with a Byte type selector.
 */
@Data
public class DoctorSearchDTO {
    private Byte type;

    private String searchParam;
}
