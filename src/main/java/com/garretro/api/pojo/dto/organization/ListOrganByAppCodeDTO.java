/*
 * Carries the app code used to list organizations.
 */
package com.garretro.api.pojo.dto.organization;

import lombok.Data;

@Data
public class ListOrganByAppCodeDTO {
    private String appCode;
}
