/*
 * Serves doctor work-point information and service switches, routing every request to
 * DoctorWorkInfoService. Routed endpoints read request parameters or JSON bodies, while the
 * methods marked @Override fulfil the DoctorWorkingServiceApi contract and declare no route in
 * this class. The two getDoctorWorkInfo queries wrap a plain value in a success response here; the
 * rest return the service's BaseResponse as is. The two permission-opening endpoints and the batch
 * setter reject bad input with PARAM_CHECK_FAILD before the service is reached.
 */
package com.garretro.doctor.controller;

import com.elrivia.basedata.api.DoctorWorkingServiceApi;
import com.elrivia.basedata.api.vo.BusinessDoctorListReqVo;
import com.elrivia.basedata.api.vo.BusinessDoctorPageReqVo;
import com.elrivia.basedata.api.vo.DoctorBasicRespVO;
import com.elrivia.basedata.api.vo.DoctorBusinessListReqVo;
import com.elrivia.basedata.api.vo.ServiceCheckReqVo;
import com.garretro.doctor.enums.EHErrorEnum;
import com.garretro.doctor.pojo.entity.DocDoctorWorkplacesInfo;
import com.garretro.doctor.pojo.vo.BatchSetDocServiceReqVO;
import com.garretro.doctor.pojo.vo.BatchSetDoctorServiceInfoReq;
import com.garretro.doctor.pojo.vo.DocWorkServiceVo;
import com.garretro.doctor.pojo.vo.DoctorServiceReq;
import com.garretro.doctor.pojo.vo.DoctorWorkInfoVo;
import com.garretro.doctor.pojo.vo.ServiceConfigRes;
import com.garretro.doctor.pojo.vo.ServiceSwitchReq;
import com.garretro.doctor.service.DoctorWorkInfoService;
import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "医生执业点信息管理")
@RestController
public class DoctorWorkInfoController implements DoctorWorkingServiceApi {

    /**
     * Field-injected by Spring; it is the only dependency and is shared by all endpoints.
     */
    @Autowired
    private DoctorWorkInfoService doctorWorkInfoService;

    /**
     * 查询医生职业点信息
     *
     * @param doctorWorkId 医生职业id
     * @param deptId       科室id
     * @return DoctorWorkInfoVo
     */
    @ApiOperation("根据职业id查询职业点信息")
    @GetMapping("/getDoctorWorkInfoById")
    public BaseResponse<DoctorWorkInfoVo> getDoctorWorkInfo(@RequestParam(value = "doctorWorkId") Long doctorWorkId,
                                                            @RequestParam(value = "deptId") Long deptId) {
        // Overload keyed by work id plus department; the service result is wrapped as success even
        // when it is null.
        DoctorWorkInfoVo doctorWorkInfo = doctorWorkInfoService.getDoctorWorkInfo(doctorWorkId, deptId);
        return BaseResponse.success(doctorWorkInfo);
    }

    /**
     * 查询医生职业点信息
     *
     * @param organId  机构Id
     * @param doctorId 医生Id
     * @param deptId   科室id
     * @return DoctorWorkInfoVo
     */
    @ApiOperation("查询医生职业点信息")
    @GetMapping("/getDoctorWorkInfo")
    public BaseResponse<DoctorWorkInfoVo> getDoctorWorkInfo(@RequestParam(value = "organId") Long organId,
                                                            @RequestParam(value = "doctorId") Long doctorId,
                                                            @RequestParam(value = "deptId") Long deptId) {
        // Same result type as the work-id overload, but the record is located by organisation,
        // doctor and department. Spring tells the two overloads apart by their distinct routes.
        DoctorWorkInfoVo doctorWorkInfo = doctorWorkInfoService.getDoctorWorkInfo(organId, doctorId, deptId);
        return BaseResponse.success(doctorWorkInfo);
    }


