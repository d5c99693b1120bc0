/*
 * Request body naming one friend application by its id string, which bean validation requires to
 * be non-null.
 */
package com.garretro.api.pojo.vo;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class FriendApplyReqVO {

    /**申请uuid*/
    @ApiModelProperty(value = "申请uuid", required = true)
    @NotNull(message = "申请uuid不能为空")
    private String requsetId;
}
