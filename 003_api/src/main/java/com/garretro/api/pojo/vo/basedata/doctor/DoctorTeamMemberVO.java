package com.garretro.api.pojo.vo.basedata.doctor;

import lombok.Data;

@Data
public class DoctorTeamMemberVO {
    private Long doctorId;

    private String doctorName;
}
