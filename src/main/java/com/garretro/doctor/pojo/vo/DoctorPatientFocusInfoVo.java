/*
 * Response object that adds the list of followed patients to the group fields inherited from
 * DocRelationGroupRespVo.
 */
package com.garretro.doctor.pojo.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Getter;
import lombok.Setter;

import java.util.List;

/**
 * @Description: 医生关注患者信息
 */
@ApiModel(value = "医生关注患者信息")
@Getter
@Setter
public class DoctorPatientFocusInfoVo extends DocRelationGroupRespVo {

    /**
     * Holds the followed-patient entries that make up this group's content.
     */
    @ApiModelProperty(value = "分组关注内容")
    private List<FocusPatientVo> focusPatientList;
}
