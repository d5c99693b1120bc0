/*
 * Detail view of one doctor team: the same team, leader, organisation and department fields as
 * DoctorTeamInfoDTO, plus a permission flag, a status and a creation time.
 */
package com.elrivia.basedata.api.vo;

import java.util.Date;
import com.garretro.api.pojo.vo.basedata.doctor.DoctorTeamServiceInfoVO;
import java.util.List;
import lombok.Data;

@Data
public class DoctorTeamInfoDetailVO {
    private Long leaderId;

    /**
     * A Boolean wrapper, so callers must allow for null as well as true and false.
     */
    private Boolean isPermissions;

    private List<DoctorTeamMemberInfoVO> doctorTeamMemberVOList;

    private List<DoctorTeamServiceInfoVO> doctorTeamServiceInfoVOList;

    private Long teamId;
    private String teamName;
    private String leaderName;
    private Integer labelId;
    private String headPortrait;
    private String introduction;
    private String speciality;
    private String appCode;
    private Long organId;
    private String organCode;
    private Long firstStandDeptId;
    private String firstStandDeptName;
    private Long hospitalDeptId;
    private String hospitalDeptName;
    private Integer usable;
    private Integer status;
    private Date createTime;
}
