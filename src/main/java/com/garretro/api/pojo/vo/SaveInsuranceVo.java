/*
 * Carries the fields for adding an insurance record for a doctor, as a Lombok data class bound
 * from JSON. Each field must be present when the bean is validated. Strings must also hold a
 * non-whitespace character. The three times are read and written in one fixed pattern at GMT+8.
 */
package com.garretro.api.pojo.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 *
 * @description: 新增保险信息
 */
@Data
public class SaveInsuranceVo {

    @ApiModelProperty(value = "医生ID")
    @NotNull(message = "医生ID不能为空")
    private Long doctorId;

    /**
     * NotBlank rejects null, empty and whitespace-only names, unlike NotNull on the ID fields.
     */
    @ApiModelProperty(value = "医生姓名")
    @NotBlank(message = "医生姓名不能为空")
    private String doctorName;

    @NotNull(message = "医生医院ID不能为空")
    @ApiModelProperty(value = "医生医院ID")
    private Long doctorOrganId;

    @NotBlank(message = "医生医院名称不能为空")
    @ApiModelProperty(value = "医生医院名称")
    private String doctorOrganName;

    @ApiModelProperty(value = "保单号")
    @NotBlank(message = "保单号不能为空")
    private String insuranceNumber;

    @NotNull(message = "保险类型ID不能为空")
    @ApiModelProperty(value = "保险类型ID")
    private Integer typeId;

    @ApiModelProperty(value = "保险类型")
    @NotBlank(message = "保险类型不能为空")
    private String typeName;

    @NotBlank(message = "保险名称不能为空")
    @ApiModelProperty(value = "保险名称")
    private String insuranceName;

    /**
     * NotNull only checks presence, so zero or negative amounts still pass.
     */
    @ApiModelProperty(value = "投保金额")
    @NotNull(message = "投保金额不能为空")
    private BigDecimal insuredAmount;

    @ApiModelProperty(value = "赔偿额度")
    @NotNull(message = "赔偿额度不能为空")
    private BigDecimal compensationAmount;

    @ApiModelProperty(value = "投保人/机构")
    @NotBlank(message = "投保人/机构不能为空")
    private String holder;

    /**
     * Because of the GMT+8 zone, a value of 08:30:00 is read as 00:30:00 UTC on the same day. A
     * value without the time part does not match the pattern.
     */
    @NotNull(message = "投保时间不能为空")
    @ApiModelProperty(value = "投保时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    private Date insuranceTime;

    @NotNull(message = "生效时间不能为空")
    @ApiModelProperty(value = "生效时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    private Date effectTime;

    @NotNull(message = "失效时间不能为空")
    @ApiModelProperty(value = "失效时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    private Date invalidTime;

    @NotBlank(message = "服务编码不能为空")
    @ApiModelProperty(value = "服务编码")
    private String serviceCode;

}
