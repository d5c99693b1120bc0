/*
 * Pairs an id with a status, both boxed Integers that may be null.
 */
package com.garretro.api.pojo.dto.organization;

import lombok.Data;

@Data
public class OrganizationStatusDTO {
    private Integer id;
    private Integer status;
}
