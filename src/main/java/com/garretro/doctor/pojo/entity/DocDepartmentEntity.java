/*
 * Carries one department row: name and code, the owning organId, two Byte flags, a description, a
 * stored doctor count, two standard department ids and a status. The accessors are plain
 * pass-throughs with no defaults, so any field left unset stays null. The Date getters return the
 * stored instances rather than copies.
 */
package com.garretro.doctor.pojo.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * 科室信息表
 */

public class DocDepartmentEntity implements Serializable {
    private Long xId;

    private Date xCreateTime;

    private Date xUpdateTime;

    private Long xVersion;

    private String xRemark;

    private String deptName;

    private String deptCode;

    private Long organId;

    /**
     * A Byte flag rather than a Boolean, so it can be null or any value from -128 to 127. The
     * getter follows the getIsX pattern, so bean tools see the property as isInhos, not inhos.
     */
    private Byte isInhos;

    private Byte isPopular;

    private String description;

    /**
     * A stored number that nothing in this class keeps in step with doctor records; null means
     * unset and is distinct from 0.
     */
    private Integer doctorCount;

    /**
     * Both standard department ids are nullable Longs and may be set independently; nothing here
     * checks that they agree.
     */
    private Long stdFirstDeptId;

    private Long stdSecondDeptId;

    private Byte status;

    /**
     * Fixed at 1L so that serialized instances stay readable when fields are added.
     */
    private static final long serialVersionUID = 1L;

    public Long getxId() {
        return xId;
    }

    public void setxId(Long xId) {
        this.xId = xId;
    }

    /**
     * Returns the stored Date rather than a copy, so mutating it changes this entity.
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

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public Long getOrganId() {
        return organId;
    }

    public void setOrganId(Long organId) {
        this.organId = organId;
    }

    public Byte getIsInhos() {
        return isInhos;
    }

    public void setIsInhos(Byte isInhos) {
        this.isInhos = isInhos;
    }

    public Byte getIsPopular() {
        return isPopular;
    }

    public void setIsPopular(Byte isPopular) {
        this.isPopular = isPopular;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getDoctorCount() {
        return doctorCount;
    }

    public void setDoctorCount(Integer doctorCount) {
        this.doctorCount = doctorCount;
    }

    public Long getStdFirstDeptId() {
        return stdFirstDeptId;
    }

    public void setStdFirstDeptId(Long stdFirstDeptId) {
        this.stdFirstDeptId = stdFirstDeptId;
    }

    public Long getStdSecondDeptId() {
        return stdSecondDeptId;
    }

    public void setStdSecondDeptId(Long stdSecondDeptId) {
        this.stdSecondDeptId = stdSecondDeptId;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }
}
