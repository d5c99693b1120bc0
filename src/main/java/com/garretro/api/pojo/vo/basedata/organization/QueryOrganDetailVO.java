/*
 * Organ detail result: identity, level, logo, banner, contact, website, introduction, string
 * coordinates and province, city and district.
 */
package com.garretro.api.pojo.vo.basedata.organization;

import lombok.Data;

@Data
public class QueryOrganDetailVO {
    private String organName;

    private Integer organId;
    private String organCode;
    private String appCode;
    private String level;
    private String levelName;
    private String logo;
    private String banner;
    private String address;
    /**
     * Lombok accessors follow this field's spelling: getTelphone and setTelphone.
     */
    private String telphone;
    private String website;
    private String introduction;
    private String longitude;
    private String latitude;
    private String province;
    private String city;
    private String district;
}
