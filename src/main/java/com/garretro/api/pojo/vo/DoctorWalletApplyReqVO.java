/*
 * Request body for a doctor's withdrawal, carrying the amount as a string and the doctor id, both
 * required.
 */
package com.garretro.api.pojo.vo;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class DoctorWalletApplyReqVO {
    /**
     * 提现金额
     */
    @ApiModelProperty(value = "提现金额", required = true, example = "200")
    @NotNull(message = "提现金额不能为空")
    private String money;

    /**
     * 医生id
     */
    @ApiModelProperty(value = "医生id", required = true, example = "2002")
    @NotNull(message = "医生id不能为空")
    private Long doctorId;


}
