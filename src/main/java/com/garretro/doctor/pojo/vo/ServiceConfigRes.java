/*
 * One row of a doctor's hospital service list. It keeps the service's on/off status separate from
 * its permission status.
 */
package com.garretro.doctor.pojo.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel("医生所在医院服务配置列表")
public class ServiceConfigRes {

    @ApiModelProperty("服务code")
    private String serviceCode;

    @ApiModelProperty("服务名字")
    private String serviceName;

    @ApiModelProperty("状态 1：打开状态 0：关闭状态")
    private Integer status;

    @ApiModelProperty("服务权限状态：1开 0关闭")
    private Integer authStatus;

    /**
     * Holds the configuration as one raw string rather than as typed fields.
     */
    @ApiModelProperty("服务配置信息")
    private String serviceConfig;
}
