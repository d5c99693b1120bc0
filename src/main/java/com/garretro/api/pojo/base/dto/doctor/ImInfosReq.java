/*
 * Carries a list of Long doctorIds together with one appCode.
 */
package com.garretro.api.pojo.base.dto.doctor;

import java.util.List;

import lombok.Data;

@Data
public class ImInfosReq {
    private List<Long> doctorIds;

    private String appCode;
}
