/*
 * Request with a Long team id and a String service code; the required flag is Swagger
 * documentation only, and nothing here rejects a null teamId.
 */
package com.elrivia.basedata.api.vo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 根据团队id查询团队服务信息的入参
 */
@Data
public class DoctorTeamServiceVO {

    @ApiModelProperty(value = "团队id", required = true)
    private Long teamId;

    @ApiModelProperty("服务编码，为空时查询团队的全部服务")
    private String serviceCode;
}
