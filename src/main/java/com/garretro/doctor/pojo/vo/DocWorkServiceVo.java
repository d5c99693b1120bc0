/*
 * Response object pairing a doctor with one practice record, that record's service status,
 * department name and expert flag, exposed through Lombok getters and setters.
 */
package com.garretro.doctor.pojo.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Getter;
import lombok.Setter;

/**
 * @Desc 医生职业及服务信息对象
 **/
@Getter
@Setter
@ApiModel("医生职业及服务信息")
public class DocWorkServiceVo {

    @ApiModelProperty("医生id")
    private Long doctorId;

    @ApiModelProperty("医生名称")
    private String doctorName;

    @ApiModelProperty("医生职业id")
    private Long doctorWorkId;

    @ApiModelProperty("服务状态")
    private Integer serviceStatus;

    @ApiModelProperty("科室名称")
    private String deptName;

    /**
     * Only 1 (doctor) and 2 (expert) are described as values.
     */
    @ApiModelProperty("医生类型(是否专家标识:1医生 2专家)")
    private Integer doctorType;

}
