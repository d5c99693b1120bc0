/*
 * Second hospital service config, carrying a settlement code and a department price in place of
 * share ratios.
 */
package com.garretro.doctor.pojo.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import lombok.Data;

@Data
@ApiModel("医院服务配置信息(V2)")
public class OrganServiceConfigIterationVo {
    @ApiModelProperty("结算方式")
    private Integer settlement;

    @ApiModelProperty("科室收费价格")
    private BigDecimal deptPrice;

}
