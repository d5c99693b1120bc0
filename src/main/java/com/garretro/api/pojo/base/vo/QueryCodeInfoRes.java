/*
 * Result holding department, organization and doctor codes with the doctor's name.
 */
package com.garretro.api.pojo.base.vo;

import lombok.Data;

@Data
public class QueryCodeInfoRes {
    private String deptCode;

    private String organCode;
    private String doctorCode;

    private String doctorName;
}
