/*
 * Membership of one doctor in one team, with label id and status.
 */
package com.garretro.doctor.pojo.entity;

import lombok.Data;

@Data
public class DoctorTeamMemberEntity {
    private Long teamId;

    private Integer status;

    private Long doctorId;
    private String doctorName;

    private Integer labelId;
}
