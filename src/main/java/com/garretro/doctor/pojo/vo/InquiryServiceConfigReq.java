/*
 * Holds one doctor's inquiry-service settings for a platform: price, validity time, daily patient
 * cap, reply-count cap, status and business code. Unlike the neighbouring Lombok classes, its
 * accessors are hand-written; each setter stores its argument unchanged and each getter returns
 * it, with no validation, so callers must do any range checks.
 */
package com.garretro.doctor.pojo.vo;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

public class InquiryServiceConfigReq {

    @ApiModelProperty("医生id")
    private String doctorId ;

    @ApiModelProperty("平台code")
    private String appCode ;


    /**
     * BigDecimal keeps the price exact and avoids binary floating-point rounding in money
     * arithmetic.
     */
    @ApiModelProperty("价格")
    private BigDecimal price ;


    /**
     * Boxed Integer fields can stay null, so a request can leave a setting unspecified instead of
     * defaulting to zero.
     */
    @ApiModelProperty("服务有效时间")
    private Integer servTime ;

    @ApiModelProperty("每日限制人数")
    private Integer dailyLimit ;


    @ApiModelProperty("医生回复条数限制")
    private Integer numLimit ;


    @ApiModelProperty("服务状态")
    private Integer status ;


    @ApiModelProperty("业务code ,代表 普通门诊 特需门诊 国际部")
    private String servCode ;


    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public Integer getServTime() {
        return servTime;
    }

    public void setServTime(Integer servTime) {
        this.servTime = servTime;
    }

    public Integer getDailyLimit() {
        return dailyLimit;
    }

    public void setDailyLimit(Integer dailyLimit) {
        this.dailyLimit = dailyLimit;
    }

    public Integer getNumLimit() {
        return numLimit;
    }

    public void setNumLimit(Integer numLimit) {
        this.numLimit = numLimit;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getServCode() {
        return servCode;
    }

    public void setServCode(String servCode) {
        this.servCode = servCode;
    }
}
