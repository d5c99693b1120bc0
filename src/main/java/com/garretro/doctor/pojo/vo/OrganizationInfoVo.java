/*
 * Holds a hospital's profile; its id and codes are strings, type and status are integers, and
 * Lombok generates the accessors.
 */
package com.garretro.doctor.pojo.vo;

import lombok.Data;

@Data
public class OrganizationInfoVo {
    private String organId;
    private String organName;
    private Integer organType;
    private String organCode;
    private String parentOrganCode;
    private Integer status;
    private String level;
    private String levelName;
    private String logo;
    private String banner;
    private String organAddress;
    private String categoryName;
}
