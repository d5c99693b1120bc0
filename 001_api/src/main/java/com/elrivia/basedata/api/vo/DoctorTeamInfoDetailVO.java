package com.elrivia.basedata.api.vo;

import com.garretro.api.pojo.vo.basedata.doctor.DoctorTeamServiceInfoVO;
import java.util.List;
import lombok.Data;

@Data
public class DoctorTeamInfoDetailVO {
    private Long leaderId;

    private Boolean isPermissions;

    private List<DoctorTeamMemberInfoVO> doctorTeamMemberVOList;

    private List<DoctorTeamServiceInfoVO> doctorTeamServiceInfoVOList;
}
