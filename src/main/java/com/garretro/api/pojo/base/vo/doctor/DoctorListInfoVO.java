/*
 * Doctor list row with Long ids, gender, head portrait, profession code and name, speciality and
 * hospital department.
 */
package com.garretro.api.pojo.base.vo.doctor;

import lombok.Data;

@Data
public class DoctorListInfoVO {
    private Long doctorId;

    private String doctorName;

    private Integer gender;

    private String headPortrait;

    private String professionCode;

    private String profession;

    private String speciality;

    private Long organId;

    private Long hospitalDeptId;

    private String hospitalDeptName;
}
