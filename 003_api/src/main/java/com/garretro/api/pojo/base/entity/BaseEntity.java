package com.garretro.api.pojo.base.entity;

import lombok.Data;

@Data
public class BaseEntity {
    private String xId;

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
