/*
 * Response for the famous-doctor list: standard departments, each holding its hospital
 * departments, plus the list's on/off switch.
 */
package com.garretro.doctor.pojo.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
@ApiModel(value = "名医榜医生返回值类")
public class DocFamousDoctorRespVo {

    @ApiModelProperty(value = "标准科室信息集合")
    private List<DocFamousDoctorStandDeptRespVo> docFamousDoctorStandDeptRespVoList;

    @ApiModelProperty(value = "名医榜开关 1开 -1关")
    private Integer famousDoctorSwitch;

}
