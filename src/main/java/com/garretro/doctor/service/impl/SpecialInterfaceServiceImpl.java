/*
 * Forwards a doctor-info request, matched by employee code, straight to the mapper and returns its
 * list unchanged.
 */
package com.garretro.doctor.service.impl;

import com.garretro.doctor.mapper.SpecialInterfaceMapper;
import com.garretro.doctor.pojo.vo.FindDoctorInfoReqVO;
import com.garretro.doctor.pojo.vo.FindDoctorInfoRespVO;
import com.garretro.doctor.service.SpecialInterfaceService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SpecialInterfaceServiceImpl implements SpecialInterfaceService {

    @Autowired
    private SpecialInterfaceMapper specialInterfaceMapper;

    @Override
    public List<FindDoctorInfoRespVO> findDoctorInfoByEmplCode(FindDoctorInfoReqVO findDoctorInfoReqVO) {
      // No filtering or mapping happens here, so the result, whether empty or holding several
      // doctors, is exactly what findDoctorInfoByEmplCode returns.
      return specialInterfaceMapper.findDoctorInfoByEmplCode(findDoctorInfoReqVO);
    }
}
