/*
 * Organization filter by app code, type, service code, city code, id, code and name.
 */
package com.garretro.api.pojo.dto.organization;

import lombok.Data;

@Data
public class OrganizationByParamDTO {
    private String appCode;

    private Integer organType;

    private String servCode;

    private String cityCode;
    private Long organId;

    private String organCode;

    private String organName;
}
