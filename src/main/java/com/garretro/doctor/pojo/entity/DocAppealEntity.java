/*
 * Carries one row of the appeal table as a serializable bean: the user and doctor it concerns, the
 * content and the service log it refers to, then the reply, the handling explanation and handler,
 * a status and an app code. Every accessor reads or writes its field directly, with no checks,
 * defaults or copying, so null passes through unchanged. The Date getters return the stored object
 * itself. The lowercase accessor names keep each bean property name equal to its field name.
 */
package com.garretro.doctor.pojo.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * 申诉表
 */

public class DocAppealEntity implements Serializable {
    private Long xId;

    private Date xCreateTime;

    private Date xUpdateTime;

    private Long xVersion;

    private String xRemark;

    private String userId;

    /**
     * doctorId is a String here, while the workplace entities hold doctorId as a Long, so matching
     * records across them needs a conversion.
     */
    private String doctorId;

    /**
     * A boxed Byte, so it may be null, and any code value must fit in -128 to 127.
     */
    private Byte userType;

    private String content;

    private String servLogId;

    private Byte servType;

    private String reply;

    private String dealExplain;

    private String dealUser;

    /**
     * Boxed Byte like userType; an unset status is null, not 0.
     */
    private Byte status;

    private String appCode;

    /**
     * Fixed at 1L, so Java serialization still reads instances written before the fields changed;
     * changing it makes earlier serialized copies fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The lowercase x after "get" makes bean introspection derive the property name xId, matching
     * the field; a getXId name would derive XId instead.
     */
    public Long getxId() {
        return xId;
    }

    public void setxId(Long xId) {
        this.xId = xId;
    }

    /**
     * Returns the same Date instance that is stored, so a caller that mutates it also changes this
     * entity.
     */
    public Date getxCreateTime() {
        return xCreateTime;
    }

    public void setxCreateTime(Date xCreateTime) {
        this.xCreateTime = xCreateTime;
    }

    public Date getxUpdateTime() {
        return xUpdateTime;
    }

    public void setxUpdateTime(Date xUpdateTime) {
        this.xUpdateTime = xUpdateTime;
    }

    public Long getxVersion() {
        return xVersion;
    }

    public void setxVersion(Long xVersion) {
        this.xVersion = xVersion;
    }

    public String getxRemark() {
        return xRemark;
    }

    public void setxRemark(String xRemark) {
        this.xRemark = xRemark;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public Byte getUserType() {
        return userType;
    }

    public void setUserType(Byte userType) {
        this.userType = userType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getServLogId() {
        return servLogId;
    }

    public void setServLogId(String servLogId) {
        this.servLogId = servLogId;
    }

    public Byte getServType() {
        return servType;
    }

    public void setServType(Byte servType) {
        this.servType = servType;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public String getDealExplain() {
        return dealExplain;
    }

    public void setDealExplain(String dealExplain) {
        this.dealExplain = dealExplain;
    }

    public String getDealUser() {
        return dealUser;
    }

    public void setDealUser(String dealUser) {
        this.dealUser = dealUser;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }
}
