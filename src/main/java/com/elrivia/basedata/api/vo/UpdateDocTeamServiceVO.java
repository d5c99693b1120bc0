/*
 * Request with team id, service code, status and a JSON config string; the 1 and -1 status values
 * and the required flags are Swagger documentation only, and nothing here checks them.
 */
package com.elrivia.basedata.api.vo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 开通或关闭团队服务的入参
 */
@Data
public class UpdateDocTeamServiceVO {

    @ApiModelProperty(value = "团队id", required = true)
    private Long teamId;

    @ApiModelProperty(value = "服务编码", required = true)
    private String serviceCode;

    @ApiModelProperty(value = "服务状态：1 开通，-1 关闭", required = true)
    private Integer status;

    @ApiModelProperty("服务配置（json），为空时保留原配置")
    private String config;
}
