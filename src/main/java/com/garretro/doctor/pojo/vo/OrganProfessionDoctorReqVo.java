/*
 * Query input: several hospital ids plus one profession code, neither validated.
 */
package com.garretro.doctor.pojo.vo;

import java.util.List;

import lombok.Data;

@Data
public class OrganProfessionDoctorReqVo {

    private List<Long> organIds;

    private String professionCode;

}
