/*
 * Doctor team record: team and leader identity, label, profile texts, and the organisation and
 * departments it sits under, with usable and status flags as nullable Integers; id is a String
 * while teamId is a Long.
 */
package com.garretro.doctor.pojo.entity;

import lombok.Data;

@Data
public class DoctorTeamInfoEntity {
    private String id;

    private Long leaderId;

    private Long teamId;
    private String teamName;
    private String leaderName;
    private Integer labelId;
    private String headPortrait;
    private String introduction;
    private String speciality;
    private String appCode;
    private Long organId;
    private String organCode;
    private Long firstStandDeptId;
    private String firstStandDeptName;
    private Long hospitalDeptId;
    private String hospitalDeptName;
    private Integer usable;
    private Integer status;
}
