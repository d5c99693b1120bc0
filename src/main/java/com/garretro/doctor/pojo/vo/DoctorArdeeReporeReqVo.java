/*
 * Refers to a report log id, with phone, target group and label.
 */
package com.garretro.doctor.pojo.vo;

import lombok.Data;

@Data
public class DoctorArdeeReporeReqVo {
    private Long patientReportLogId;

    private String phone;

    private Long groupId;

    private String label;
}
