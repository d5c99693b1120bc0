/*
 * Paged request scoped to one app code.
 */
package com.garretro.api.pojo.dto;

import lombok.Data;

@Data
public class OrganInfoReq {
    private String appCode;

    private Integer pageSize;

    private Integer pageNum;
}
