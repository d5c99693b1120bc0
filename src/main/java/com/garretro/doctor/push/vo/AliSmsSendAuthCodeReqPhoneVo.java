/*
 * Carries one request to send an SMS verification code to a phone number, serialized to JSON as
 * the body posted by sendAuthCodeWithPhone. The vendor type defaults to ali, the validity to
 * 600000 ms and the template parameter map starts empty. Phone, app code, template code and
 * signature code have no default and are marked NotBlank. Equality, hashing and toString cover all
 * seven fields.
 */
package com.garretro.doctor.push.vo;

import io.swagger.annotations.ApiModelProperty;

import java.util.HashMap;
import java.util.Map;

import javax.validation.constraints.NotBlank;

/**
 * The NotBlank rules take effect only when a Bean Validation validator checks the object;
 * sendAuthCodeWithPhone posts it without validating.
 */
public class AliSmsSendAuthCodeReqPhoneVo {


    /**
     * The vendor type sent with the request; a later set replaces the ali default, including with
     * null.
     */
    @ApiModelProperty(value = "【选填】厂商类型：默认值ali", example = "【选填】厂商类型,例：ali")
    private String appSdkType = "ali";

    /**
     * 验证码有效期：毫秒 ,默认10分钟
     */
    @ApiModelProperty(value = "【选填】有效时间：毫秒 ,默认10分钟,至少60000ms=1分钟", example = "【选填】默认10分钟=600000ms,至少60000ms=1分钟    公式=1m*60s*1000ms ")
    private long effTime = 60 * 10000;


    /**
     * 阿里云短信的模板内容中，需要呈现的动态数据的数据key-value
     */
    @ApiModelProperty("【必填】模板对应的参数值key-value，Map<String,String>类型")
    private Map<String, String> params = new HashMap<>();

    /**
     * 接收短信的手机号
     */
    @ApiModelProperty(value = "【必填】手机号", example = "【必填】手机号")
    @NotBlank(message = "手机号必填")
    private String phone;

    /**
     * 应用编码，用于对重量级应发中的不同应用分类
     */
    @ApiModelProperty(value = "【必填】应用编码由推送中心分配，值：EHOS_BYH", example = "【必填】例：EHOS_BYH")
    @NotBlank(message = "应用编码必填")
    private String smsAppCode;


    /**
     * 阿里云短信服务模板表示模板编码，例：SMS_153055065
     * 在自定义短信模版页面 "模板CODE"列
     * 对应的是短信模版的ID
     */
    @ApiModelProperty(value = "【必填】自定义短信模板编码，用于推送中心的对照关系", example = "【必填】模板编码,例：SMS_152213163")
    @NotBlank(message = "阿里短信模板编码必填")
    private String templateCode;
    /**
     * 短信签名标识
     * 在自编签名界面 "签名"列
     */
    @ApiModelProperty(value = "短信签名编码")
    @NotBlank(message = "短信签名编码必填")
    private String signCode;

    public String getAppSdkType() {
        return this.appSdkType;
    }

    /**
     * Value in milliseconds: the default 60 * 10000 is 600000 ms, i.e. 10 minutes, and the
     * annotation documents 60000 ms as the minimum.
     */
    public long getEffTime() {
        return this.effTime;
    }

