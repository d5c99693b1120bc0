/*
 * Response holder for a patient's identity, contact, demographic and address details; Lombok @Data
 * generates accessors, equals, hashCode and toString, and Swagger annotations document each field.
 */
package com.garretro.doctor.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class GetPatientInfoVo {


    @ApiModelProperty("患者Id")
    private String patientId;

    @ApiModelProperty("姓名")
    private String name;

    /**
     * Gender is the only numeric field; every other value, including age and birthdate, is carried
     * as a String with no parsing here.
     */
    @ApiModelProperty("性别")
    private Short gender;

    @ApiModelProperty("联系电话")
    private String contactMobile;

    @ApiModelProperty("年龄")
    private String age;

    @ApiModelProperty("区")
    private String cityAreaCode;

    @ApiModelProperty("市")
    private String cityCode;

    @ApiModelProperty("证件号")
    private String credNo;

    @ApiModelProperty("证件类型")
    private String credTypeCode;

    @ApiModelProperty("详细地址")
    private String detailAddress;

    @ApiModelProperty("出生日期")
    private String birthdate;

    @ApiModelProperty("民族")
    private String nation;

    @ApiModelProperty("职业")
    private String occupationCode;

    @ApiModelProperty("省")
    private String provinceCode;

    @ApiModelProperty("注册渠道")
    private String registerSource;

}
