/*
 * Reads and updates one switch row per organization through the mapper, creating a default row on
 * the first read so that callers of getByOrganId get an entity back once the insert and re-read
 * succeed.
 */
package com.garretro.doctor.service.impl;

import com.garretro.doctor.mapper.DocFamousDoctorSwitchMapper;
import com.garretro.doctor.pojo.entity.DocFamousDoctorSwitchEntity;
import com.garretro.doctor.service.DocFamousDoctorSwitchService;

import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DocFamousDoctorSwitchServiceImpl implements DocFamousDoctorSwitchService {

    @Autowired
    private DocFamousDoctorSwitchMapper docFamousDoctorSwitchMapper;

    @Override
    public void closeFamousDoctor(Long organId) {
        // Writes isShow -1 for the rows matched by this organization id, which is the same value a
        // newly created default row starts with.
        docFamousDoctorSwitchMapper.updateIsShowByOrganId(organId, -1);
    }

    @Override
    public DocFamousDoctorSwitchEntity getByOrganId(Long organId) {
        DocFamousDoctorSwitchEntity docFamousDoctorSwitchEntity = docFamousDoctorSwitchMapper.selectByOrganId(organId);
        if (Objects.isNull(docFamousDoctorSwitchEntity)) {
            DocFamousDoctorSwitchEntity doctorSwitchEntity = new DocFamousDoctorSwitchEntity();
            doctorSwitchEntity.setHospitalId(organId);
            doctorSwitchEntity.setStatus(1);
            doctorSwitchEntity.setIsShow(-1);
            // Re-reads after the insert so the returned entity carries whatever the database
            // filled in, not the partly filled object built above.
            docFamousDoctorSwitchMapper.insertSelective(doctorSwitchEntity);
            return docFamousDoctorSwitchMapper.selectByOrganId(organId);
        }
        return docFamousDoctorSwitchEntity;
    }
}
