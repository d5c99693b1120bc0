/*
 * Appeal row with an Integer status, a Byte servType and a Long xId.
 */
package com.garretro.api.pojo.base.entity;

import lombok.Data;

@Data
public class AppealEntity {
    private Long xId;

    private Integer status;

    private Byte servType;

    /**
     * Written by hand in both spellings; Lombok then does not generate these accessors.
     */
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
}
