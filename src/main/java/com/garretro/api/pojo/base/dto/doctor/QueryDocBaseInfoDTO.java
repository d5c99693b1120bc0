/*
 * Has the same two String fields as QueryCodeInfoReq, organId and doctorId, but as a separate
 * type.
 */
package com.garretro.api.pojo.base.dto.doctor;

import lombok.Data;

@Data
public class QueryDocBaseInfoDTO {
    private String organId;

    private String doctorId;
}
