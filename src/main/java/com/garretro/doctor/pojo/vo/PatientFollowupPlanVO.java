/*
 * Describes a patient's follow-up plan by id and name; its send time is kept as a plain string,
 * not a date type.
 */
package com.garretro.doctor.pojo.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel("患者随访计划详情信息")
public class PatientFollowupPlanVO {
    @ApiModelProperty("随访计划id")
    private String followUpPlanId;

    @ApiModelProperty("随访计划名字")
    private String followUpPlanName;

    @ApiModelProperty("发放时间")
    private String sendTime;
}
