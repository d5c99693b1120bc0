/*
 * A service tied to an organization: code, name, type, parent code, raw config and status.
 */
package com.garretro.api.pojo.base.vo.organization;

import lombok.Data;

@Data
public class OrganServiceInfoVO {
    private String organId;

    private String servCode;
    private String servName;
    private Integer servType;
    private String parentCode;
    private String config;
    private Integer status;
}
