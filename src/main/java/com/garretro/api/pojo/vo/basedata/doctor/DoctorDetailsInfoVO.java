/*
 * Doctor profile with identity, organ, hospital department, first and second standard departments,
 * profession, position and text fields. It also holds lists of school and hospital history
 * entries.
 */
package com.garretro.api.pojo.vo.basedata.doctor;

import java.util.List;
import lombok.Data;

@Data
public class DoctorDetailsInfoVO {
    /**
     * Lombok names the accessors getSchoolMessageVOS and getHospitalMessageVOs, following each
     * field's exact capitalization.
     */
    private List<DoctorSchoolMessageVO> schoolMessageVOS;

    private List<DoctorHospitalMessageVO> hospitalMessageVOs;

    private Integer doctorType;

    /**
     * doctorId is an Integer here, while team types hold doctor ids as Long values.
     */
    private Integer doctorId;

    private String doctorName;

    private Integer gender;

    private String headPortrait;

    private Integer organId;

    private String organName;

    private Integer hospitalDeptId;

    private String hospitalDeptName;

    private Integer stdFirstDeptId;

    private String stdFirstDeptName;

    private Integer stdSecondDeptId;

    private String stdSecondDeptName;

    private String professionCode;

    private String profession;

    private String position;

    private String speciality;

    private String profile;

    private String personalizedSignature;

    private String badgeImage;

    private String registerMobile;
}
