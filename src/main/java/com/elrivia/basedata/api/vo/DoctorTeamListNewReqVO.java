/*
 * Page number and size plus team filters by name, app code, organisation, hospital department and
 * usable flag.
 */
package com.elrivia.basedata.api.vo;

import lombok.Data;

@Data
public class DoctorTeamListNewReqVO {
    private Integer pageNum;

    private Integer pageSize;

    private String teamName;
    private String appCode;
    private Long organId;
    private Long hospitalDeptId;
    private Integer usable;
}
