/*
 * Request body for reordering doctors within one service at one hospital; each doctor's order is
 * its position in doctorIds, and no field carries a validation constraint.
 */
package com.garretro.doctor.pojo.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

@Data
@ApiModel("医生排序入参实体")
public class SortOrganDoctorVo {

    @ApiModelProperty(value = "排序医生id集合",notes = "请按照顺序传参")
    private List<Long> doctorIds;

    @ApiModelProperty(value = "排序服务",notes = "需要排序的服务code")
    private String serviceCode;

    @ApiModelProperty(value = "医院id",notes = "所在医院id")
    private Long organId;

}
