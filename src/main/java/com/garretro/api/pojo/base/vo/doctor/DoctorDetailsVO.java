/*
 * Doctor detail view with Integer doctor, department and organization ids but Long second-level
 * standard department and title ids, so copying from Long-keyed types needs narrowing.
 */
package com.garretro.api.pojo.base.vo.doctor;

import lombok.Data;

@Data
public class DoctorDetailsVO {
    private Integer gender;

    private String organName;
    private Integer deptId;

    private String deptName;

    private String doctorCode;

    private Integer doctorId;

    private String doctorName;

    private String introduction;

    private Integer organId;

    private String phoneNum;

    private String portrait;

    private String profession;

    private Long stdSecondDeptId;

    private String title;

    private Long titleId;
}
