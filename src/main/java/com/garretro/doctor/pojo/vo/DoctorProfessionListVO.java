/*
 * Doctor summary for profession listings: id, name, portrait, department name, and profession code
 * with name.
 */
package com.garretro.doctor.pojo.vo;

import lombok.Data;

@Data
public class DoctorProfessionListVO {
    private String profession;

    private Long doctorId;
    private String doctorName;
    private String professionCode;
    private String headPortrait;
    private String hospitalDeptName;
}
