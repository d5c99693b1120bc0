/*
 * Declares routes under the /doctor_working_service prefix that answer two questions about doctors
 * and their opened services. The first asks whether a doctor has a given service; the second asks
 * which doctors of an organization hold a service code, as a page or as a full list. Page requests
 * carry pageNum and pageSize in the body and return PageResult, while list requests return the
 * whole List. None of the bodies is marked for validation.
 */
package com.elrivia.basedata.api;

import com.elrivia.basedata.api.vo.BusinessDoctorListReqVo;
import com.elrivia.basedata.api.vo.BusinessDoctorPageReqVo;
import com.elrivia.basedata.api.vo.DoctorBasicRespVO;
import com.elrivia.basedata.api.vo.DoctorBusinessListReqVo;
import com.elrivia.basedata.api.vo.ServiceCheckReqVo;
import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * @Description: 医生执业点信息管理 (implemented by DoctorWorkInfoController)
 */
@RequestMapping("/doctor_working_service")
@Api(tags = "医生执业点信息管理")
public interface DoctorWorkingServiceApi {

    /**
     * This check and checkDoctorService below both answer with a Boolean: this one reads a
     * ServiceCheckReqVo JSON body, and the other reads query parameters.
     */
    @ApiOperation(value = "查询是否开通该服务")
    @PostMapping("/checkDoctorServiceByCode")
    BaseResponse<Boolean> checkDoctorServiceByCode(@RequestBody ServiceCheckReqVo serviceCheckReqVo);

    /**
     * The page and list routes share one operation label, but only this one pages, using the
     * body's pageNum and pageSize.
     */
    @ApiOperation(value = "查询契约服务医生列表（根据服务code）")
    @PostMapping("/getBusinessDoctorPage")
    BaseResponse<PageResult<DoctorBasicRespVO>> getBusinessDoctorPage(@RequestBody BusinessDoctorPageReqVo businessDoctorPageReqVo);

    @ApiOperation(value = "查询契约服务医生列表（根据服务code）")
    @PostMapping("/getBusinessDoctorList")
    BaseResponse<List<DoctorBasicRespVO>> getBusinessDoctorList(@RequestBody BusinessDoctorListReqVo businessDoctorListReqVo);

    @ApiOperation(value = "查询契约服务医生的基础信息列表（根据服务code）")
    @PostMapping("/getBusinessDoctorBaseInfoPage")
    BaseResponse<PageResult<DoctorBasicRespVO>> getBusinessDoctorBaseInfoPage(@RequestBody BusinessDoctorPageReqVo businessDoctorPageReqVo);

    @ApiOperation(value = "查询已开启服务的契约服务医生的基础信息列表（根据服务code）")
    @PostMapping("/getBusinessByDocIdsAndServiceCode")
    BaseResponse<List<DoctorBasicRespVO>> getBusinessByDocIdsAndServiceCode(@RequestBody DoctorBusinessListReqVo businessDoctorListReqVo);

    /**
     * Both parameters are optional, so a request that omits either still reaches the
     * implementation, which then sees null for it.
     */
    @ApiOperation(value = "查询医生是否开通服务")
    @GetMapping("/checkDoctorService")
    BaseResponse<Boolean> checkDoctorService(@RequestParam(value = "doctorId", required = false) Long doctorId,
                                             @RequestParam(value = "serviceCode", required = false) String serviceCode);
}
