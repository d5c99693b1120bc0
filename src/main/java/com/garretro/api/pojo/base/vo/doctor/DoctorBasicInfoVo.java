/*
 * Doctor profile view with Long department and organization ids, names, contact details, gender,
 * title, English names for department and title, and the first-level standard department name;
 * Lombok names the xId accessors getXId and setXId.
 */
package com.garretro.api.pojo.base.vo.doctor;

import lombok.Data;

@Data
public class DoctorBasicInfoVo {
    private String country;

    private Long deptId;

    private Long organId;
    private String organName;
    private String deptName;

    private String doctorCode;

    private String doctorName;

    private String email;

    private Integer gender;

    private String introduction;

    private String portrait;

    private String profession;

    private String standardTitle;

    private String telephone;

    private Long xId;

    private String deptEnglishName;

    private String titleEnglishName;

    private String stdFirstDeptName;
}
