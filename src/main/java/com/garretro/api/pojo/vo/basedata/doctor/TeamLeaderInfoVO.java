/*
 * Leader profile: Long doctorId, name, portrait, profession, speciality, organ and hospital
 * department ids, and an Integer labelId.
 */
package com.garretro.api.pojo.vo.basedata.doctor;

import lombok.Data;

@Data
public class TeamLeaderInfoVO {
    private Long doctorId;
    private String doctorName;
    private String headPortrait;
    private String profession;
    private String speciality;
    private Long organId;
    private Long hospitalDeptId;
    private String hospitalDeptName;
    private Integer labelId;
}
