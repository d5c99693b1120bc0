/*
 * Contract for a doctor's work and service data, looked up by Long doctorId and, in some methods,
 * a Long organId and a String. Every method except getDoctorWork returns a BaseResponse.
 */
package com.garretro.doctor.service;

import com.garretro.api.pojo.base.dto.DocServiceInfoDTO;
import com.garretro.api.pojo.base.vo.WorkInfoVo;
import com.garretro.api.pojo.base.vo.doctor.DoctorPositionInfoVo;
import com.garretro.api.pojo.base.vo.doctor.WorkServiceInfoVo;
import com.garretro.doctor.pojo.entity.DoctorWorkEntity;
import com.garretro.doctor.service.DoctorWorkService;
import com.tormeria.framework.response.BaseResponse;

public interface DoctorWorkService {

    BaseResponse<DoctorPositionInfoVo> getDoctorPositionInfo(Long doctorId);

    BaseResponse<WorkInfoVo> getDoctorAuthInfo(Long doctorId);

    /**
     * This method and checkDoctorServiceByCode both take (Long, String). The compiler cannot tell
     * a serviceType string from a serviceCode string, so the method name alone decides which one
     * is meant.
     */
    BaseResponse<WorkServiceInfoVo> checkDoctorService(Long doctorId, String serviceType);

    BaseResponse<WorkServiceInfoVo> checkDoctorServiceByCode(Long doctorId, String serviceCode);

    BaseResponse<DocServiceInfoDTO> getDocServiceInfo(Long organId, Long doctorId, String serviceCode);

    /**
     * Returns the DoctorWorkEntity directly, with no response wrapper.
     */
    DoctorWorkEntity getDoctorWork(Long organId, Long doctorId);
}
