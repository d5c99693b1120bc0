/*
 * Full organization record: audit times, status, Integer id, category and level labels, address
 * and region, coordinates, branding images, contact details, and an on/off flag kept as a String.
 */
package com.garretro.api.pojo.base.vo;

import java.util.Date;
import lombok.Data;

@Data
public class OrganizationEntity {
    private Date createTime;

    private Date updateTime;

    private Integer status;

    /**
     * The id is an Integer here but a String organId in OrganizationVo, so copies between them
     * need conversion.
     */
    private Integer id;
    private String level;

    private String organCategory;

    private String categoryName;

    private String province;

    private String city;

    private String organAddress;

    private String district;

    private String organName;
    private String organCode;
    private String appCode;
    private Integer organType;
    private Integer relOrganId;
    private String organOnOff;
    private String levelName;
    private String organLabel;
    private String address;
    /**
     * Longitude and latitude are strings, so any distance calculation must parse them first.
     */
    private String longitude;
    private String latitude;
    private String logo;
    private String banner;
    private String introduction;
    private String telphone;
    private String website;
}
