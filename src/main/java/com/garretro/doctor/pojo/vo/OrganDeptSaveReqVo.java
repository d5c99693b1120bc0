/*
 * Input for adding one hospital department, with optional classification ids. The required flags
 * only affect the Swagger docs, since no validation annotations are present.
 */
package com.garretro.doctor.pojo.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

@ApiModel(value = "新增医院科室入参")
@Data
public class OrganDeptSaveReqVo {

    @ApiModelProperty(value = "一级标准科室id",required = true)
    private Long firstStdDeptId;

    @ApiModelProperty(value = "二级标准科室id",required = true)
    private Long secondStdDeptId;

    @ApiModelProperty(value = "医院id",required = true)
    private Long organId;

    /**
     * This id is optional, unlike the three ids above, and stays null when it is not sent.
     */
    @ApiModelProperty(value = "医院科室id")
    private Long organDeptId;

    @ApiModelProperty(value = "医院科室名称")
    private String organDeptName;

    @ApiModelProperty(value = "英文名称")
    private String englishName;

    @ApiModelProperty(value = "科室code")
    private String deptCode;

    @ApiModelProperty(value = "分类id集合")
    private List<Long> classifyIds;

}
