/*
 * Describes one doctor's insurance policy as a plain data object with Lombok-generated accessors.
 * The amounts are BigDecimal, so decimal values stay exact. The three dates are written to and
 * read from JSON as "yyyy-MM-dd HH:mm:ss" in the GMT+8 zone.
 */
package com.garretro.api.pojo.dto;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class DoctorInsuranceDto {

    /**
     * The key is a string UUID, unlike the numeric doctor and hospital IDs.
     */
    @ApiModelProperty("主键uuid")
    private String id;

    @ApiModelProperty("医生ID")
    private Long doctorId;

    @ApiModelProperty("医生姓名")
    private String doctorName;

    @ApiModelProperty("医生医院ID")
    private Long doctorOrganId;

    @ApiModelProperty("医生医院名称")
    private String doctorOrganName;

    @ApiModelProperty("保险名称")
    private String insuranceName;

    @ApiModelProperty("保险类型ID")
    private Integer typeId;

    @ApiModelProperty("保险类型")
    private String typeName;

    @ApiModelProperty("保单号")
    private String insuranceNumber;

    @ApiModelProperty("投保金额")
    private BigDecimal insuredAmount;

    @ApiModelProperty("赔偿额度")
    private BigDecimal compensationAmount;

    @ApiModelProperty("投保人/机构")
    private String holder;

    /**
     * Because the time zone is fixed at GMT+8, an instant of 00:00 UTC is written as 08:00 on the
     * same day, whatever the server's own zone.
     */
    @ApiModelProperty("投保时间")
    @JsonFormat( pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date insuranceTime;

    @ApiModelProperty("生效时间")
    @JsonFormat( pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date effectTime;

    @ApiModelProperty("失效时间")
    @JsonFormat( pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date invalidTime;

    @ApiModelProperty("服务编码")
    private String serviceCode;

}
