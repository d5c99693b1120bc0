package com.garretro.api.pojo.base.entity;

import java.util.Date;
import lombok.Data;

@Data
public class OrganWorkingServiceEntity {
    private String xId;

    private String serviceConfig;

    private String servCode;

    private String servName;

    private Integer status;

    private String config;

    private Integer servType;

    private Date xCreateTime;

    private Date xUpdateTime;

    private Long xVersion;

    private String parentCode;

    private String organId;

    /**
     * 开通服务前的初始化：启用，创建/更新时间
     */
    public OrganWorkingServiceEntity initInsert() {
        Date now = new Date();
        this.status = 1;
        this.xCreateTime = now;
        this.xUpdateTime = now;
        this.xVersion = 0L;
        return this;
    }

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
}
