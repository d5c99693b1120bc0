/*
 * Extends SaveUserInfoReqVO with a doctor's certificate codes and issue dates, image URLs, ID card
 * data, HIS code, gender, birth date and an error message. Lombok generates accessors, both
 * constructors, and equals/hashCode that ignore the inherited fields. The two hisCode checks read
 * the field through its getter and can be called in either order, but only the length check
 * tolerates a null code.
 */
package com.garretro.api.pojo.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDate;
import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import org.springframework.util.StringUtils;

@Data
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
@AllArgsConstructor
public class DoctorExcelDataVO extends SaveUserInfoReqVO {


    @ApiModelProperty(value = "资格证书编码")
    private String doctorCertCode;

    @ApiModelProperty(value = "发证日期")
    private LocalDate doctorcertDate;

    @ApiModelProperty(value = " 职业证书编码")
    private String doctorWorkCode;

    @ApiModelProperty(value = "发证日期")
    private LocalDate doctorworkDate;

    @ApiModelProperty(value = "资格证")
    private String badgeUrl;

    @ApiModelProperty(value = "电子执业证照")
    private String badgeImage;

    @ApiModelProperty(value = "身份证正面")
    private String credFrontUrl;

    @ApiModelProperty(value = "身份证反面")
    private String credBackUrl;

    @ApiModelProperty(value = "身份证号")
    private String idCardNo;

    @ApiModelProperty(value = "证件标识")
    private Integer cardType;

    @ApiModelProperty(value = "是否修改医院")
    private String isChangeHospital;

    /**
     * his医生编码
     */
    @ApiModelProperty(value = "his医生编码")
    private String hisCode;

    @ApiModelProperty(value = "错误信息描述")
    private String errorMessage;

    /**
     * 性别
     */
    @ApiModelProperty(value = "性别")
    private Short gender;

    /**
     * 出生日期
     */
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @ApiModelProperty(value = "出生日期")
    private Date dateOfBirth;

    /**
     * 功能描述：hisCode 合法性判断
     */
    public boolean legalHisCodeLength() {
        // Non-empty already means length of at least 1, so this is true only for codes longer than
        // 20 characters: 21 chars gives true, "ABC" gives false, and null or "" gives false.
        boolean legal = !StringUtils.isEmpty(this.getHisCode()) && (this.getHisCode().length() < 1 || this.getHisCode().length() > 20);
        return legal;
    }

    /**
     * 功能描述：hisCode 合法性判断
     */
    public boolean legalHisCodePattern() {
        boolean legal = false;
        // The letters-only and digits-only patterns are subsets of the alphanumeric one, so
        // together they accept exactly non-empty strings of ASCII letters and digits.
        String regexZ = "[A-Za-z]+";
        String regexS = "^\\d+$";
        String regexZS = "[0-9A-Za-z]+";
        // String.matches needs the whole string to match, and a null hisCode throws
        // NullPointerException here, so set the code first.
        if (this.getHisCode().matches(regexZ) || this.getHisCode().matches(regexS) || this.getHisCode().matches(regexZS)) {
            legal = true;
        }
        return legal;
    }

    public static void main(String[] args) {
        DoctorExcelDataVO excelDataVO = new DoctorExcelDataVO();
        excelDataVO.setHisCode("123@@@ds");
        System.out.printf("" + excelDataVO.legalHisCodePattern());

    }

}
