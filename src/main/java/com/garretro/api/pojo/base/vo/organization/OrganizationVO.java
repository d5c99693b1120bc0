/*
 * Organization view with the same fields as OrganizationVo in the parent vo package: string id,
 * names, codes, type, level, logo, address, string coordinates, phone and status.
 */
package com.garretro.api.pojo.base.vo.organization;

import lombok.Data;

@Data
public class OrganizationVO {
    private String organId;
    private String organName;
    private String organCode;
    private String appCode;
    private Integer organType;
    private String level;
    private String levelName;
    private String logo;
    private String address;
    private String province;
    private String city;
    private String district;
    private String longitude;
    private String latitude;
    private String telphone;
    private Integer status;
}
