/*
 * Pairs a String organId with a String doctorId; Lombok generates accessors and equals.
 */
package com.garretro.api.pojo.base.dto.doctor;

import lombok.Data;

@Data
public class QueryCodeInfoReq {
    private String organId;

    private String doctorId;
}
