/*
 * Request bean with a single Long doctorId, which is null until set.
 */
package com.garretro.api.pojo.base.dto.doctor;

import lombok.Data;

@Data
public class QueryPersonnelInfoReq {
    private Long doctorId;
}
