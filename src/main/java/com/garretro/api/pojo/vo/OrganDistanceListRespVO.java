/*
 * Organ list entry with Double longitude, latitude and distance, while organId is a String.
 */
package com.garretro.api.pojo.vo;

import lombok.Data;

@Data
public class OrganDistanceListRespVO {
    private String organId;

    private Double longitude;

    private Double latitude;

    private Double distance;
    private String organOnOff;

    private String organName;
    private String logo;
    private String levelName;
    private String address;
}
