/*
 * Response record holding one doctor's basic information, with every value, IDs included, stored
 * as a String. Lombok generates its accessors, equality and toString, and no field carries a
 * validation annotation.
 */
package com.garretro.doctor.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@ToString
@EqualsAndHashCode
public class FindDoctorInfoRespVO {

    /**
     * The doctor ID and the hospital ID are Strings here, although the request takes the hospital
     * ID as a Long.
     */
    @ApiModelProperty(value = "医生id")
    private String id;

    @ApiModelProperty(value = "医院id")
    private String organId;

    @ApiModelProperty(value ="医生姓名")
    private String name;

    @ApiModelProperty(value = "联系电话")
    private String contactMobile;

    @ApiModelProperty(value = "注册手机号")
    private String registerMobile;

    /**
     * Gender is text, "0" for male and "1" for female, not a number or an enum.
     */
    @ApiModelProperty(value = "性别：0【男】1【女】")
    private String gender;

    @ApiModelProperty(value = "证件号")
    private String credNo;

    @ApiModelProperty(value = "证件号类型")
    private String credType;

    /**
     * Birth date is a plain String, so no date parsing or format check happens in this class.
     */
    @ApiModelProperty(value = "生日")
    private String dob;

    @ApiModelProperty(value = "国家")
    private String nation;

    @ApiModelProperty(value = "擅长领域")
    private String speciality;

    @ApiModelProperty(value = "简介")
    private String profile;

    @ApiModelProperty(value = "头像")
    private String headPortrait;

    @ApiModelProperty(value = "工号")
    private String emplCode;


}
