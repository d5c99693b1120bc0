/*
 * Team summary with Long teamId and leaderId, plus name, portrait, introduction and speciality
 * strings.
 */
package com.garretro.api.pojo.vo.basedata.doctor;

import lombok.Data;

@Data
public class DoctorTeamDetailVO {
    private Long teamId;
    private String teamName;
    private String headPortrait;
    private Long leaderId;
    private String leaderName;
    private String introduction;
    private String speciality;
}
