/*
 * Carries a friend-search request: the logged-in user's id plus an optional friend name and search
 * keyword.
 */
package com.garretro.api.pojo.vo;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class SeleteFriendReqVO {
    /**
     * 登陆者id
     */
    @ApiModelProperty(value = "登陆者id",required = true,example = "2002")
    @NotNull(message = "登陆者id不能为空")
    private String loginUserId;
    /**
     * 好友名称
     */
    @ApiModelProperty(value = "好友名称",required = true,example = "王二")
    private String friendName;
    /**
     * 搜索关键词
     */
    @ApiModelProperty(value = "搜索关键词",required = true,example = "王二")
    private String searchParam;
}
