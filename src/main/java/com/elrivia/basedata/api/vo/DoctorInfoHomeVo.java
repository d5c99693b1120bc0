/*
 * Flat view of one doctor for display, combining doctor, hospital, hospital department and
 * standard department names and ids in one object with Lombok accessors.
 */
package com.elrivia.basedata.api.vo;

import lombok.Data;

@Data
public class DoctorInfoHomeVo {
    private Long stdFirstDeptId;

    private Long stdSecondDeptId;

    private Long hospitalDeptId;

    private Integer expertMark;

    private Long organId;

    /**
     * Kept as a String, matching averageScore in DoctorAverageScoreRespVO, so the value can be
     * copied across without conversion.
     */
    private String averageScore;
    private Long doctorId;

    private String doctorName;

    private String profession;

    private String speciality;

    private String stdFirstDeptName;

    private String stdSecondDeptName;

    private String synopsis;

    private String badgeImage;

    private String department;

    private String portrait;

    private String hospitalDeptName;

    private String emplCode;

    private String deptLabel;

    private String departmentEnglish;

    private String organName;

    private String professionEnglish;
    private Long departmentId;
}
