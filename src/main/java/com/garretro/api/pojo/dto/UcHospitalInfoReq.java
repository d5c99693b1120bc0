/*
 * Hospital code, name and logo submitted together.
 */
package com.garretro.api.pojo.dto;

import lombok.Data;

@Data
public class UcHospitalInfoReq {
    private String hospitalCode;

    private String hospitalName;

    private String hospitalLogo;
}
