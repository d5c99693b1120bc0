package com.elrivia.basedata.api.vo;

import com.garretro.api.pojo.vo.basedata.doctor.TeamEvaluationVO;
import java.util.List;
import lombok.Data;

@Data
public class BusinessDoctorTeamDetailinfoVo {
    private Integer evaluationCount;

    private List<TeamEvaluationVO> teamEvaluationVOS;
}
