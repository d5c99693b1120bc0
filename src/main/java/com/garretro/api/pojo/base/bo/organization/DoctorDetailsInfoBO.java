/*
 * Holds one doctor's profile plus organId and the hospital department id and name. Lombok
 * generates accessors, equals, hashCode and toString.
 */
package com.garretro.api.pojo.base.bo.organization;

import lombok.Data;

@Data
public class DoctorDetailsInfoBO {
    private Long doctorId;

    private String doctorName;

    private Integer gender;

    private String headPortrait;

    private String professionCode;

    private String profession;

    private String speciality;

    private Long organId;

    private Long hospitalDeptId;

    private String hospitalDeptName;
}
