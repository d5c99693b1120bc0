package com.garretro.api.pojo.vo.basedata.doctor;

import lombok.Data;

@Data
public class BusinessDoctorTeamDetailVO {
    private Long leaderId;

    private TeamLeaderInfoVO teamLeaderInfoVO;

    private DoctorTeamServiceInfoVO doctorTeamServiceInfoVO;

    private Integer evaluationCount;

    private TeamEvaluationVO teamEvaluationVO;
}
