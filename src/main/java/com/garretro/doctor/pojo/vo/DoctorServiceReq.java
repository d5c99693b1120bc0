/*
 * Request for the departments where a doctor sees patients, keyed by hospital, doctor and service
 * code.
 */
package com.garretro.doctor.pojo.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @Desc 医生获取坐诊科室入参
 */
@Data
@ApiModel("医生获取坐诊科室入参")
public class DoctorServiceReq {

    /**
     * required = true only marks the field in the Swagger docs; this class has no validation
     * annotation that enforces it.
     */
    @ApiModelProperty(value = "医院id",required = true)
    private Long organId;

    @ApiModelProperty(value = "医生id",required = true)
    private Long doctorId;

    @ApiModelProperty(value = "服务Code",required = true)
    private String serviceCode;

}
