/*
 * Request body for listing the logged-in user's friends; the id is a String here, unlike the Long
 * ids in FriendDeleteReqVO.
 */
package com.garretro.api.pojo.vo;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class GetFriendListReqVO {
    @ApiModelProperty(value = "登陆者id", required = true, example = "2002")
    @NotNull(message = "登陆者id不能为空")
    private String loginUserId;

}
