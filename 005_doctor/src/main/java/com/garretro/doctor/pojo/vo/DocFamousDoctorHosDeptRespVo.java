package com.garretro.doctor.pojo.vo;

import java.util.List;
import lombok.Data;

@Data
public class DocFamousDoctorHosDeptRespVo {
    private Long deptId;

    private List<DoctorInfoVO> doctorInfoVOList;
}
