/*
 * Organization payload: Integer id, name, address, app code, level and category codes with names,
 * region, string coordinates, logo, phone, introduction and website.
 */
package com.garretro.api.pojo.dto;

import lombok.Data;

@Data
public class OrganizationReq {
    private Integer id;

    private String organName;

    private String address;

    private String appCode;

    private String level;
    private String levelName;
    private String organCategory;
    private String categoryName;
    private String province;
    private String city;
    private String district;
    private String longitude;
    private String latitude;
    private String logo;
    private String telphone;
    private String introduction;
    private String website;
}
