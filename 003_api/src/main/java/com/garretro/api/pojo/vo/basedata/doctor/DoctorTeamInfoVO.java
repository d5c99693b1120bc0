package com.garretro.api.pojo.vo.basedata.doctor;

import java.util.List;
import lombok.Data;

@Data
public class DoctorTeamInfoVO {
    private List<DoctorTeamMemberVO> doctorTeamMemberVOList;

    private List<DoctorTeamServiceInfoVO> doctorTeamServiceInfoVOList;

    private Long teamId;
}
