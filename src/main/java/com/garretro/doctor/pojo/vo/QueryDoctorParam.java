/*
 * Request input naming a doctor, its organization and platform code; Lombok generates accessors
 * and Swagger documents each field.
 */
package com.garretro.doctor.pojo.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel("查询医生标准入参")
@Data
public class QueryDoctorParam {
    @ApiModelProperty("医生id")
    private Long doctorId;
    @ApiModelProperty("机构id")
    private Long organId;
    @ApiModelProperty("平台code")
    private String appCode;
}
