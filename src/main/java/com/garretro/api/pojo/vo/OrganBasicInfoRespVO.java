/*
 * Organ summary with Integer organId, names, level, address, telphone, logo, string coordinates
 * and an Integer status.
 */
package com.garretro.api.pojo.vo;

import lombok.Data;

@Data
public class OrganBasicInfoRespVO {
    /**
     * province, city and district sit beside provinceName, cityName and districtName; this class
     * does not derive one from the other.
     */
    private String province;

    private String city;

    private String district;

    private String provinceName;

    private String cityName;

    private String districtName;

    private Integer organId;
    private String organName;
    private String organCode;
    private String appCode;
    private String level;
    private String levelName;
    private String address;
    /**
     * Lombok accessors follow this field name: getTelphone and setTelphone.
     */
    private String telphone;
    private String logo;
    private String longitude;
    private String latitude;
    private Integer status;
}
