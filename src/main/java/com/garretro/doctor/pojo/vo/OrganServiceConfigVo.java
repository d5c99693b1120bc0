/*
 * Hospital service config with a settlement code and platform and hospital share ratios, held as
 * BigDecimal to keep decimal values exact.
 */
package com.garretro.doctor.pojo.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import lombok.Data;

@Data
@ApiModel("医院服务配置信息")
public class OrganServiceConfigVo {
    @ApiModelProperty("结算方式")
    private Integer settlement;

    @ApiModelProperty("平台比例")
    private BigDecimal platFormRatio;

    @ApiModelProperty("医院比例")
    private BigDecimal organRatio;

}
