/*
 * Holds one doctor workplace application row: the organId and doctorId applied for, profession and
 * introduction text, and Byte type and status codes. Each accessor reads or writes its field
 * directly, with no validation or copying. Its doctorId and organId are Longs, the same types as
 * in DocDoctorWorkplacesEntity.
 */
package com.garretro.doctor.pojo.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * 医生审核
 */

public class DocDoctorWorkplaceApplyEntity implements Serializable {
    private Long xId;

    private Date xCreateTime;

    private Date xUpdateTime;

    private Long xVersion;

    private String xRemark;

    private Long organId;

    /**
     * A Long here but a String in DocAppealEntity, so joining the two needs a conversion.
     */
    private Long doctorId;

    private String profession;

    private String introduction;

    /**
     * type and status are nullable Bytes; any code stored must lie in -128 to 127, and unboxing
     * null throws.
     */
    private Byte type;

    private Byte status;

    /**
     * Fixed at 1L for compatibility with earlier serialized copies.
     */
    private static final long serialVersionUID = 1L;

    public Long getxId() {
        return xId;
    }

    public void setxId(Long xId) {
        this.xId = xId;
    }

    /**
     * Returns the stored Date rather than a copy.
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

    public Long getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(Long doctorId) {
        this.doctorId = doctorId;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public Byte getType() {
        return type;
    }

    public void setType(Byte type) {
        this.type = type;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }
}
