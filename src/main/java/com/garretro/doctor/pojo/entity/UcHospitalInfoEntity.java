/*
 * Hospital record per app code: name, code and logo, byte type and status, request and app URLs, a
 * token key, a user id prefix, and timestamps.
 */
package com.garretro.doctor.pojo.entity;

import java.util.Date;

import lombok.Data;

@Data
public class UcHospitalInfoEntity {
    private Byte status;

    private Byte type;

    private String prefixUserid;

    private String tokenKey;

    private String appUrl;

    private String reqUrl;

    private String hospitalCode;

    private String hospitalName;

    private String appCode;

    private Integer id;
    private String hospitalLogo;

    private Date createTime;
    private Date updateTime;
}
