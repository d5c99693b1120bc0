/*
 * Request bean holding a String organId together with deptType and organCode.
 */
package com.garretro.api.pojo.base.dto;

import lombok.Data;

@Data
public class OrganIdReq {
    private String organId;

    private Integer deptType;

    private String organCode;
}
