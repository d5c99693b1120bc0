/*
 * Declares five GET endpoints for a doctor's practice-site data: certification info, position
 * pictures, and whether a service is open, looked up by type or by code. Each one returns its
 * payload inside BaseResponse.
 */
package com.garretro.api;

import com.garretro.api.pojo.base.dto.DocServiceInfoDTO;
import com.garretro.api.pojo.base.vo.WorkInfoVo;
import com.garretro.api.pojo.base.vo.doctor.DoctorPositionInfoVo;
import com.garretro.api.pojo.base.vo.doctor.WorkServiceInfoVo;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * @Description: 医生执业点管理 (implemented by DoctorWorkController)
 */
@Api(tags = "医生执业点管理")
public interface DoctorWorkApi {

    /**
     * Every query parameter in this interface is optional, so a request without doctorId is not
     * rejected by Spring and reaches the implementation with null.
     */
    @ApiOperation(value = "查询医生执业点认证信息")
    @GetMapping("/getDoctorAuthInfo")
    BaseResponse<WorkInfoVo> getDoctorAuthInfo(@RequestParam(value = "doctorId", required = false) Long doctorId);

    @ApiOperation(value = "查询医生职业执业图片信息")
    @GetMapping("/getDoctorPositionInfo")
    BaseResponse<DoctorPositionInfoVo> getDoctorPositionInfo(@RequestParam(value = "doctorId", required = false) Long doctorId);

    /**
     * This lookup matches by serviceType, while checkDoctorServiceByCode matches by serviceCode.
     * Both answer with WorkServiceInfoVo.
     */
    @ApiOperation(value = "查询医生是否开通服务")
    @GetMapping("/checkDoctorService")
    BaseResponse<WorkServiceInfoVo> checkDoctorService(@RequestParam(value = "doctorId", required = false) Long doctorId,
                                                       @RequestParam(value = "serviceType", required = false) String serviceType);

    @ApiOperation(value = "查询是否开通该服务")
    @GetMapping("/checkDoctorServiceByCode")
    BaseResponse<WorkServiceInfoVo> checkDoctorServiceByCode(@RequestParam(value = "doctorId", required = false) Long doctorId,
                                                             @RequestParam(value = "serviceCode", required = false) String serviceCode);

    /**
     * All three filters are optional, so any combination of them may arrive as null. The result is
     * a single DocServiceInfoDTO, not a list.
     */
    @ApiOperation(value = "查询已开通服务的网络诊疗服务点信息")
    @GetMapping("/getDocServiceInfo")
    BaseResponse<DocServiceInfoDTO> getDocServiceInfo(@RequestParam(value = "organId", required = false) Long organId,
                                                      @RequestParam(value = "doctorId", required = false) Long doctorId,
                                                      @RequestParam(value = "serviceCode", required = false) String serviceCode);
}
