/*
 * Lombok @Data holder of organ details: name, type, level, region, address, contact, category,
 * appCode, coordinates and presentation text, each nullable.
 */
package com.garretro.api.pojo.dto.organization;

import lombok.Data;

@Data
public class SaveOrganInCloudDTO {
    private String address;

    private String telephone;

    private String thirdCategory;

    private String thirdCategoryName;

    private String appCode;

    private String organName;
    private Integer organType;
    private String level;
    private String levelName;
    private String province;
    private String city;
    private String district;
    /**
     * Longitude and latitude are Strings, so any numeric parsing or range check happens outside
     * this class.
     */
    private String longitude;
    private String latitude;
    private String logo;
    private String introduction;
    private String website;
}
