/*
 * Page numbers with teamName, organId and hospitalDeptId, all nullable.
 */
package com.garretro.api.pojo.vo.basedata.doctor;

import lombok.Data;

@Data
public class DoctorTeamListReqVO {
    private Integer pageNum;

    private Integer pageSize;

    private String teamName;
    private Long organId;
    private Long hospitalDeptId;
}
