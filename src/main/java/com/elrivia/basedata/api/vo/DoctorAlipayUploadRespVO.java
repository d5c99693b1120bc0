/*
 * Doctor profile for the Alipay upload tool. Its values are copied from DoctorBasicRespVO by
 * property name, so a field renamed here, or one with no same-named source property, stays unset.
 */
package com.elrivia.basedata.api.vo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 支付宝上传工具--医生信息（由业务端医生基础信息 DoctorBasicRespVO 按同名属性复制而来）
 */
@Data
public class DoctorAlipayUploadRespVO {

    @ApiModelProperty("医生id")
    private Long doctorId;

    @ApiModelProperty("医生编码")
    private String doctorCode;

    @ApiModelProperty("医生姓名")
    private String doctorName;

    @ApiModelProperty("性别")
    private Short gender;

    @ApiModelProperty("头像")
    private String portrait;

    @ApiModelProperty("简介")
    private String introduction;

    @ApiModelProperty("擅长")
    private String profession;

    @ApiModelProperty("医院id")
    private Long organId;

    @ApiModelProperty("医院名称")
    private String organName;

    @ApiModelProperty("科室id")
    private Long deptId;

    @ApiModelProperty("科室名称")
    private String deptName;

    /**
     * stdFirstDeptId is a Long here, while DepartmentDetailVo keeps the standard department ids as
     * Integer.
     */
    @ApiModelProperty("标准一级科室id")
    private Long stdFirstDeptId;

    @ApiModelProperty("标准一级科室名称")
    private String stdFirstDeptName;

    @ApiModelProperty("职称编码")
    private String stdTitleCode;

    @ApiModelProperty("职称")
    private String standardTitle;
}
