/*
 * Organ row with hospitalName, three Integer counts for departments, doctors and services, plus
 * status, organOnOff and createTime.
 */
package com.garretro.api.pojo.vo;

import java.util.Date;

import lombok.Data;

@Data
public class OrganInfoAndHospitalVO {
    /**
     * organId is a String here, while OrganManageDetailVO and QueryOrganDetailDTO use an Integer.
     */
    private String organId;

    private Integer deptNumber;

    private Integer doctorNumber;

    private Integer serviceNumber;

    private Integer status;

    private String organName;
    private String organCode;
    private String appCode;
    private String hospitalName;
    private String levelName;
    private String address;
    private String logo;
    private String organOnOff;
    private Date createTime;
}
