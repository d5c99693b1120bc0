/*
 * Per-hospital service configuration keyed by hospital, app, partner and service code, with raw
 * config text.
 */
package com.garretro.api.pojo.base.entity;

import lombok.Data;

@Data
public class OrganizationConfigEntity {
    private String hospitalId;

    private String miniAppId;

    private String appId;

    private Long id;
    private String partnerId;
    private String serviceCode;
    private String config;
    private Integer status;
}
