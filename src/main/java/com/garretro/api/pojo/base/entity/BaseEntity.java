/*
 * Base class that keeps the five shared x-prefixed columns as private fields, with hand-written
 * accessors instead of Lombok. Each column's getter and setter pairs read and write the same
 * field, so a value set through setXVersion is also returned by getxVersion.
 */
package com.garretro.api.pojo.base.entity;

import java.util.Date;

/**
 * 生成器风格表的公共列（x_id, x_create_time, x_update_time, x_version, x_remark）；
 * 调用方既用 getxId() 也用 getXId()，两种写法都提供
 */
public class BaseEntity {
    /**
     * xId is a String here. AppealEntity does not extend this class and declares its own Long xId.
     */
    private String xId;

    private Date xCreateTime;

    private Date xUpdateTime;

    /**
     * xVersion is a boxed Long that stays null until set. The class defines no equals or hashCode,
     * so two entities compare by identity.
     */
    private Long xVersion;

    private String xRemark;

    public String getxId() {
        return xId;
    }

    public void setxId(String xId) {
        this.xId = xId;
    }

    public String getXId() {
        return xId;
    }

    public void setXId(String xId) {
        this.xId = xId;
    }

    public Date getxCreateTime() {
        return xCreateTime;
    }

    public void setxCreateTime(Date xCreateTime) {
        this.xCreateTime = xCreateTime;
    }

    public Date getXCreateTime() {
        return xCreateTime;
    }

    public void setXCreateTime(Date xCreateTime) {
        this.xCreateTime = xCreateTime;
    }

    public Date getxUpdateTime() {
        return xUpdateTime;
    }

    public void setxUpdateTime(Date xUpdateTime) {
        this.xUpdateTime = xUpdateTime;
    }

    public Date getXUpdateTime() {
        return xUpdateTime;
    }

    public void setXUpdateTime(Date xUpdateTime) {
        this.xUpdateTime = xUpdateTime;
    }

    public Long getxVersion() {
        return xVersion;
    }

    public void setxVersion(Long xVersion) {
        this.xVersion = xVersion;
    }

    public Long getXVersion() {
        return xVersion;
    }

    public void setXVersion(Long xVersion) {
        this.xVersion = xVersion;
    }

    public String getxRemark() {
        return xRemark;
    }

    public void setxRemark(String xRemark) {
        this.xRemark = xRemark;
    }

    public String getXRemark() {
        return xRemark;
    }

    public void setXRemark(String xRemark) {
        this.xRemark = xRemark;
    }
}
