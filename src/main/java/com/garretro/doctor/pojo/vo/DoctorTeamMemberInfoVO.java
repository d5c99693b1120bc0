/*
 * Team doctor record that extends the shared DoctorTeamMemberVO with a label id for the doctor
 * service's responses.
 */
package com.garretro.doctor.pojo.vo;

import com.garretro.api.pojo.vo.basedata.doctor.DoctorTeamMemberVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * @Description 团队医生信息
 */
@ApiModel(value = "团队医生信息")
public class DoctorTeamMemberInfoVO extends DoctorTeamMemberVO {

    /**
     * Only field added to the inherited team member fields.
     */
    @ApiModelProperty(value = "标签id")
    private Integer labelId;


}
