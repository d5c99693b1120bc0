/*
 * Wraps one organCode string, the only field Lombok exposes through accessors.
 */
package com.garretro.api.pojo.dto.organization;

import lombok.Data;

@Data
public class QueryOrganNameDTO {
    private String organCode;
}
