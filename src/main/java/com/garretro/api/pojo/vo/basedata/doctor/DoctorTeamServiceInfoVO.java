/*
 * Per team and serviceCode: an Integer status, a String config and a Long receiveDoctorId.
 */
package com.garretro.api.pojo.vo.basedata.doctor;

import lombok.Data;

/**
 * 团队服务信息（团队服务表一行）
 */
@Data
public class DoctorTeamServiceInfoVO {
    private Long teamId;

    private String serviceCode;

    private Integer status;

    private String config;

    private Long receiveDoctorId;
}
