/*
 * Request body for entering a group. Validation rejects the request if either the organization id
 * or the doctor id is null, and both are Long values.
 */
package com.garretro.doctor.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotNull;

/**
 * @Description 进入集团请求参数
 **/
@Data
public class EnterGroupVO {

    @ApiModelProperty(value = "医院code", example = "123", required = true)
    @NotNull(message = "医院code不能为空")
    private Long organId;

    @ApiModelProperty(value = "医生id", example = "123", required = true)
    @NotNull(message = "医生id不能为空")
    private Long doctorId;
}
