/*
 * Doctor record with Long doctorId, organId and hospitalDeptId, doctorCode and emplCode, names,
 * gender, portrait, profession, speciality and profile.
 */
package com.garretro.api.pojo.vo.basedata.doctor;

import lombok.Data;

@Data
public class UserDoctorVo {
    private Long doctorId;

    private String doctorName;

    private String doctorCode;

    private String emplCode;

    private Integer gender;

    private String headPortrait;

    private Long organId;

    private String organName;

    private Long hospitalDeptId;

    private String hospitalDeptName;

    private String professionCode;

    private String profession;

    private String speciality;

    private String profile;
}
