/*
 * Nullable doctorName with Long teamId and organId.
 */
package com.garretro.api.pojo.vo.basedata.doctor;

import lombok.Data;

@Data
public class DoctorProfessionListReqVO {
    private String doctorName;

    private Long teamId;

    private Long organId;
}
