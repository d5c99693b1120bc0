/*
 * Query for a page of user evaluations, filtered by app, organization, doctor, service and a
 * start/end time range given as strings.
 */
package com.elrivia.basedata.api.dto;

import lombok.Data;

@Data
public class UserEvaluationDTO {
    private Integer pageNum;

    private Integer pageSize;

    private String appCode;

    private String organId;

    private String doctorId;

    private String servCode;

    private String startTime;

    private String endTime;
}
