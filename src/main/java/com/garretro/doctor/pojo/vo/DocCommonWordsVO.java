/*
 * Carries one doctor's common phrase in and out of the service. Bean validation rejects a blank
 * doctor id or a blank phrase, but it does not check the id.
 */
package com.garretro.doctor.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

/**
 * Description: 医生常用语VO
 */
@Data
public class DocCommonWordsVO {
    @ApiModelProperty("id")
    private Long xId;

    @ApiModelProperty("医生id")
    @NotBlank(message = "医生的id不能为空")
    private String doctorId;

    @ApiModelProperty("常用语")
    @NotBlank(message = "常用语不能为空")
    private String commonWords;
}
