package com.garretro.api.pojo.vo.basedata.doctor;

import lombok.Data;

/**
 * Doctor list row with identity, friend and service statuses, organ, hospital and standard
 * departments, profession and profile text.
 */
@Data
public class ListDoctorVO {
    private Integer doctorId;

    /**
     * isFriend, graphicStatus and videoStatus are boxed Integers; Lombok names this getter
     * getIsFriend, and any of them may be null.
     */
    private Integer isFriend;

    private Integer graphicStatus;

    private Integer videoStatus;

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

    private Integer doctorType;

    private String professionCode;

    private String profession;

    private String position;

    private String speciality;

    private String profile;
}
