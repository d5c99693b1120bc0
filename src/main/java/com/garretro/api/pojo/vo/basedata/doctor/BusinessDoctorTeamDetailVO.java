/*
 * Combines a team's own fields with nested leader, team service and evaluation objects, plus an
 * Integer evaluation count.
 */
package com.garretro.api.pojo.vo.basedata.doctor;

import lombok.Data;

@Data
public class BusinessDoctorTeamDetailVO {
    /**
     * leaderId and leaderName sit beside teamLeaderInfoVO; nothing in this class keeps the two
     * copies in step.
     */
    private Long leaderId;

    private TeamLeaderInfoVO teamLeaderInfoVO;

    private DoctorTeamServiceInfoVO doctorTeamServiceInfoVO;

    private Integer evaluationCount;

    private TeamEvaluationVO teamEvaluationVO;

    private Long teamId;
    private String teamName;
    private String leaderName;
    private String headPortrait;
    private String introduction;
    private String speciality;
    private Long organId;
    private String organName;
    private Long hospitalDeptId;
    private String hospitalDeptName;
}
