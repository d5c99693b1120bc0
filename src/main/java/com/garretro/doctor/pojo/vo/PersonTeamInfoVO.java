/*
 * Flat team row that mixes id types: teamId is a String, while leaderId and doctorId are Longs. It
 * also holds doctor display data and an Integer labelId.
 */
package com.garretro.doctor.pojo.vo;

import lombok.Data;

@Data
public class PersonTeamInfoVO {
    private String teamId;

    private String headPortrait;
    private String teamName;

    private Long leaderId;
    private Long doctorId;
    private String doctorName;
    private String profession;
    private Integer labelId;
}
