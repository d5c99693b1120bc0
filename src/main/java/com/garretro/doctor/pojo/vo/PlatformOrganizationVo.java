/*
 * Organization profile for display. Codes come paired with names (level with levelName,
 * organCategory with categoryName), the location comes as province, city, district and address,
 * and the coordinates are kept as Strings.
 */
package com.garretro.doctor.pojo.vo;

import lombok.Data;

@Data
public class PlatformOrganizationVo {
    private String organName;

    private String logo;

    private String level;

    private String levelName;

    private String organCategory;

    private String categoryName;

    private String appCode;

    private String province;

    private String city;

    private String address;

    private String district;

    /**
     * Longitude and latitude are text, so callers must parse them before any numeric use.
     */
    private String longitude;

    private String latitude;
}
