package com.garretro.api.pojo.vo;

import com.garretro.api.common.enums.LoginDeviceType;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.Size;

/**
 * 重置密码请求参数
 */
@NoArgsConstructor
@AllArgsConstructor
@Data
public class ResetPasswordReqVO {
    /** 账户名 */
    @ApiModelProperty("账户名")
    @NotEmpty(message = "账户名不能为空")
    private String accountNo;
    /** 密码 */
    @ApiModelProperty("密码")
    @NotEmpty(message = "密码不能为空")
    @Size(min = 6, max = 20, message = "密码长度最短为6位，最长为20位")
    private String password;
    /** 渠道编号 */
    @ApiModelProperty(value = "渠道编号", required = true, example = "BYH-IOS")
    @NotEmpty(message = "渠道编号不能为空")
    private String channelCode;
    /** AppCode */
    @ApiModelProperty("AppCode")
    private String appCode;
    /** 用户类型 */
    @ApiModelProperty("用户类型")
    private Short userType;
    /** 登录设备类型 */
    @ApiModelProperty(value = "登录设备类型", required = true, example = "APP")
    private LoginDeviceType loginDeviceType;
    /** 登录IP */
    @ApiModelProperty(value = "登录IP", example = "127.0.0.1", hidden = true)
    private String headerIp;
    /** [选填]图文验证码value */
    @ApiModelProperty("[选填]图文验证码value")
    private String vercodeValue;
    /** [选填]图文验证码key */
    @ApiModelProperty("[选填]图文验证码key")
    private String vercodeKey;
}
