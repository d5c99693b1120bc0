/*
 * Per-child service code, config, property and status inside a batch request.
 */
package com.garretro.doctor.pojo.vo;

import lombok.Data;

@Data
public class ChildServiceInfo {
    private String serviceConfig;

    private String serviceCode;

    private String property;

    private Integer status;
}
