/*
 * Extends the shared team-member view with a permission flag and a label name; with callSuper
 * true, equality also compares the inherited member fields.
 */
package com.elrivia.basedata.api.vo;

import com.garretro.api.pojo.vo.basedata.doctor.DoctorTeamMemberVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description 团队医生信息
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "团队医生信息")
public class DoctorTeamMemberInfoVO extends DoctorTeamMemberVO {

    @ApiModelProperty(value = "是否有权限")
    private Boolean isPermissions;

    @ApiModelProperty(value = "标签名称")
    private String labelName;
}
