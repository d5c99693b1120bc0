/*
 * Serves hospital service configuration over HTTP: reading a hospital's service settings, opening
 * and updating services in the original and V2 forms, paging configured services, and setting or
 * reading default doctor-service config. Every handler forwards its argument unchanged to the
 * injected OrganServManageService and returns the BaseResponse it builds, so business rules and
 * error responses are decided there. The two getOrganServiceInfoIteration overloads carry no
 * mapping in this class and implement OrganServiceApi. The controller keeps no state besides the
 * service reference.
 */
package com.garretro.doctor.controller;

import com.elrivia.basedata.api.OrganServiceApi;
import com.elrivia.basedata.api.vo.OrganServiceIterationVo;
import com.elrivia.basedata.api.vo.OrganServicePageReqVO;
import com.elrivia.basedata.api.vo.OrganServicePageResqVO;
import com.garretro.doctor.pojo.vo.DocWorkServiceConfigVo;
import com.garretro.doctor.pojo.vo.OrganServiceVo;
import com.garretro.doctor.service.OrganServManageService;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @desc 医院服务设置
 */

@RestController
public class OrganServiceController  implements OrganServiceApi {

    /**
     * Injected by type; shared by the handlers and never reassigned.
     */
    @Autowired
    private OrganServManageService organServManageService;

    /**
     * 查询医院服务配置
     */
    @GetMapping("/get_organ_service_info")
    @ApiOperation(value = "查询医院服务信息")
    public BaseResponse<List<OrganServiceVo>> getOrganServiceInfo(@RequestParam ("organId") Long organId) {
        // organId is required, so Spring rejects a request without it before this runs; the
        // service's response is returned unchanged.
        return  organServManageService.getOrganServiceInfo(organId);
    }

    /**
     * 开通设置医院服务
     */
    @ApiOperation("开通设置医院服务")
    @PostMapping("/open_organ_service")
    public BaseResponse openOrganService( @RequestBody OrganServiceVo organServiceVo) {
         // No @Validated on this body, so unlike setDocWorkServiceDefaultConfig no bean validation
         // runs before the service call.
         return organServManageService.openOrganService(organServiceVo);
    }

    /**
     * 更新医院服务设置
     */
    @ApiOperation("更新医院服务设置")
    @PostMapping("/update_organ_service")
    public BaseResponse updateOrganService( @RequestBody OrganServiceVo organServiceVo) {
        return organServManageService.updateOrganService(organServiceVo);
    }

    /**
     * 设置医生服务默认配置
     */
    @ApiOperation("设置医生服务默认配置")
    @PostMapping("/set_work_service_default")
    public BaseResponse setDocWorkServiceDefaultConfig(@RequestBody @Validated DocWorkServiceConfigVo docWorkServiceConfigVo) {
        // @Validated makes Spring validate the body first; a violation raises
        // MethodArgumentNotValidException and the service is never called.
        return organServManageService.setDocWorkServiceDefaultConfig(docWorkServiceConfigVo);
    }

    /**
     * 查询医生服务默认配置
     */
    @ApiOperation("查询医生服务默认配置")
    @GetMapping("/get_work_service_default")
    public BaseResponse<DocWorkServiceConfigVo> getDocWorkServiceDefaultConfig(@RequestParam("organId")Long organId, @RequestParam("serviceCode")String serviceCode) {
        // Both parameters are required; the lookup pairs one organ with one service code.
        return organServManageService.getDocWorkServiceDefaultConfig(organId, serviceCode);
    }

    /**
     * 查询医院开通的服务信息
     */
    @ApiOperation("查询医院开通的服务列表")
    @GetMapping("/get_organ_open_service")
    public BaseResponse<List<OrganServiceVo>> getOrganOpenService(@RequestParam ("organId") Long organId) {
        // Same organId-only input as getOrganServiceInfo but a different service call, which
        // decides what counts as open.
        return  organServManageService.getOrganOpenService(organId);
    }


    /**
     * 医院服务配置(V2)
     */
    @Override
    public BaseResponse<List<OrganServiceIterationVo>> getOrganServiceInfoIteration(@RequestParam("organId") Long organId) {
        // Overloads the paged method below by parameter type; this one takes only organId.
        return  organServManageService.getOrganServiceInfoIteration(organId);
    }

    /**
     * 医院服务配置列表(分页)
     */
    @Override
    public BaseResponse<OrganServicePageResqVO> getOrganServiceInfoIteration(@RequestBody OrganServicePageReqVO reqVO) {
        // The request body carries the paging and filter fields, and the response is the basedata
        // page wrapper.
        return  organServManageService.getOrganServiceInfoPage(reqVO);
    }


    /**
     *开通设置医院服务(V2)
     */
    @ApiOperation("开通设置医院服务(V2)")
    @PostMapping("/open_organ_service_iteration")
    public BaseResponse openOrganServiceIteration(@RequestBody OrganServiceIterationVo organServiceVo) {
        return organServManageService.openOrganServiceIteration(organServiceVo);
    }

    /**
     * 更新医院服务设置(V2)
     */
    @ApiOperation("更新医院服务设置(V2)")
    @PostMapping("/update_organ_service_iteration")
    public BaseResponse updateOrganServiceIteration(@RequestBody OrganServiceIterationVo organServiceVo) {
        return organServManageService.updateOrganServiceIteration(organServiceVo);
    }



}
