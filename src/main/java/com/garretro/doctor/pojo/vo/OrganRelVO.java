/*
 * Links an organization's name and code to an appCode under one Integer id.
 */
package com.garretro.doctor.pojo.vo;

import lombok.Data;

@Data
public class OrganRelVO {
    private Integer id;
    private String organName;
    private String organCode;
    private String appCode;
}
