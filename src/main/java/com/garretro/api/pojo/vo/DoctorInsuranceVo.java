/*
 * Holds one doctor's insurance policy record: its number, type, name, insured and compensation
 * amounts as BigDecimal, holder, three timestamps and a service code. Lombok generates the
 * accessors and both constructors.
 */
package com.garretro.api.pojo.vo;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class DoctorInsuranceVo {

    @ApiModelProperty( "保单号" )
    private String insuranceNumber;

    @ApiModelProperty( "保险类型ID" )
    private Integer typeId;

    @ApiModelProperty( "保险类型" )
    private String typeName;

    @ApiModelProperty( "保险名称" )
    private String insuranceName;

    @ApiModelProperty( "投保金额" )
    private BigDecimal insuredAmount;

    @ApiModelProperty( "赔偿额度" )
    private BigDecimal compensationAmount;

    @ApiModelProperty( "投保人/机构" )
    private String holder;

    /**
     * When Spring binds a request parameter to these Date fields, the text must follow yyyy-MM-dd
     * HH:mm:ss.
     */
    @ApiModelProperty( "投保时间" )
    @DateTimeFormat(pattern =  "yyyy-MM-dd HH:mm:ss")
    private Date insuranceTime;

    @ApiModelProperty( "生效时间" )
    @DateTimeFormat(pattern =  "yyyy-MM-dd HH:mm:ss")
    private Date effectTime;

    @ApiModelProperty( "失效时间" )
    @DateTimeFormat(pattern =  "yyyy-MM-dd HH:mm:ss")
    private Date invalidTime;

    @ApiModelProperty( "服务编码" )
    private String serviceCode;

}
