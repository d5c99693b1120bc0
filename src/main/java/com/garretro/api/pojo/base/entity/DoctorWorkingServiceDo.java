/*
 * Links a doctor work record to a working service and a config, with audit timestamps, a remark, a
 * sequence number and a status. Lombok supplies accessors for the plainly named fields, while each
 * x-prefixed field gets hand-written accessors in two spellings.
 */
package com.garretro.api.pojo.base.entity;

import java.util.Date;
import lombok.Data;

@Data
public class DoctorWorkingServiceDo {
    private Long configId;

    private Long doctorWorkId;

    private Long workingService;

    private Date xCreateTime;

    private Date xUpdateTime;

    private Long xId;

    private Integer seq;
    private String xRemark;

    private Integer status;

    private String serviceCode;

    /**
     * JavaBeans introspection reads getxCreateTime as property xCreateTime but getXCreateTime as
     * XCreateTime; keeping both pairs lets either property name bind to the one field, and every
     * x-prefixed pair below follows this pattern.
     */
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

    public Long getxId() {
        return xId;
    }

    public void setxId(Long xId) {
        this.xId = xId;
    }

    public Long getXId() {
        return xId;
    }

    public void setXId(Long xId) {
        this.xId = xId;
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
