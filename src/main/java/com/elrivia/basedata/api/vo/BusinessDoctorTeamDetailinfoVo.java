/*
 * Detail view of one doctor team. It holds the team's own fields, its leader, organization and
 * department, an evaluation count with the evaluation list, and nested leader and service views
 * taken from the shared pojo package.
 */
package com.elrivia.basedata.api.vo;

import com.garretro.api.pojo.vo.basedata.doctor.DoctorTeamServiceInfoVO;
import com.garretro.api.pojo.vo.basedata.doctor.TeamEvaluationVO;
import com.garretro.api.pojo.vo.basedata.doctor.TeamLeaderInfoVO;
import java.util.List;
import lombok.Data;

@Data
public class BusinessDoctorTeamDetailinfoVo {
    private Integer evaluationCount;

    private List<TeamEvaluationVO> teamEvaluationVOS;

    private Long teamId;
    private String teamName;
    private Long leaderId;
    private String leaderName;
    private String headPortrait;
    private String introduction;
    private String speciality;
    private Long organId;
    private String organName;
    private Long hospitalDeptId;
    private String hospitalDeptName;
    private TeamLeaderInfoVO teamLeaderInfoVO;
    private DoctorTeamServiceInfoVO doctorTeamServiceInfoVO;
}
