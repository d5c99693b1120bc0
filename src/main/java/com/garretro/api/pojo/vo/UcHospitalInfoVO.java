/*
 * Hospital row with Integer id, code, name, logo, appCode, Integer type, an organNumber count,
 * status and createTime, all nullable.
 */
package com.garretro.api.pojo.vo;

import java.util.Date;

import lombok.Data;

@Data
public class UcHospitalInfoVO {
    private String hospitalCode;

    private Integer organNumber;

    private Integer status;

    private Integer id;
    private String hospitalName;
    private String hospitalLogo;
    private String appCode;
    private Integer type;
    private Date createTime;
}
