/*
 * One hospital department with its Integer id, name and doctor list.
 */
package com.garretro.doctor.pojo.vo;

import java.util.List;
import lombok.Data;

@Data
public class DocFamousDoctorHosDeptRespVo {
    private Integer deptId;

    private List<DoctorInfoVO> doctorInfoVOList;

    private String deptName;
}
