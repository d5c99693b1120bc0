/*
 * One team list row: team, leader, organ and department ids and names, an Integer usable and
 * createTime.
 */
package com.garretro.api.pojo.vo.basedata.doctor;

import java.util.Date;
import lombok.Data;

@Data
public class DoctorTeamListResVO {
    private Long teamId;
    /**
     * doctorAmount is a Long count, while the other counts in these types are Integers.
     */
    private Long doctorAmount;

    private String teamName;
    private Long leaderId;
    private String leaderName;
    private String headPortrait;
    private Long organId;
    private Long hospitalDeptId;
    private String hospitalDeptName;
    private String firstStandDeptName;
    private Integer usable;
    private Date createTime;
}
