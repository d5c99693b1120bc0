/*
 * Filter holder: a list of doctor ids plus default flag, status and organisation id.
 */
package com.garretro.doctor.pojo.dto;

import java.util.List;
import lombok.Data;

@Data
public class DoctorIdsAndOrganIdDTO {
    private List<Long> doctorIds;

    private Integer isDefault;

    private Integer status;
    private Long organId;
}
