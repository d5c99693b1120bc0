/*
 * REST endpoints under /sittingDeptConfig for listing, adding, batch-adding and deleting doctor
 * sitting-department configuration. Each handler passes its input straight to
 * SittingDeptConfigService and wraps the outcome in BaseResponse, so all business rules live in
 * the service. The three body-based endpoints are marked @Validated, so Spring checks the request
 * object's constraints before the service is called. Deletion is keyed by a workplaces-info id
 * sent as a request parameter rather than a body.
 */
package com.garretro.doctor.controller;

import com.elrivia.basedata.api.vo.AddSittingDeptConfigReqVO;
import com.elrivia.basedata.api.vo.BatchAddSittingDeptConfigReqVO;
import com.elrivia.basedata.api.vo.SittingDeptConfigReqVO;
import com.elrivia.basedata.api.vo.SittingDeptConfigRespVO;
import com.garretro.doctor.service.SittingDeptConfigService;
import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @desc 医生坐诊科室配置
 */
@RestController
@RequestMapping("/sittingDeptConfig")
@Api(tags = "医生坐诊科室配置相关")
public class SittingDeptConfigController {

    /**
     * The only collaborator, injected by Spring; the controller holds no other state, so every
     * endpoint's behaviour comes from this service.
     */
    @Autowired
    private SittingDeptConfigService sittingDeptConfigService;

    /**
     * @desc 查询医生坐诊科室配置列表
     */
    @ApiOperation(value = "查询医生坐诊科室配置列表", notes = "查询医生坐诊科室配置列表")
    @RequestMapping(value = "/findSittingDeptConfigPage", method = RequestMethod.POST)
    public BaseResponse<PageResult<SittingDeptConfigRespVO>> findSittingDeptConfigPage(@RequestBody @Validated SittingDeptConfigReqVO sittingDeptConfigReqVO) {
        // The service builds the page itself from the validated request, and the result is
        // returned unchanged inside a success response.
        PageResult<SittingDeptConfigRespVO> pageResult = sittingDeptConfigService.findSittingDeptConfigPage(sittingDeptConfigReqVO);
        return BaseResponse.success(pageResult);
    }

    /**
     * @desc 添加医生坐诊科室配置
     */
    @ApiOperation(value = "添加医生坐诊科室配置", notes = "添加医生坐诊科室配置")
    @RequestMapping(value = "/addSittingDeptConfig", method = RequestMethod.POST)
    public BaseResponse addSittingDeptConfig(@RequestBody @Validated AddSittingDeptConfigReqVO addSittingDeptConfigReqVO) {
        // Nothing is returned to the caller beyond success; an exception from the service replaces
        // this success response.
        sittingDeptConfigService.addSittingDeptConfig(addSittingDeptConfigReqVO);
        return BaseResponse.success();
    }

    /**
     * @desc 批量添加医生坐诊科室配置
     */
    @ApiOperation(value = "批量添加医生坐诊科室配置", notes = "批量添加医生坐诊科室配置")
    @RequestMapping(value = "/batchAddSittingDeptConfig", method = RequestMethod.POST)
    public BaseResponse batchAddSittingDeptConfig(@RequestBody @Validated BatchAddSittingDeptConfigReqVO batchAddSittingDeptConfigReqVO) {
        // The batch request goes to the service as a single object, so any splitting into
        // individual records happens there.
        sittingDeptConfigService.batchAddSittingDeptConfig(batchAddSittingDeptConfigReqVO);
        return BaseResponse.success();
    }

    /**
     * @desc 根据医生坐诊机构ID删除医生坐诊科室配置
     */
    @ApiOperation(value = "删除医生坐诊科室配置", notes = "删除医生坐诊科室配置")
    @RequestMapping(value = "/deleteByWorkplacesInfoId", method = RequestMethod.POST)
    public BaseResponse deleteByWorkplacesInfoId(@RequestParam("workplacesInfoId") Long workplacesInfoId) {
        // The id comes from a required query or form parameter, so Spring rejects a request
        // without it before this line runs.
        sittingDeptConfigService.deleteByWorkplacesInfoId(workplacesInfoId);
        return BaseResponse.success();
    }

}
