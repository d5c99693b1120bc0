package com.garretro.api.pojo.dto;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * @description: 医生字典查询入参
 **/
@Data
public class DoctorDictionaryQueryReq {
    @ApiModelProperty("医生id")
    @NotNull(message = "医生id不能为空")
    private Long doctorId;

    @ApiModelProperty("字典父code")
    @NotNull(message = "字典父code不能为空")
    private String parentCode;
}
