/*
 * Query parameters for looking up a doctor's focus records; Lombok @Data generates accessors,
 * equals and hashCode.
 */
package com.garretro.doctor.pojo.vo;

import lombok.Data;

@Data
public class DoctorFocusQuery {

    private Long doctorId;

    private String appCode;

    private Byte focusType;

    private Byte status;

    private String searchParam;

}
