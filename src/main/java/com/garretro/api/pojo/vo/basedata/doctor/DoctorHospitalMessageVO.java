/*
 * One hospital work entry; startDate and endDate are plain strings, so no date format is enforced.
 */
package com.garretro.api.pojo.vo.basedata.doctor;

import lombok.Data;

@Data
public class DoctorHospitalMessageVO {
    private String hospitalName;

    private String deptName;

    private String profession;

    private String position;

    private String startDate;

    private String endDate;
}
