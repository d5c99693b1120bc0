package com.garretro.api.pojo.vo.basedata.doctor;

import java.util.List;
import lombok.Data;

@Data
public class DoctorDetailsInfoVO {
    private List<DoctorSchoolMessageVO> schoolMessageVOS;

    private List<DoctorHospitalMessageVO> hospitalMessageVOs;

    private Integer doctorType;
}
