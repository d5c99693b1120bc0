/*
 * Request body for setting a hospital's default configuration for one service, with Bean
 * Validation rejecting a missing hospital id or service code, and a blank name or configuration
 * JSON.
 */
package com.garretro.doctor.pojo.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * @Desc - 医院设置服务默认配置入参对象
 */
@Data
@ApiModel("医院设置服务默认配置入参")
public class DocWorkServiceConfigVo {

    @NotNull(message = "医院id不能为空")
    @ApiModelProperty("医院id")
    private Long organId;

    @NotNull(message = "服务code不能为空")
    @ApiModelProperty("服务code")
    private String serviceCode;

    @NotBlank(message = "服务名称不能为空")
    @ApiModelProperty("服务名称")
    private String serviceName;

    @NotBlank(message = "服务配置信息不能为空")
    @ApiModelProperty("服务配置json")
    private String serviceConfig;

}
