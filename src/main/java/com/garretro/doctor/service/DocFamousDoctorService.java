/*
 * Contract for a hospital's featured-doctor data: lookups by Long organId or by a request object,
 * plus one save. None of the results is wrapped in BaseResponse.
 */
package com.garretro.doctor.service;

import com.garretro.doctor.pojo.vo.DocFamousDoctorHosDeptRespVo;
import com.garretro.doctor.pojo.vo.DocFamousDoctorRespVo;
import com.garretro.doctor.pojo.vo.DoctorInfoVO;
import com.garretro.doctor.pojo.vo.GetFamousDoctorReqVo;
import com.garretro.doctor.pojo.vo.SaveFamousDoctorOperationReqVo;
import com.garretro.doctor.service.DocFamousDoctorService;
import java.util.List;

public interface DocFamousDoctorService {

    DocFamousDoctorRespVo getFamousDoctorByOrganIdToWeb(Long organId);

    List<DoctorInfoVO> getFamousDoctorByOrganId(GetFamousDoctorReqVo getFamousDoctorReqVo);

    List<DocFamousDoctorHosDeptRespVo> getFamousDoctorDeptByOrganId(Long organId);

    /**
     * The save returns the same response type as getFamousDoctorByOrganIdToWeb.
     */
    DocFamousDoctorRespVo saveFamousDoctorOperation(SaveFamousDoctorOperationReqVo saveFamousDoctorOperationReqVo);
}
