/*
 * Holds the fields submitted to save a doctor's profile and credentials: account id, display name,
 * portrait and ID-card image URLs, licence images, certificate codes with issue dates, gender,
 * birth date and staff number. Jackson maps it to and from JSON, Swagger documents it, and Bean
 * Validation checks it when the receiving endpoint validates it. Only accountId and headImageUrl
 * carry constraints, so every other field may arrive null.
 */
package com.garretro.api.pojo.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDate;
import java.util.Date;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotEmpty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class SaveDoctorInfoReqVO extends BaseReqVO{
    /**
     * 账户id，userid
     */
    @ApiModelProperty(value = "账户Id",required = true,example = "1564315641231")
    @NotBlank(message = "账户Id不能为空")
    private String accountId;
    /**
     * 姓名
     * */
    @ApiModelProperty(value = "姓名",required = true,example = "张三")
    private String displayName;
    /**
     * 头像url
     */
    @ApiModelProperty(value = "头像url",required = true,example = "https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=2563087614,1865611305&fm=26&gp=0.jpg")
    @NotEmpty(message = "头像不能为空")
    private String headImageUrl;
    /**
     * 证件号
     */
    @ApiModelProperty(value = "证件号",example = "110105199001010011")
    private String idCardNo;
    /**
     * 证件类型
     */
    @ApiModelProperty(value = "证件类型",example = "01")
    private String credTypeCode;
    /**
     * 身份证正面url
     */
    @ApiModelProperty(value = "身份证正面url",example = "https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=2563087614,1865611305&fm=26&gp=0.jpg")
    private String idCardFront;
    /**
     * 身份证反面url
     */
    @ApiModelProperty(value = "身份证反面url",example = "https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=2563087614,1865611305&fm=26&gp=0.jpg")
    private String idCardBack;
    /**
     * 执照url
     */
    @ApiModelProperty(value = "执照url",example = "https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=2563087614,1865611305&fm=26&gp=0.jpg")
    private String badgeUrl;
    /**
     * 电子执业证照
     */
    @ApiModelProperty(value = "电子执业证照",example = "https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=2563087614,1865611305&fm=26&gp=0.jpg")
    private String badgeImage;
    /**
     * 资格证书编码
     */
    @ApiModelProperty("资格证书编码")
    private String doctorCertCode;
    /**
     * 发证日期
     */
    @ApiModelProperty("发证日期")
    private LocalDate doctorcertDate;
    /**
     * 职业证书编码
     */
    @ApiModelProperty(" 职业证书编码")
    private String doctorWorkCode;
    /**
     * 发证日期
     */
    @ApiModelProperty("发证日期")
    private LocalDate doctorworkDate;
    /**
     * 性别
     */
    @ApiModelProperty("性别")
    private Short gender;
    /**
     * 出生日期
     */
    @ApiModelProperty("出生日期")
    @JsonFormat(shape=JsonFormat.Shape.STRING, pattern="yyyy-MM-dd", timezone="GMT+8")
    private Date dateOfBirth;
    /**
     * 医生工号
     */
    @ApiModelProperty("医生工号")
    private String emplCode;
}
