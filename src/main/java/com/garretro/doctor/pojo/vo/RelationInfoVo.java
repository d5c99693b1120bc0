/*
 * One admin list row linking a doctor, with hospital and department, to the patient or user
 * following them, plus when and the follow type.
 */
package com.garretro.doctor.pojo.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * 机构关联管理端医生列表
 **/
@Data
@ApiModel("管理端医生列表信息")
public class RelationInfoVo {
    @ApiModelProperty("数据id")
    private Long id;
    @ApiModelProperty("医生id")
    private Long doctorId;
    @ApiModelProperty("医生姓名")
    private String doctorName;
    @ApiModelProperty("医院id")
    private Long organId;
    @ApiModelProperty("医院名称")
    private String organName;
    @ApiModelProperty("科室名称")
    private String deptName;
    @ApiModelProperty("患者名称")
    private String patientName;
    @ApiModelProperty("患者id")
    private Long patientId;
    /**
     * Kept as a String, whereas the doctor and patient ids are Long.
     */
    @ApiModelProperty("用户id")
    private String userId;
    @ApiModelProperty("关注时间")
    private Date focusTime;
    @ApiModelProperty("关注类型")
    private Integer focusType;

}
