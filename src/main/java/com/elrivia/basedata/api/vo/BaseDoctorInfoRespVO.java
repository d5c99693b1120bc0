/*
 * Flat summary of one doctor: identity and codes, contact, organization and department,
 * profession, and doctor type.
 */
package com.elrivia.basedata.api.vo;

import lombok.Data;

@Data
public class BaseDoctorInfoRespVO {
    private Long doctorId;

    private String doctorName;

    private String doctorCode;

    private String emplCode;

    private Integer gender;

    private String headPortrait;

    private String registerMobile;

    private Long organId;

    private Long hospitalDeptId;

    private String hospitalDeptName;

    private String professionCode;

    private String profession;

    private Integer doctorType;
}
