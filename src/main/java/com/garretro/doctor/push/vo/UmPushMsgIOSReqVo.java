/*
 * Carries the fields of a push-message request: the notification's title, subtitle, body and
 * description, a business code and style, free key-value extras, and the target user, client and
 * device token. Lombok's @Data generates accessors, equals and hashCode. When a caller validates
 * it, @NotBlank rejects any of eight string fields that is null, empty or only whitespace.
 */
package com.garretro.doctor.push.vo;

import io.swagger.annotations.ApiModelProperty;

import java.util.Map;

import javax.validation.constraints.NotBlank;

import lombok.Data;

/**
 *
 * 推送消息请求参数
 * @className UmPushMsgIOSReqVo
 */
@Data
public class UmPushMsgIOSReqVo {
    @ApiModelProperty(value = "【必填】IOS和android设备通知的主体内容", required = true,example ="【必填】例：这是内容正文" )
    @NotBlank(message = "正文必填")
    /**【必填】IOS和android设备通知的主体，即消息内容*/
    private String body;

    @ApiModelProperty(value = "【必填】业务编码，也可理解为业务作用", required = true,example ="【必填】例：dz_authcode" )
    @NotBlank(message = "业务编码必填")
    /**【必填】业务编码，也可理解为业务作用*/
    private String busiCode;

    /**
     * No constraint applies here, so a null or blank style passes validation.
     */
    @ApiModelProperty(value = "【选填】此条消息应在各自业务方展现自定义风格", required = true,example ="【选填】业务方展现自定义风格" )
    /**【选填】此条消息应在各自业务方展现自定义风格*/
    private String busiStyle;

    @ApiModelProperty(value = "【选填】建议填写，一段描述文字", required = true,example ="【选填】例：这是一段描述文字" )
    @NotBlank(message = "描述文字必填")
    /**【选填】建议消息内容为一段描述文字*/
    private String description;

    /**
     * Not validated, so null or an empty map is accepted.
     */
    @ApiModelProperty(value = "【自定义参数】:Map<String, String>    key-value数据结构" , required = false,example ="【可选】例：Map类型" )
    /**【自定义参数】:Map<String, String>    key-value数据结构*/
    private Map<String, String> extra;

    @ApiModelProperty(value = "【选填】IOS和android设备的通知副标题", required = true,example ="【选填】例：这是副标题" )
    @NotBlank(message = "二级标题必填")
    /**【选填】IOS和android设备的通知副标题*/
    private String subTitle;

    @ApiModelProperty(value = "【必填】公共字段，IOS和android设备的通知标题", required = true,example ="【必填】例：这是标题" )
    @NotBlank(message = "一级标题必填")
    /**【必填】公共字段，IOS和android设备的通知标题*/
    private String title;

    @ApiModelProperty(value = "【必填】这是用户的ID", required = true,example ="【必填】例：用户系统的用户唯一识别码" )
    @NotBlank(message = "用户ID不能为空")
    /**【必填】这是用户的ID */
    private String userId;

    /**
     * 应用编码
     * */
    @ApiModelProperty("应用编码")
    @NotBlank(message = "应用编码必填")
    private String clientCode;

    /**
     * Only blankness is checked; nothing here validates the token string's format.
     */
    @ApiModelProperty(example ="DEVICE_TOKEN_PLACEHOLDER" )
    @NotBlank(message = "设备号必填")
    private String deviceTokens;

}
