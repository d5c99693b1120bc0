package com.garretro.doctor.pojo.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;

/**
 * @Description: 关注患者类
 */
@Data
@EqualsAndHashCode
@ApiModel(value = "关注患者信息")
public class FocusPatientVo {

    /**
     * 关注id
     */
    @ApiModelProperty(value = "关注id")
    private Long relationId;

    /**
     * 患者名称
     */
    @ApiModelProperty(value = "患者名称")
    private String patientName;

    /**
     * 患者id
     */
    @ApiModelProperty(value = "患者id")
    private Long patientId;

    /**
     * 医生id
     */
    @ApiModelProperty(value = "医生id")
    private Long doctorId;

    /**
     * 分组id
     */
    @ApiModelProperty(value = "分组id")
    private Long groupId;

    /**
     * 分组名称
     */
    @ApiModelProperty(value = "分组名称")
    private String groupName;

    /**
     * 平台code
     */
    @ApiModelProperty(value = "平台code")
    private String appCode;

    /**
     * 患者关注时间
     */
    @ApiModelProperty(value = "关注时间")
    private Date focusTime;

}
