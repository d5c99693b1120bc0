package com.garretro.doctor.service;

import com.garretro.api.pojo.base.bo.DoctorWorkingServiceReq;
import com.garretro.doctor.pojo.vo.BatchSetDocServiceReq;
import com.garretro.doctor.pojo.vo.DocNodeServiceVo;
import com.garretro.doctor.pojo.vo.DocWorkServiceVo;
import com.tormeria.framework.response.BaseResponse;

import java.util.List;

/**
 * Doctor service configuration per work location. Every method except getDocNodeServiceList
 * returns a BaseResponse wrapper; getDocNodeServiceList returns the bare list, so callers handle
 * its errors directly.
 */
public interface ServiceDoctorWorkService {

    /**
     * 保存服务和工作地点医生接诊配置
     * @param doctorWorkingService
     * @return
     */
    BaseResponse saveDoctorWorkService(DoctorWorkingServiceReq doctorWorkingService);

    /**
     * 查询医生工作地点配置的接诊服务
     * @param doctorId
     * @param organId
     * @return
     */
    BaseResponse getWorkServiceList(Long doctorId, Long organId);

    /**
     * 保存医生服务权限配置
     * @param doctorWorkingService
     * @return
     */
    BaseResponse saveDoctorServiceAccess(DoctorWorkingServiceReq doctorWorkingService);

    /**
     * 批量配置医生工作地点服务
     * @param batchSetDocServiceReq
     * @return
     */
    BaseResponse batchSetDocService(BatchSetDocServiceReq batchSetDocServiceReq);

    /**
     * 批量查询医生工作地点配置的服务
     * @param doctorIds
     * @param serviceCode
     * @return
     */
    BaseResponse<List<DocWorkServiceVo>> getBatchDocService(List<Long> doctorIds,String serviceCode);

    /**
     * 查询门诊医生开单服务
     * @param organId
     * @param doctorId
     * @param serviceCode
     * @return
     */
    List<DocNodeServiceVo> getDocNodeServiceList(Long organId, Long doctorId, String serviceCode);
}
