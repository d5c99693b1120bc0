package com.garretro.doctor.service;

import com.garretro.api.pojo.base.dto.DocServiceInfoDTO;
import com.garretro.api.pojo.base.dto.DocWorkServiceInfoDTO;
import com.garretro.api.pojo.base.entity.OrganWorkingServiceEntity;
import com.garretro.api.pojo.base.vo.WorkInfoVo;
import com.garretro.api.pojo.base.vo.doctor.DoctorPositionInfoVo;
import com.garretro.api.pojo.base.vo.doctor.WorkServiceInfoVo;
import com.garretro.doctor.enums.EHErrorEnum;
import com.garretro.doctor.enums.ServiceCodeEnum;
import com.garretro.doctor.mapper.DocDoctorWorkingServiceMapper;
import com.garretro.doctor.mapper.DocDoctorWorkplacesMapper;
import com.garretro.doctor.mapper.DoctorMapper;
import com.garretro.doctor.mapper.DoctorWorkplacesMapper;
import com.garretro.doctor.mapper.OrganWorkingServiceMapper;
import com.garretro.doctor.mapper.OrganizationMapper;
import com.garretro.doctor.pojo.entity.DocDoctorWorkplacesEntity;
import com.garretro.doctor.pojo.entity.DoctorInfoEntity;
import com.garretro.doctor.pojo.entity.DoctorWorkEntity;
import com.garretro.doctor.pojo.entity.OrganizationEntity;
import com.garretro.doctor.service.DoctorWorkService;
import com.tormeria.framework.response.BaseResponse;
import java.util.List;
import java.util.Objects;

public interface DoctorWorkService {

    BaseResponse<DoctorPositionInfoVo> getDoctorPositionInfo(Long doctorId);

    BaseResponse<WorkInfoVo> getDoctorAuthInfo(Long doctorId);

    BaseResponse<WorkServiceInfoVo> checkDoctorService(Long doctorId, String serviceType);

    BaseResponse<WorkServiceInfoVo> checkDoctorServiceByCode(Long doctorId, String serviceCode);

    BaseResponse<DocServiceInfoDTO> getDocServiceInfo(Long organId, Long doctorId, String serviceCode);

    DoctorWorkEntity getDoctorWork(Long organId, Long doctorId);
}
