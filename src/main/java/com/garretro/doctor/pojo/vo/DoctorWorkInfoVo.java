/*
 * Swagger-documented response object for one doctor's work-site record, set only through the
 * Lombok accessors. It holds the X-prefixed bookkeeping fields (id, times, version, remark) and
 * then the doctor, department and hospital, each as an id paired with a display name. It also
 * holds professionCode with its title text, introduction, shareCode and the isDefault flag.
 */
package com.garretro.doctor.pojo.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

@Data
@ApiModel("医生坐诊点信息")
public class DoctorWorkInfoVo {

    /**
     * 医生坐诊点信息id
     */
    @ApiModelProperty("医生坐诊点信息id")
    private Long xId;

    /**
     * 创建时间
     */
    @ApiModelProperty("创建时间")
    private Date XCreateTime;

    /**
     * 更新时间
     */
    @ApiModelProperty("更新时间")
    private Date XUpdateTime;

    /**
     * 版本号
     */
    @ApiModelProperty("版本号")
    private Long XVersion;

    /**
     * 备注
     */
    @ApiModelProperty("备注")
    private String XRemark;

    /**
     * 医生职业点id
     */
    @ApiModelProperty("医生职业点id")
    private Long doctorWorkPlaces;

    /**
     * 医生code
     */
    @ApiModelProperty("医生code")
    private String doctorCode;

    /**
     * 医生职称
     */
    @ApiModelProperty("医生职称")
    private String professionCode;

    /**
     * 职称名称
     */
    @ApiModelProperty("职称名称")
    private String profession;

    /**
     * 介绍
     */
    @ApiModelProperty("介绍")
    private String introduction;

    /**
     * 分享码
     */
    @ApiModelProperty("分享码")
    private String shareCode;

    /**
     * 医院科室id
     */
    @ApiModelProperty("医院科室id")
    private Long deptId;

    /**
     * 医院科室名称
     */
    @ApiModelProperty("医院科室名称")
    private String deptName;

    /**
     * 医生id
     */
    @ApiModelProperty("医生id")
    private Long doctorId;

    /**
     * 医生名称
     */
    @ApiModelProperty("医生名称")
    private String doctorName;

    /**
     * 医院id
     */
    @ApiModelProperty("医院id")
    private Long organId;

    /**
     * 医院名称
     */
    @ApiModelProperty("医院名称")
    private String organName;

    /**
     * 是否默认 1：默认行政科室 0：其他坐诊科室
     */
    @ApiModelProperty("是否默认 1：默认行政科室 0：其他坐诊科室")
    private Integer isDefault;


}
