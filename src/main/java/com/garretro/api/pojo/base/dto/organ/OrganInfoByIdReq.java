/*
 * Request body for the POST form of OrganInfoApi.getOrganInfoById, carrying a Long organId.
 */
package com.garretro.api.pojo.base.dto.organ;

import lombok.Data;

@Data
public class OrganInfoByIdReq {
    private Long organId;
}
