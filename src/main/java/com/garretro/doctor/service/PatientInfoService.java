/*
 * Declares one lookup that returns a patient's detail information for a detail request, wrapped in
 * a standard response.
 */
package com.garretro.doctor.service;

import com.garretro.doctor.pojo.vo.PatientDetailInfoVO;
import com.garretro.doctor.pojo.vo.PatientDetailReqVO;
import com.tormeria.framework.response.BaseResponse;

public interface PatientInfoService {
    BaseResponse<PatientDetailInfoVO> getPatientDetail(PatientDetailReqVO patientDetailReqVO);
}
