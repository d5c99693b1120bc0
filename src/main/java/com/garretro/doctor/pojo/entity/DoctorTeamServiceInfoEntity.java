package com.garretro.doctor.pojo.entity;

import lombok.Data;

/**
 * 团队服务表：团队 id + 服务编码 唯一，status 1 开通 / -1 关闭，config 为服务配置 json
 */
@Data
public class DoctorTeamServiceInfoEntity {
    private Long teamId;

    private String serviceCode;

    /**
     * Closed is -1, not 0, so a check for 0 finds no closed services.
     */
    private Integer status;

    private String config;
}
