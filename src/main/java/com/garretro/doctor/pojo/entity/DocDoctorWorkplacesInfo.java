/*
 * Mutable record of one doctor's workplace, with its department, profession and share details;
 * Lombok @Data generates accessors, equals, hashCode and toString.
 */
package com.garretro.doctor.pojo.entity;

import java.util.Date;

import lombok.Data;

@Data
public class DocDoctorWorkplacesInfo {
    private Long xId;
    private Date xCreateTime;
    private Date xUpdateTime;
    private Long xVersion;
    private String xRemark;
    private Long doctorWorkplaces;
    private String doctorCode;
    private String professionCode;
    private String profession;
    private String introduction;
    private String shareCode;
    private Long deptId;
    private String deptName;
    private Integer isDefault;
    /**
     * Starts at -1 rather than null, so an unset status still reads as a number.
     */
    private Integer serviceStatus = -1;
}
