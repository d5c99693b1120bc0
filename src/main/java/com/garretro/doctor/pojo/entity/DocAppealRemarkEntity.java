/*
 * Holds one remark row for an appeal: the text, who wrote it, and an appealId typed Long like the
 * xId of DocAppealEntity. Every accessor reads or writes its field directly, with no validation or
 * copying.
 */
package com.garretro.doctor.pojo.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * 申诉备注表
 */

public class DocAppealRemarkEntity implements Serializable {
    private Long xId;

    private Date xCreateTime;

    private Date xUpdateTime;

    private Long xVersion;

    private String xRemark;

    private String remarkUser;

    /**
     * Nothing here checks that this id refers to an existing appeal; a null value passes through.
     */
    private Long appealId;

    private String remark;

    /**
     * Kept at 1L so that earlier serialized instances still deserialize after fields change.
     */
    private static final long serialVersionUID = 1L;

    public Long getxId() {
        return xId;
    }

    public void setxId(Long xId) {
        this.xId = xId;
    }

    /**
     * Hands out the stored Date itself, so changes the caller makes to it show up in this entity.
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

    public String getRemarkUser() {
        return remarkUser;
    }

    public void setRemarkUser(String remarkUser) {
        this.remarkUser = remarkUser;
    }

    public Long getAppealId() {
        return appealId;
    }

    public void setAppealId(Long appealId) {
        this.appealId = appealId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
