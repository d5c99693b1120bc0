/*
 * Pairs schedule doctor and department codes with a Long doctor id and name.
 */
package com.elrivia.basedata.api.vo;

import lombok.Data;

@Data
public class ScheduleDoctorResVo {
    private String doctorCode;

    private String doctorName;

    private String deptCode;
    private Long doctorId;
}
