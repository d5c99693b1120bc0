package com.garretro.api.pojo.base.entity;

import lombok.Data;

@Data
public class StandardDepartmentEntity {
    private String displayName;

    private String shortName;

    private String iconUrl;

    private String xId;

    private Integer status;

    private String englishName;

    private Integer rel_dept_id;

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
}
