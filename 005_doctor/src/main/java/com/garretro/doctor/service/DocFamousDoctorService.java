package com.garretro.doctor.service;

import com.garretro.api.pojo.base.vo.organization.DepartmentVO;
import com.garretro.doctor.mapper.DepartmentMapper;
import com.garretro.doctor.mapper.DepartmentStandardMapper;
import com.garretro.doctor.mapper.DocFamousDoctorMapper;
import com.garretro.doctor.mapper.DocFamousDoctorSwitchMapper;
import com.garretro.doctor.pojo.entity.DocFamousDoctorEntity;
import com.garretro.doctor.pojo.entity.DocFamousDoctorSwitchEntity;
import com.garretro.doctor.pojo.vo.DocFamousDoctorHosDeptRespVo;
import com.garretro.doctor.pojo.vo.DocFamousDoctorReqVo;
import com.garretro.doctor.pojo.vo.DocFamousDoctorRespVo;
import com.garretro.doctor.pojo.vo.DocFamousDoctorStandDeptRespVo;
import com.garretro.doctor.pojo.vo.DoctorInfoVO;
import com.garretro.doctor.pojo.vo.GetFamousDoctorReqVo;
import com.garretro.doctor.pojo.vo.SaveFamousDoctorOperationReqVo;
import com.garretro.doctor.service.DocFamousDoctorService;
import com.garretro.doctor.service.DocFamousDoctorSwitchService;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public interface DocFamousDoctorService {

    DocFamousDoctorRespVo getFamousDoctorByOrganIdToWeb(Long organId);

    List<DoctorInfoVO> getFamousDoctorByOrganId(GetFamousDoctorReqVo getFamousDoctorReqVo);

    List<DocFamousDoctorHosDeptRespVo> getFamousDoctorDeptByOrganId(Long organId);

    DocFamousDoctorRespVo saveFamousDoctorOperation(SaveFamousDoctorOperationReqVo saveFamousDoctorOperationReqVo);
}
