/*
 * Keeps the older doctor work-point service endpoints, each marked @Deprecated, and forwards every
 * call to ServiceDoctorWorkService. Three methods fulfil DoctorWorkServiceApi, and the other three
 * declare their own GET or POST routes. Every method except getDocNodeServiceList returns the
 * service's BaseResponse directly.
 */
package com.garretro.doctor.controller;

import com.garretro.api.DoctorWorkServiceApi;
import com.garretro.api.pojo.base.bo.DoctorWorkingServiceReq;
import com.garretro.doctor.pojo.vo.BatchSetDocServiceReq;
import com.garretro.doctor.pojo.vo.DocNodeServiceVo;
import com.garretro.doctor.pojo.vo.DocWorkServiceVo;
import com.garretro.doctor.service.ServiceDoctorWorkService;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "医生执业点服务管理")
public class DoctorWorkServiceController implements DoctorWorkServiceApi {

    /**
     * Single injected service that all six endpoints delegate to.
     */
    @Autowired
    private ServiceDoctorWorkService serviceDoctorWorkService;

    /**
     * 开通服务
     *
     * @param doctorWorkingService 开通服务入参
     * @return BaseResponse
     */
    @Override
    @Deprecated
    public BaseResponse saveDoctorWorkService(@RequestBody DoctorWorkingServiceReq doctorWorkingService) {
        // Shares its request type with saveDoctorServiceAccess; the two differ only in the service
        // method called.
        return this.serviceDoctorWorkService.saveDoctorWorkService(doctorWorkingService);
    }

    /**
     * 查询是否有开通服务
     *
     * @param doctorId 医生id
     * @param organId  机构id
     * @return BaseResponse
     */
    @Override
    @Deprecated
    public BaseResponse getWorkServiceList(@RequestParam("doctorId") Long doctorId, @RequestParam("organId") Long organId) {
        // Both ids are required query parameters; the untyped response is whatever the service
        // builds.
        return this.serviceDoctorWorkService.getWorkServiceList(doctorId,organId);
    }


    /**
     * 仅允许医生端调用 开通服务 有服务机构的服务
     *
     * @param doctorWorkingService 开通参数
     * @return 开通结果
     */
    @Override
    @Deprecated
    public BaseResponse saveDoctorServiceAccess(@RequestBody DoctorWorkingServiceReq doctorWorkingService) {
        // Calls saveDoctorServiceAccess rather than saveDoctorWorkService, so any doctor-side
        // restriction lives in the service.
        return this.serviceDoctorWorkService.saveDoctorServiceAccess(doctorWorkingService);
    }

    /**
     * 批量获取医生配置信息
     *
     * @param doctorIds   医生id集合
     * @param serviceCode 服务Code
     * @return DocWorkServiceVo
     */
    @GetMapping("/getBatchDocService")
    @ApiOperation(value = "批量获取医生配置信息")
    @Deprecated
    public BaseResponse<List<DocWorkServiceVo>> getBatchDocService(
            @RequestParam("doctorIds") List<Long> doctorIds,
            @RequestParam("serviceCode") String serviceCode) {
        // One serviceCode applies to every doctor id in the list.
        return serviceDoctorWorkService.getBatchDocService(doctorIds, serviceCode);
    }

    /**
     * 批量设置医生服务
     *
     * @param batchSetDocServiceReq 批量设置入参
     * @return 批量设置结果
     */
    @PostMapping("/batchSetDocService")
    @ApiOperation(value = "批量设置医生服务")
    @Deprecated
    public BaseResponse batchSetDocService(@RequestBody BatchSetDocServiceReq batchSetDocServiceReq) {
        // Takes BatchSetDocServiceReq, a different body type from the batch setter in
        // DoctorWorkInfoController.
        return serviceDoctorWorkService.batchSetDocService(batchSetDocServiceReq);
    }

    /**
     * 查询服务子服务级别集合
     *
     * @param doctorId     医生id
     * @param organId      机构id
     * @param serviceCode 服务code
     * @return 返回查询结果
     */
    @GetMapping("/getDocNodeServiceList")
    @ApiOperation(value = "查询医生服务子服务集合")
    @Deprecated
    public BaseResponse<List<DocNodeServiceVo>> getDocNodeServiceList(
            @RequestParam("organId") Long organId,
            @RequestParam("doctorId") Long doctorId,
            @RequestParam(value = "serviceCode") String serviceCode) {
        // The service returns a plain list, so this method alone builds its response. The list is
        // wrapped as success whether it is empty or null.
        List<DocNodeServiceVo> list = this.serviceDoctorWorkService.getDocNodeServiceList(organId, doctorId, serviceCode);
        return BaseResponse.success(list);
    }

}
