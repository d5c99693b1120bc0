/*
 * Exposes doctor work-point queries by implementing DoctorWorkApi and handing each call to
 * DoctorWorkService, whose BaseResponse is returned unchanged. checkDoctorService first turns a
 * numeric service-type string into a service code through a fixed switch. It then calls the same
 * service method that checkDoctorServiceByCode uses and writes the numeric type back into the
 * returned data. getDoctorWork is the only method with its own route here, and it wraps the
 * service's entity in a success response.
 */
package com.garretro.doctor.controller;

import com.garretro.api.DoctorWorkApi;
import com.garretro.api.pojo.base.dto.DocServiceInfoDTO;
import com.garretro.api.pojo.base.vo.WorkInfoVo;
import com.garretro.api.pojo.base.vo.doctor.DoctorPositionInfoVo;
import com.garretro.api.pojo.base.vo.doctor.WorkServiceInfoVo;
import com.garretro.doctor.pojo.entity.DoctorWorkEntity;
import com.garretro.doctor.service.DoctorWorkService;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Objects;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 医生执业点基础信息
 */
@RestController
@Api(tags = "医生执业点管理")
public class DoctorWorkController implements DoctorWorkApi {
    private static final Logger log = LoggerFactory.getLogger(DoctorWorkController.class);
    /**
     * Sole collaborator: every endpoint in this controller reads through it, and the controller
     * keeps no state of its own.
     */
    @Resource
    private DoctorWorkService doctorWorkService;

    /**
     * 查询医生执业点认证信息
     *
     * @param doctorId 医生执业点id
     * @return
     */
    @Override
    public BaseResponse<WorkInfoVo> getDoctorAuthInfo(Long doctorId) {
        // Pass-through: the service builds the whole response, including any error status.
        return doctorWorkService.getDoctorAuthInfo(doctorId);
    }

    /**
     * 查询医生职业执业图片信息
     *
     * @param doctorId 医生执业点id
     * @return
     */
    @Override
    public BaseResponse<DoctorPositionInfoVo> getDoctorPositionInfo(Long doctorId) {
        return doctorWorkService.getDoctorPositionInfo(doctorId);
    }

    /**
     * 查询医生是否开通服务
     * 将服务类型转换为服务代码后校验，未知的服务类型按空服务代码查询。
     *
     * @param doctorId    医生id
     * @param serviceType 服务类型
     * @return 服务信息，有数据时回填服务类型
     */
    @Override
    public BaseResponse<WorkServiceInfoVo> checkDoctorService(Long doctorId, String serviceType) {
        // Starts empty so that a service type matching no case (the default branch) is still
        // queried, with an empty code, instead of being rejected here.
        String serviceCode = "";
        // Switching on a String requires serviceType to be non-null, otherwise a
        // NullPointerException is thrown. For example, "13" sets serviceCode to "51110" and "2"
        // sets it to "zxmz".
        switch (serviceType) {
            case "2":
                serviceCode = "zxmz";
                break;
            case "11":
                serviceCode = "hzgl";
                break;
            case "5":
                serviceCode = "ypcf";
                break;
            case "13":
                serviceCode = "51110";
                break;
            case "14":
                serviceCode = "51120";
                break;
            case "15":
                serviceCode = "52110";
                break;
            case "16":
                serviceCode = "52120";
                break;
            case "17":
                serviceCode = "wlmz";
                break;
            case "46":
                serviceCode = "51140";
                break;
            // 统一入门
            case "47":
                serviceCode = "ycjx";
                break;
            case "48":
                serviceCode = "dxkhz";
                break;
            case "49":
                serviceCode = "sxzz";
                break;
            case "4":
                serviceCode = "cfgl";
                break;
            case "53":
                serviceCode = "ycyx";
                break;
            default:
                break;

        }

        // Same lookup as checkDoctorServiceByCode below, so both endpoints agree on whether a
        // service counts as opened.
        BaseResponse<WorkServiceInfoVo> workServiceInfoVoBaseResponse = doctorWorkService.checkDoctorServiceByCode(doctorId, serviceCode);
        WorkServiceInfoVo data = workServiceInfoVoBaseResponse.getData();
        // Only a non-null payload is touched; an empty result passes back exactly as the service
        // produced it.
        if (Objects.nonNull(data)){
            // Echoes the caller's type on the result, so "13" becomes 13. serviceType must be a
            // decimal integer string here, or Integer.valueOf throws NumberFormatException.
            data.setServiceType(Integer.valueOf(serviceType));
        }
        return workServiceInfoVoBaseResponse;
    }

    /**
     * 查询是否开通该服务
     *
     * @param doctorId    医生执业点id
     * @param serviceCode 服务代码
     * @return 服务信息
     */
    @Override
    public BaseResponse<WorkServiceInfoVo> checkDoctorServiceByCode(Long doctorId, String serviceCode) {
        return doctorWorkService.checkDoctorServiceByCode(doctorId, serviceCode);
    }

    /**
     * 查询已开通服务的网络诊疗服务点信息
     *
     * @param organId     机构id
     * @param doctorId    医生执业点id
     * @param serviceCode 服务代码
     * @return 服务信息
     */
    @Override
    public BaseResponse<DocServiceInfoDTO> getDocServiceInfo(Long organId, Long doctorId, String serviceCode) {
        return doctorWorkService.getDocServiceInfo(organId, doctorId, serviceCode);
    }

    /**
     * 查询医生职业点信息
     *
     * @param organId  机构id
     * @param doctorId 医生id
     * @return
     */
    @ApiOperation("查询医生职业点")
    @GetMapping("/getDoctorWork")
    public BaseResponse<DoctorWorkEntity> getDoctorWork(@RequestParam(value = "organId") Long organId,
                                                        @RequestParam(value = "doctorId") Long doctorId) {
        // Both request parameters are required by @RequestParam, so Spring rejects the call before
        // this line if either is absent.
        DoctorWorkEntity doctorWork = doctorWorkService.getDoctorWork(organId, doctorId);
        // Wrapped as success whatever the service returns, so a missing record arrives as success
        // with null data.
        return BaseResponse.success(doctorWork);
    }
}
