/*
 * Matches OrganInfoAndHospitalVO's fields except that it adds level and drops hospitalName and
 * organOnOff; organId is again a String beside Integer counts.
 */
package com.garretro.api.pojo.vo;

import java.util.Date;

import lombok.Data;

@Data
public class OrganInfoRespVO {
    private Integer status;

    private String organId;

    private Integer serviceNumber;

    private Integer doctorNumber;

    private Integer deptNumber;

    private String organName;
    private String organCode;
    private String appCode;
    private String level;
    private String levelName;
    private String logo;
    private String address;
    private Date createTime;
}
