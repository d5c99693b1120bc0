/*
 * Totals of patient follows and doctor follows; the boxed Integer fields stay null until set.
 */
package com.garretro.doctor.pojo.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@Data
@ApiModel("总计关注数量")
public class SummaryRelationVo {
    @ApiModelProperty("患者关注数量")
    private Integer patientFocus;

    @ApiModelProperty("医生关注数量")
    private Integer doctorFocus;


}
