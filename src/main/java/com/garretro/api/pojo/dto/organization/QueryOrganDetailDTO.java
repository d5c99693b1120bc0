/*
 * Wraps a single nullable Integer organId and nothing else.
 */
package com.garretro.api.pojo.dto.organization;

import lombok.Data;

@Data
public class QueryOrganDetailDTO {
    private Integer organId;
}
