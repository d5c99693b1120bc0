/*
 * Declares three deprecated endpoints for opening a doctor's service and listing the opened ones.
 * Both POST operations take the same DoctorWorkingServiceReq JSON body.
 */
package com.garretro.api;

import com.garretro.api.pojo.base.bo.DoctorWorkingServiceReq;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * @Description: 医生执业点服务管理 (implemented by DoctorWorkServiceController)
 */
@Api(tags = "医生执业点服务管理")
public interface DoctorWorkServiceApi {

    @ApiOperation(value = "开通服务")
    @Deprecated
    @PostMapping("/saveDoctorWorkService")
    BaseResponse saveDoctorWorkService(@RequestBody DoctorWorkingServiceReq doctorWorkingService);

    /**
     * Unlike most lookups here, doctorId and organId keep the default required=true. Spring
     * therefore rejects a request missing either one with a 400 before this method runs.
     */
    @ApiOperation(value = "查询是否有开通服务")
    @Deprecated
    @GetMapping("/getWorkServiceList")
    BaseResponse getWorkServiceList(@RequestParam("doctorId") Long doctorId,
                                    @RequestParam("organId") Long organId);

    @ApiOperation(value = "仅允许医生端调用 开通服务 有服务机构的服务")
    @Deprecated
    @PostMapping("/saveDoctorServiceAccess")
    BaseResponse saveDoctorServiceAccess(@RequestBody DoctorWorkingServiceReq doctorWorkingService);
}
