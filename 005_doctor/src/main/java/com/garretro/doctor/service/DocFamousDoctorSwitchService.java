package com.garretro.doctor.service;

import com.garretro.doctor.mapper.DocFamousDoctorSwitchMapper;
import com.garretro.doctor.pojo.entity.DocFamousDoctorSwitchEntity;
import com.garretro.doctor.service.DocFamousDoctorSwitchService;
import java.util.Objects;

public interface DocFamousDoctorSwitchService {

    void closeFamousDoctor(Long organId);

    DocFamousDoctorSwitchEntity getByOrganId(Long organId);
}
