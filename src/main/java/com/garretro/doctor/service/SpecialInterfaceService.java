/*
 * Declares one lookup that takes a doctor information request and returns a list of matching
 * doctor information entries.
 */
package com.garretro.doctor.service;

import com.garretro.doctor.pojo.vo.FindDoctorInfoReqVO;
import com.garretro.doctor.pojo.vo.FindDoctorInfoRespVO;

import java.util.List;

public interface SpecialInterfaceService {
      /**
      * @description: 根据医生工号查询医生信息
      * @param: findDoctorInfoReqVO
      * @return:
      */
    List<FindDoctorInfoRespVO> findDoctorInfoByEmplCode(FindDoctorInfoReqVO findDoctorInfoReqVO);
}
