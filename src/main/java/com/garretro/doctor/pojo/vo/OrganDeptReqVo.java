/*
 * Input for creating departments under one hospital, pairing standard department ids with a list
 * of department entries.
 */
package com.garretro.doctor.pojo.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

@ApiModel(value = "医院科室创建入参")
@Data
public class OrganDeptReqVo {

    /**
     * required = true only marks fields in the Swagger docs; no validation annotation enforces
     * them.
     */
    @ApiModelProperty(value = "一级标准科室id",required = true)
    private Long firstStdDeptId;

    @ApiModelProperty(value = "二级标准科室id",required = true)
    private Long secondStdDeptId;

    @ApiModelProperty(value = "医院id",required = true)
    private Long organId;

    @ApiModelProperty(value = "医院科室基本信息集合")
    private List<BaseOrganDeptVo> baseOrganDept;

}
