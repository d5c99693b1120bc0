/*
 * Pairs whether the user follows the doctor, a nullable Boolean, with the user's session
 * information in one relation response.
 */
package com.garretro.doctor.pojo.vo;

import com.garretro.doctor.pojo.dto.SessionGroupUser;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel("医患关系信息")
public class PatientRelationVO {
    @ApiModelProperty("是否已关注医生")
    private Boolean attention;

    @ApiModelProperty("用户会话信息")
    private SessionGroupUser sessionGroupUser;
}
