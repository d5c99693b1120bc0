/*
 * Holds one log row for a workplace service opening. It joins a doctorWorkId, a doctorWorkInfoId
 * and a workingService with a configId, a config string and a service code, plus an Integer
 * status. Accessors pass values straight through with no parsing. The config string is kept as
 * given, and nothing here validates it against configId.
 */
package com.garretro.doctor.pojo.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * 开通工作台服务日志
 */

public class DocDoctorWorkingServiceEntity implements Serializable {
    /**
     * Two status values, 1 and 2, packed as one comma-separated String; comparing it with the
     * Integer status field means splitting it or using it as text in a query.
     */
    public static final String EFFECTIVE_STATUS = "1,2";

    private Long xId;

    private Date xCreateTime;

    private Date xUpdateTime;

    private Long xVersion;

    private String xRemark;

    private Integer status;

    private Long workingService;

    private Long doctorWorkId;

    /**
     * configId and the config text are independent fields; setting one does not update the other.
     */
    private Long configId;

    private String config;

    private Long doctorWorkInfoId;

    private String serviceCode;

    /**
     * Kept at 1L so that serialized instances stay readable after field changes.
     */
    private static final long serialVersionUID = 1L;

    public Long getxId() {
        return xId;
    }

    public void setxId(Long xId) {
        this.xId = xId;
    }

    /**
     * Returns the stored Date instance, so mutating it changes this entity.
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

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Long getWorkingService() {
        return workingService;
    }

    public void setWorkingService(Long workingService) {
        this.workingService = workingService;
    }

    public Long getDoctorWorkId() {
        return doctorWorkId;
    }

    public void setDoctorWorkId(Long doctorWorkId) {
        this.doctorWorkId = doctorWorkId;
    }

    public Long getConfigId() {
        return configId;
    }

    public void setConfigId(Long configId) {
        this.configId = configId;
    }

    public String getConfig() {
        return config;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public Long getDoctorWorkInfoId() {
        return doctorWorkInfoId;
    }

    public void setDoctorWorkInfoId(Long doctorWorkInfoId) {
        this.doctorWorkInfoId = doctorWorkInfoId;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }
}
