/*
 * Contract that switches the featured-doctor feature off for one Long organId and reads its
 * setting entity.
 */
package com.garretro.doctor.service;

import com.garretro.doctor.pojo.entity.DocFamousDoctorSwitchEntity;
import com.garretro.doctor.service.DocFamousDoctorSwitchService;

public interface DocFamousDoctorSwitchService {

    void closeFamousDoctor(Long organId);

    DocFamousDoctorSwitchEntity getByOrganId(Long organId);
}
