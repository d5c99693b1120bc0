/*
 * Holds one service configuration row: a source id, a numeric type, a service code and free-text
 * content, plus id, timestamps, version and remark fields. It is a plain serializable bean with no
 * logic, where each field starts null and each setter stores its argument as given.
 */
package com.garretro.doctor.pojo.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * 服务配置对象doc_service_config
 */
public class DocServiceConfigEntity implements Serializable {
    private Long xId;

    private Date xCreateTime;

    private Date xUpdateTime;

    private Long xVersion;

    private String xRemark;

    private Long sourceId;

    private Integer type;

    private String servCode;

    private String content;

    /**
     * Fixed at 1, so serialized forms only stay readable while the field layout stays compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The lowercase letter after get/set matters for JavaBeans lookup: getxId maps to property
     * xId, while getXId would map to XId, because two leading capitals are kept as is.
     */
    public Long getxId() {
        return xId;
    }

    public void setxId(Long xId) {
        this.xId = xId;
    }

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

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getServCode() {
        return servCode;
    }

    public void setServCode(String servCode) {
        this.servCode = servCode;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
