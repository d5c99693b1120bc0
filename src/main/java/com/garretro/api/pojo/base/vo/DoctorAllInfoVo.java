/*
 * Doctor summary joined with organization data: organization name, code and id, app code,
 * department, hospital title and portrait.
 */
package com.garretro.api.pojo.base.vo;

import lombok.Data;

@Data
public class DoctorAllInfoVo {
    private String organName;

    private String appCode;

    private String organCode;
    private String deptName;

    private String doctorId;

    private String doctorName;

    private String hospitalTitle;

    private String organId;

    private String portrait;
}
