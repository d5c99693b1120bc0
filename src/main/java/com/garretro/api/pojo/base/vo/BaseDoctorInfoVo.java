/*
 * Carries a doctor's main details as a plain data object; Lombok's @Data generates the getters,
 * setters, equals, hashCode and toString, and the Swagger annotations describe each field for the
 * API docs.
 */
package com.garretro.api.pojo.base.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @Description: 返回医生的主要信息
 */
@Data
@ApiModel("医生基本信息")
public class BaseDoctorInfoVo {

    @ApiModelProperty("医生id")
    private Long doctorId;

    @ApiModelProperty("医生账号")
    private String account;

    @ApiModelProperty("医生姓名")
    private String doctorName;

    @ApiModelProperty("医院id")
    private Long organId;

    @ApiModelProperty("医院名称")
    private String organName;

    @ApiModelProperty("科室名称")
    private String deptName;

    @ApiModelProperty("标准职称")
    private String standardTitle;

    @ApiModelProperty("头像")
    private String headPortrait;

    /**
     * A primitive int, so an unset status reads as 0 rather than null.
     */
    @ApiModelProperty("医生状态")
    private int status;
}
