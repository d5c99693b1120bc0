/*
 * Schedule query with start and end dates as plain Strings, so no date format is checked here.
 */
package com.elrivia.basedata.api.vo;

import lombok.Data;

@Data
public class QueryHisDoctorScheduleVo {
    private String startDate;

    private String endDate;
    private String deptCode;

    private String doctorCode;

    private String docCode;
}
