/*
 * Targets a hospital by Integer id with a name and a logo.
 */
package com.garretro.api.pojo.dto;

import lombok.Data;

@Data
public class UpdateHospitalInfoReq {
    private Integer hospitalId;

    private String hospitalName;

    private String hospitalLogo;
}
