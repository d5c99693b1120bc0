/*
 * Doctor row: Integer doctorId, name, portrait, gender, mobile, hospital department, profession,
 * doctorType and status, each nullable.
 */
package com.garretro.api.pojo.vo.basedata.doctor;

import lombok.Data;

@Data
public class ManagerDoctorListVO {
    private Integer doctorId;

    private String doctorName;

    private String headPortrait;

    private Integer gender;

    private String registerMobile;

    private Integer hospitalDeptId;

    private String hospitalDeptName;

    private String professionCode;

    private String profession;

    private Integer doctorType;

    private Integer status;
}
