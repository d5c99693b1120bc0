/*
 * Organ list row keyed by Integer hospitalId, with expert and doctor counts, level, region, string
 * coordinates, status and organOnOff.
 */
package com.garretro.api.pojo.vo.basedata.organization;

import lombok.Data;

@Data
public class ListOrganVO {
    private Integer hospitalId;

    private Integer expertNum;

    private Integer doctorNum;

    private String hospitalName;
    private String organCode;
    private String appCode;
    private String logo;
    private String level;
    private String levelName;
    private String address;
    private String province;
    private String city;
    private String district;
    /**
     * Coordinates are Strings here but Doubles in OrganDistanceListRespVO, so moving values
     * between them needs parsing.
     */
    private String longitude;
    private String latitude;
    private Integer status;
    private String organOnOff;
}
