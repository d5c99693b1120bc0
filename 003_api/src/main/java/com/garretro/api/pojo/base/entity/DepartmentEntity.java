package com.garretro.api.pojo.base.entity;

import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DepartmentEntity extends BaseEntity {
    private String deptCode;

    private String deptName;

    private String englishName;


    private Integer status;

    private Date xCreateTime;

    private Date xUpdateTime;

    private Long xVersion;

    private Integer doctorCount;

    private Integer isPopular;

    private String description;

    private String xRemark;

    private Integer isInhos;

    private Long seq;

    private Integer stdFirstDeptId;

    private Integer stdSecondDeptId;

    private String organId;

    private String label;

    /**
     * 新增前的初始化：启用，创建/更新时间
     */
    public DepartmentEntity initInsert() {
        Date now = new Date();
        this.status = 1;
        this.xCreateTime = now;
        this.xUpdateTime = now;
        this.xVersion = 0L;
        return this;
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
