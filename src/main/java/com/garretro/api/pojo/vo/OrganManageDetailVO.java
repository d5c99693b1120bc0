/*
 * Management view of one organ: identity, hospital, level, category, region, coordinates, contact
 * and website. status is an Integer and organOnOff a String, so the two are set independently.
 */
package com.garretro.api.pojo.vo;

import lombok.Data;

@Data
public class OrganManageDetailVO {
    private String appCode;

    private Integer organId;
    private String organName;
    private String organCode;
    private String hospitalName;
    private String level;
    private String levelName;
    private String organCategory;
    private String categoryName;
    private String province;
    private String city;
    private String district;
    private String address;
    private String longitude;
    private String latitude;
    private String logo;
    private String introduction;
    /**
     * Accessors follow this field's spelling: getTelphone and setTelphone.
     */
    private String telphone;
    private String website;
    private Integer status;
    private String organOnOff;
}
