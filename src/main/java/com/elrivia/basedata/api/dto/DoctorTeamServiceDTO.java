/*
 * Describes one service of a doctor team: status 1 means open and -1 means closed, and config
 * holds the service's settings as a JSON string.
 */
package com.elrivia.basedata.api.dto;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 团队的一项服务
 */
@Data
public class DoctorTeamServiceDTO {

    @ApiModelProperty("团队id")
    private Long teamId;

    @ApiModelProperty("服务编码")
    private String serviceCode;

    @ApiModelProperty("服务名称")
    private String serviceName;

    @ApiModelProperty("服务状态：1 开通，-1 关闭")
    private Integer status;

    @ApiModelProperty("服务配置（json）")
    private String config;
}
