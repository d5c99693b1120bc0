/*
 * One standard department in the famous-doctor response, with its name, its count of added
 * departments and its nested hospital-department entries.
 */
package com.garretro.doctor.pojo.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
@ApiModel(value = "名医榜标准科室返回值类")
public class DocFamousDoctorStandDeptRespVo {

    @ApiModelProperty(value = "科室ID")
    private Long deptId;

    @ApiModelProperty(value = "科室名称")
    private String deptName;

    /**
     * This is a primitive int, so it is 0 rather than null when never set.
     */
    @ApiModelProperty(value = "已添加科室数量")
    private int addDeptCount;

    @ApiModelProperty(value = "医院科室集合")
    private List<DocFamousDoctorHosDeptRespVo> docFamousDoctorHosDeptRespVoList;
}
