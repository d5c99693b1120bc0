/*
 * Staff profile joining doctor identity, organization, department and title with English names,
 * phone, gender, profession, introduction and employee code; ids mix a String doctorId, Integer
 * organ and department ids and Long title ids.
 */
package com.garretro.api.pojo.base.vo.doctor;

import lombok.Data;

@Data
public class PersonnelInfo {
    private String organName;
    private String doctorId;

    private String doctorName;

    private String portrait;

    private String title;

    private Long titleId;

    private String titleEnglishName;

    private Integer organId;

    private Integer deptId;

    private String deptName;

    private String deptEnglishName;

    private Long stdSecondDeptId;

    private String phoneNum;

    private Integer gender;

    private String profession;

    private String introduction;

    private String emplCode;
}
