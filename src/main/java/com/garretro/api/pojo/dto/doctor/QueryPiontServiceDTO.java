/*
 * Service code and Long doctor id for a single-service lookup.
 */
package com.garretro.api.pojo.dto.doctor;

import lombok.Data;

@Data
public class QueryPiontServiceDTO {
    private String serviceCode;

    private Long doctorId;
}