    @ApiOperation("管理端开通医生权限")
    @PostMapping("/openManageDoctorService")
    public BaseResponse openManageDoctorService(@RequestBody @Valid ServiceSwitchReq serviceSwitchReq, BindingResult bindingResult) {
        // Placing BindingResult directly after the @Valid body makes Spring hand validation
        // failures to this method instead of throwing. This check must therefore run before the
        // request reaches the service.
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(EHErrorEnum.PARAM_CHECK_FAILD);
        }
        // Management-side opening; the doctor-app counterpart below takes the same request type
        // but calls a different service method.
        return doctorWorkInfoService.openManageDoctorService(serviceSwitchReq);
    }


    @ApiOperation("医生端开通医生权限")
    @PostMapping("/openDoctorAppService")
    public BaseResponse openDoctorAppService(@RequestBody @Valid ServiceSwitchReq serviceSwitchReq, BindingResult bindingResult) {
        // Same validation contract as openManageDoctorService: any constraint failure on
        // ServiceSwitchReq returns PARAM_CHECK_FAILD and the service is not called.
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(EHErrorEnum.PARAM_CHECK_FAILD);
        }
        return doctorWorkInfoService.openDoctorAppService(serviceSwitchReq);
    }


    /**
     * 获取医生对应执业点的服务开通列表
     *
     * @param organId  机构Id
     * @param doctorId 医生Id
     * @return
     */
    @ApiOperation("医生服务列表信息")
    @GetMapping("/getDocWorkInfoService")
    public BaseResponse<List<ServiceConfigRes>> getDocWorkInfoService(@RequestParam(value = "organId") Long organId,
                                                                      @RequestParam(value = "doctorId") Long doctorId) {
        // Both identifiers are required query parameters; the list and its response status come
        // entirely from the service.
        return doctorWorkInfoService.getDocWorkInfoService(organId, doctorId);
    }


    /**
     * 获取医生坐诊点科室集合
     *
     * @param doctorServiceReq
     * @return
     */
    @ApiOperation("医生坐诊科室集合")
    @PostMapping("/getDoctorWorkInfoList")
    public BaseResponse<List<DocDoctorWorkplacesInfo>> getDoctorWorkInfoList(@RequestBody DoctorServiceReq doctorServiceReq) {
        // The body is not annotated with @Valid, so any checking of DoctorServiceReq is left to
        // the service.
        return doctorWorkInfoService.getDoctorWorkInfoList(doctorServiceReq);
    }

    /**
     * 获取医生开通服务科室 集合
     *
     * @param doctorServiceReq
     * @return
     */
    @ApiOperation("医生开通服务科室集合")
    @PostMapping("/getDocOpenServiceDeptList")
    public BaseResponse<List<DocDoctorWorkplacesInfo>> getDocOpenServiceDeptList(@RequestBody DoctorServiceReq doctorServiceReq) {
        // Shares DoctorServiceReq with getDoctorWorkInfoList; only the service method called
        // differs.
        return doctorWorkInfoService.getDocOpenServiceDeptList(doctorServiceReq);
    }

    /**
     * 查询是否开通该服务
     *
     * @param serviceCheckReqVo 参数封装
     * @return true(已开通)或者false(未开通)
     */
    @Override
    public BaseResponse<Boolean> checkDoctorServiceByCode(@RequestBody ServiceCheckReqVo serviceCheckReqVo) {
        // Body-based variant of checkDoctorService below, which takes the doctor id and code
        // directly.
        return doctorWorkInfoService.checkDoctorServiceByCode(serviceCheckReqVo);
    }

    /**
     * 查询契约服务医生列表（根据服务code）
     *
     * @param businessDoctorPageReqVo 参数封装
     * @return 医生分页列表
     */
    @Override
    public BaseResponse<PageResult<DoctorBasicRespVO>> getBusinessDoctorPage(@RequestBody BusinessDoctorPageReqVo businessDoctorPageReqVo) {
        // Paged form; getBusinessDoctorList below takes a list request and returns the unpaged
        // list.
        return doctorWorkInfoService.getBusinessDoctorPage(businessDoctorPageReqVo);
    }

    /**
     * 查询契约服务医生列表（根据服务code）
     *
     * @param businessDoctorListReqVo 参数封装
     * @return 医生列表
     */
    @Override
    public BaseResponse<List<DoctorBasicRespVO>> getBusinessDoctorList(@RequestBody BusinessDoctorListReqVo businessDoctorListReqVo) {
        return doctorWorkInfoService.getBusinessDoctorList(businessDoctorListReqVo);
    }

    /**
     * 查询契约服务医生的基础信息列表（根据服务code）
     *
     * @param businessDoctorPageReqVo 参数封装
     * @return 医生分页列表
     */
    @Override
    public BaseResponse<PageResult<DoctorBasicRespVO>> getBusinessDoctorBaseInfoPage(@RequestBody BusinessDoctorPageReqVo businessDoctorPageReqVo) {
        // Takes the same page request as getBusinessDoctorPage but is served by a separate service
        // method.
        return doctorWorkInfoService.getBusinessDoctorBaseInfoPage(businessDoctorPageReqVo);
    }

    /**
     * 查询已开启服务的契约服务医生的基础信息列表（根据服务code）
     *
     * @param businessDoctorListReqVo 参数封装
     * @return 医生列表
     */
    @Override
    public BaseResponse<List<DoctorBasicRespVO>> getBusinessByDocIdsAndServiceCode(@RequestBody DoctorBusinessListReqVo businessDoctorListReqVo) {
        // Accepts DoctorBusinessListReqVo, not the BusinessDoctorListReqVo that its parameter name
        // suggests.
        return doctorWorkInfoService.getBusinessByDocIdsAndServiceCode(businessDoctorListReqVo);
    }

    /**
     * 查询医生是否开通服务
     *
     * @param doctorId    医生id
     * @param serviceCode 服务代码
     * @return true(已开通)或者false(未开通)
     */
    @Override
    public BaseResponse<Boolean> checkDoctorService(Long doctorId, String serviceCode) {
        // Direct-argument variant of checkDoctorServiceByCode above; the result is passed through
        // unchanged.
        return doctorWorkInfoService.checkDoctorService(doctorId, serviceCode);
    }

    /**
     * 查询医生复诊是否开通或关闭
     *
     * @param doctorIds 医生id集合
     * @param organId   机构id
     * @return
     */
    @ApiOperation(value = "根据医生id集合查询医生复诊服务状态", notes = "复诊服务逻辑与其他服务不同,单独实现")
    @GetMapping("/getDocReExaminationStatusByIds")
    public BaseResponse<List<DocWorkServiceVo>> getDocReExaminationServiceStatus(@RequestParam(value = "doctorIds") List<Long> doctorIds,
                                                                                 @RequestParam(value = "organId") Long organId) {
        // Spring binds doctorIds from a repeated or comma-separated query parameter, and organId
        // is required alongside it.
        return doctorWorkInfoService.getDocReExaminationServiceStatus(doctorIds, organId);
    }

    /**
     * 更新医生复诊服务信息
     *
     * @param reqVO
     * @return
     */
    @ApiOperation(value = "根据医生id集合更新医生复诊服务信息", notes = "复诊服务逻辑与其他服务不同,单独实现")
    @PostMapping("/setDocReExaminationStatusByIds")
    public BaseResponse setDocReExaminationServiceInfo(@RequestBody BatchSetDocServiceReqVO reqVO) {
        // Write counterpart of getDocReExaminationServiceStatus; the body is passed to the service
        // without validation here.
        return doctorWorkInfoService.setDocReExaminationServiceInfo(reqVO);
    }



    /**
     * 批量设置医生服务
     *
     * @param batchSetDoctorServiceInfoReq 批量设置入参
     * @return 批量设置结果
     */
    @PostMapping("/batchSetDocService")
    @ApiOperation(value = "批量设置医生服务")
    public BaseResponse batchSetDocService(@RequestBody BatchSetDoctorServiceInfoReq batchSetDoctorServiceInfoReq) {
        // Guards against an empty work-id list before any update. The list itself must be present,
        // since calling isEmpty on a null list throws NullPointerException.
        if (batchSetDoctorServiceInfoReq.getDoctorWorkIds().isEmpty()){
            return BaseResponse.error(EHErrorEnum.PARAM_CHECK_FAILD);
        }
        return doctorWorkInfoService.batchSetDocService(batchSetDoctorServiceInfoReq);
    }

}
