/*
 * Carries one doctor title row: the owning organId, the title name and code, and three numeric
 * classifiers: titleType, priority and titleClass. All accessors assign or return fields directly
 * with no validation, so null stays null. The x-prefixed accessors use a lowercase x to keep
 * property names equal to field names.
 */
package com.garretro.doctor.pojo.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * 医生职称信息表
 */

public class DocDoctorTitleEntity implements Serializable {
    private Long xId;

    private Date xCreateTime;

    private Date xUpdateTime;

    private Long xVersion;

    private String xRemark;

    private Long organId;

    private String titleName;

    private String titleCode;

    /**
     * An Integer, while titleClass below is a Byte, so the two have different ranges; titleClass
     * holds only -128 to 127.
     */
    private Integer titleType;

    /**
     * A nullable Byte; code that sorts titles by it must handle null before unboxing, or it throws
     * NullPointerException.
     */
    private Byte priority;

    private Byte titleClass;

    /**
     * Kept at 1L to keep earlier serialized instances compatible.
     */
    private static final long serialVersionUID = 1L;

    public Long getxId() {
        return xId;
    }

    public void setxId(Long xId) {
        this.xId = xId;
    }

    /**
     * Returns the stored Date itself, so a caller's changes to it alter this entity.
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

    public Long getOrganId() {
        return organId;
    }

    public void setOrganId(Long organId) {
        this.organId = organId;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getTitleCode() {
        return titleCode;
    }

    public void setTitleCode(String titleCode) {
        this.titleCode = titleCode;
    }

    public Integer getTitleType() {
        return titleType;
    }

    public void setTitleType(Integer titleType) {
        this.titleType = titleType;
    }

    public Byte getPriority() {
        return priority;
    }

    public void setPriority(Byte priority) {
        this.priority = priority;
    }

    public Byte getTitleClass() {
        return titleClass;
    }

    public void setTitleClass(Byte titleClass) {
        this.titleClass = titleClass;
    }
}
