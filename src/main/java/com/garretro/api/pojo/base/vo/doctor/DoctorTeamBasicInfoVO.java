/*
 * Summary row with id, Integer type, name, portrait, organization and department names,
 * profession, introduction and creation time.
 */
package com.garretro.api.pojo.base.vo.doctor;

import java.util.Date;
import lombok.Data;

@Data
public class DoctorTeamBasicInfoVO {
    private Date createTime;

    private Long id;
    private Integer type;
    private String name;
    private String headPortrait;
    private Long organId;
    private String organName;
    private String deptName;
    private String profession;
    private String introduction;
}
