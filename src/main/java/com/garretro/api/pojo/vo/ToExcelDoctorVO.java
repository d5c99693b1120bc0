/*
 * Lombok data class holding search text, department, profession, organ, status, time-range and
 * account ID values, none validated or required.
 */
package com.garretro.api.pojo.vo;

import lombok.Data;

@Data
public class ToExcelDoctorVO {
    private String searchParam;
    private Long stdFirstDeptId;
    private Long stdSecondDeptId;
    private Long hospitalDeptId;
    private Long professionCode;
    private String organId;
    private Long status;
    private String startTime;
    private String endTime;
    private String accountIds;
}
