/*
 * Request body that reorders the departments under one standard first-level department; each id's
 * position in deptIds gives its order.
 */
package com.garretro.doctor.pojo.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

@Data
@ApiModel("科室排序入参实体")
public class SortDepartmentVo {

    @ApiModelProperty(value = "标准一级科室id")
    private Long stdFirstDeptId;

    @ApiModelProperty(value = "排序科室id集合",notes = "请按照顺序传参")
    private List<Long> deptIds;
}
