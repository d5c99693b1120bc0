/*
 * One education entry; startDate and endDate are strings, not date types.
 */
package com.garretro.api.pojo.vo.basedata.doctor;

import lombok.Data;

@Data
public class DoctorSchoolMessageVO {
    private String schoolName;

    private String major;

    private String education;

    private String degree;

    private String startDate;

    private String endDate;
}
