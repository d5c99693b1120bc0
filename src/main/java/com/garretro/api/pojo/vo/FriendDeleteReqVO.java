/*
 * Request body for removing a friend link between the logged-in user and a doctor, identified by
 * two Long ids that must both be present.
 */
package com.garretro.api.pojo.vo;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class FriendDeleteReqVO {
    @ApiModelProperty(value = "登陆者id", required = true, example = "2002")
    @NotNull(message = "登陆者id不能为空")
    private Long loginUserId;
    @ApiModelProperty(value = "医生id", required = true, example = "2002")
    @NotNull(message = "医生id不能为空")
    private Long doctorId;

}
