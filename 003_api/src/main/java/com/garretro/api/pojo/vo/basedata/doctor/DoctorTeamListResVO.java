package com.garretro.api.pojo.vo.basedata.doctor;

import lombok.Data;

@Data
public class DoctorTeamListResVO {
    private Long teamId;
    private Long doctorAmount;
}
