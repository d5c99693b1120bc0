/*
 * Location request: service and app codes with Double latitude and longitude.
 */
package com.elrivia.basedata.api.vo;

import lombok.Data;

@Data
public class OrganDistanceLocationReqVO {
    private String serviceCode;

    private Double lat;

    private Double lng;

    private String appCode;
}