    /**
     * Returns the live map, so callers can add template key-value pairs to it directly; it is
     * non-null unless setParams was given null.
     */
    public Map<String, String> getParams() {
        return this.params;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getSmsAppCode() {
        return this.smsAppCode;
    }

    public String getTemplateCode() {
        return this.templateCode;
    }

    public String getSignCode() {
        return this.signCode;
    }

    public void setAppSdkType(final String appSdkType) {
        this.appSdkType = appSdkType;
    }

    /**
     * Stores the value as given; the 60000 ms minimum from the annotation is not enforced here.
     */
    public void setEffTime(final long effTime) {
        this.effTime = effTime;
    }

    /**
     * Replaces the map reference without copying it, so later changes to the caller's map show up
     * here.
     */
    public void setParams(final Map<String, String> params) {
        this.params = params;
    }

    public void setPhone(final String phone) {
        this.phone = phone;
    }

    public void setSmsAppCode(final String smsAppCode) {
        this.smsAppCode = smsAppCode;
    }

    public void setTemplateCode(final String templateCode) {
        this.templateCode = templateCode;
    }

    public void setSignCode(final String signCode) {
        this.signCode = signCode;
    }

    /**
     * Compares fields in declaration order with null-safe equals; effTime is compared by value and
     * params through Map.equals, so two maps with the same entries match.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof AliSmsSendAuthCodeReqPhoneVo)) return false;
        final AliSmsSendAuthCodeReqPhoneVo other = (AliSmsSendAuthCodeReqPhoneVo) o;
        // Asking the other side's canEqual keeps equality symmetric if a subclass overrides
        // canEqual to reject this class.
        if (!other.canEqual(this)) return false;
        final Object this$appSdkType = this.getAppSdkType();
        final Object other$appSdkType = other.getAppSdkType();
        if (this$appSdkType == null ? other$appSdkType != null : !this$appSdkType.equals(other$appSdkType)) return false;
        if (this.getEffTime() != other.getEffTime()) return false;
        final Object this$params = this.getParams();
        final Object other$params = other.getParams();
        if (this$params == null ? other$params != null : !this$params.equals(other$params)) return false;
        final Object this$phone = this.getPhone();
        final Object other$phone = other.getPhone();
        if (this$phone == null ? other$phone != null : !this$phone.equals(other$phone)) return false;
        final Object this$smsAppCode = this.getSmsAppCode();
        final Object other$smsAppCode = other.getSmsAppCode();
        if (this$smsAppCode == null ? other$smsAppCode != null : !this$smsAppCode.equals(other$smsAppCode))
            return false;
        final Object this$templateCode = this.getTemplateCode();
        final Object other$templateCode = other.getTemplateCode();
        if (this$templateCode == null ? other$templateCode != null : !this$templateCode.equals(other$templateCode))
            return false;
        final Object this$signCode = this.getSignCode();
        final Object other$signCode = other.getSignCode();
        if (this$signCode == null ? other$signCode != null : !this$signCode.equals(other$signCode)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof AliSmsSendAuthCodeReqPhoneVo;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 59 and adds the field's hash, using 43 for null. effTime is
        // folded to an int by XOR of its high and low 32 bits, so the default 600000 contributes
        // 600000 because its high half is zero.
        final int PRIME = 59;
        int result = 1;
        final Object $appSdkType = this.getAppSdkType();
        result = result * PRIME + ($appSdkType == null ? 43 : $appSdkType.hashCode());
        final long $effTime = this.getEffTime();
        result = result * PRIME + (int) ($effTime >>> 32 ^ $effTime);
        final Object $params = this.getParams();
        result = result * PRIME + ($params == null ? 43 : $params.hashCode());
        final Object $phone = this.getPhone();
        result = result * PRIME + ($phone == null ? 43 : $phone.hashCode());
        final Object $smsAppCode = this.getSmsAppCode();
        result = result * PRIME + ($smsAppCode == null ? 43 : $smsAppCode.hashCode());
        final Object $templateCode = this.getTemplateCode();
        result = result * PRIME + ($templateCode == null ? 43 : $templateCode.hashCode());
        final Object $signCode = this.getSignCode();
        result = result * PRIME + ($signCode == null ? 43 : $signCode.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints phone and params in plain text, so the recipient number appears wherever this
        // string is logged.
        return "AliSmsSendAuthCodeReqPhoneVo(appSdkType=" + this.getAppSdkType() + ", effTime=" + this.getEffTime() + ", params=" + this.getParams() + ", phone=" + this.getPhone() + ", smsAppCode=" + this.getSmsAppCode() + ", templateCode=" + this.getTemplateCode() + ", signCode=" + this.getSignCode() + ")";
    }
}
