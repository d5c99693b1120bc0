/*
 * Paged organization filter by service code, organization name and app code.
 */
package com.garretro.api.pojo.base.vo.organization;

import lombok.Data;

@Data
public class ListOrganParamVO {
    private Integer pageNum;

    private Integer pageSize;

    private String servCode;

    private String organName;

    private String appCode;
}
