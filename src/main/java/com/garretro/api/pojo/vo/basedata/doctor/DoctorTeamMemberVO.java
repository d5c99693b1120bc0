/*
 * Member row: Long doctorId and teamId, name, Integer labelId and score, portrait and profession.
 */
package com.garretro.api.pojo.vo.basedata.doctor;

import lombok.Data;

@Data
public class DoctorTeamMemberVO {
    private Long doctorId;

    private String doctorName;

    private Long teamId;
    private Integer labelId;
    private Integer score;
    private String headPortrait;
    private String profession;
}
