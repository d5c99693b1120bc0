/*
 * Input for a fuzzy doctor-info lookup: organ id, doctor name and service code, none marked
 * required.
 */
package com.garretro.doctor.pojo.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel("模糊查询医生信息入参")
public class QueryDoctorInfoReqVo {

    @ApiModelProperty(value = "organId")
    private String organId;

    @ApiModelProperty(value = "医生名称")
    private String doctorName;

    @ApiModelProperty(value = "服务Code")
    private String servCode;



}
