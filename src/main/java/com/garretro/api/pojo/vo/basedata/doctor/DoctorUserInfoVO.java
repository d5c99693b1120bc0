/*
 * Doctor account view that puts hospital id, name and code beside the doctor's Long id, contact,
 * department placement, profession and text fields and an Integer status.
 */
package com.garretro.api.pojo.vo.basedata.doctor;

import lombok.Data;

@Data
public class DoctorUserInfoVO {
    /**
     * hospitalId is an Integer while the doctor id is a Long, so ids copied between them need
     * explicit conversion.
     */
    private Integer hospitalId;

    private String hospitalName;

    private String hospitalCode;

    private Long id;

    private String name;

    private Integer gender;

    private String registerMobile;

    private String contactMobile;

    private String email;

    private String headPortrait;

    private Integer hospitalDeptId;

    private String hospitalDeptName;

    private Integer stdFirstDeptId;

    private String stdFirstDeptName;

    private Integer stdSecondDeptId;

    private String stdSecondDeptName;

    private Integer doctorType;

    private String professionCode;

    private String profession;

    private String position;

    private String speciality;

    private String profile;

    private String personalizedSignature;

    private String emplCode;

    private Integer status;
}
