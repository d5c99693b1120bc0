package com.garretro.api.pojo.base.dto;

import lombok.Data;

/**
 * Flat bean for a doctor's profile: names, contact fields, organ and department ids and names, and
 * the first- and second-level standard department ids.
 */
@Data
public class DoctorBaseInfoDTO {
    private String country;

    private String firstWord;

    private Long stdFirstDeptId;

    private Long stdSecondDeptId;
    private Integer gender;

    private String organName;
    private Long deptId;

    private String deptName;

    private String doctorCode;

    private String doctorName;

    private String email;

    private String introduction;

    private Long organId;

    private String portrait;

    private String profession;

    private String telphone;

    private String titleName;

    /**
     * Lombok derives the accessor names getXId and setXId for this field.
     */
    private Long xId;

    private Integer doctorType;
}
