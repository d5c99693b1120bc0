/*
 * Request bean carrying one organCode String, with Lombok-generated accessors.
 */
package com.garretro.api.pojo.base.dto;

import lombok.Data;

@Data
public class OrganCodeReq {
    private String organCode;
}
