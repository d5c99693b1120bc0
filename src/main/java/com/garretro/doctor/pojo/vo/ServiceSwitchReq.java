/*
 * Request body for switching one service on or off for a doctor at a hospital, with the service's
 * configuration text, department ids and an optional remark; Lombok @Data supplies the accessors,
 * and validation runs only where the caller applies it.
 */
package com.garretro.doctor.pojo.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
@ApiModel("服务开关入参")
public class ServiceSwitchReq {

    @ApiModelProperty(value = "医生id",example = "123",required = true)
    @NotNull(message = "医生id不能为空")
    private Long doctorId;

    @ApiModelProperty(value = "服务code",example = "sxzz",required = true)
    @NotBlank(message = "服务code不能为空")
    private String serviceCode;

    @ApiModelProperty(value = "开关操作",example = "1:开启，-1：关闭",required = true)
    @NotNull(message = "开关操作不能为空")
    private int status;

    @ApiModelProperty(value = "医院code",example = "123",required = true)
    @NotNull(message = "医院code不能为空")
    private Long organId;

    @ApiModelProperty(value = "服务配置信息",example = "123",required = true)
    @NotBlank(message = "服务配置信息不能为空")
    private String serviceConfig;

    @ApiModelProperty(value = "科室id集合",example = "[1,2]")
    @NotNull(message = "科室id不能为空")
    private List<Long> deptId;

    @ApiModelProperty(value = "备注", example = "备注信息")
    private String remark;

}
