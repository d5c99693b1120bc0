/*
 * Wraps a list of Long doctor ids; the list stays null until it is set.
 */
package com.garretro.api.pojo.base.dto.doctor;

import java.util.List;
import lombok.Data;

@Data
public class DoctorIdBatch {
    private List<Long> doctorIdList;
}
