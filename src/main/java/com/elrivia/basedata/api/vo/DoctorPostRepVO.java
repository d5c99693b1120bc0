/*
 * Holds one doctor's post and credit-card value; both are plain Strings, so no date or format
 * parsing happens in this class.
 */
package com.elrivia.basedata.api.vo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 医生职务及信用卡信息（DoctorMapper.selectDoctorPostAndCreditCardByIds 的一行；
 * 与 updatePostAndCreditCardById 写入的 post、credit_card 两列对应）
 */
@Data
public class DoctorPostRepVO {

    @ApiModelProperty("医生id")
    private Long doctorId;

    @ApiModelProperty("医生职务")
    private String post;

    @ApiModelProperty("信用卡添加时间")
    private String creditCard;
}
