/*
 * Serves one POST endpoint, /patient/evaluation/listEvaluation, which validates a
 * PatientEvaluationDTO body and returns the evaluation response built by PatientEvaluationService
 * unchanged.
 */
package com.garretro.doctor.controller;

import com.elrivia.basedata.api.dto.PatientEvaluationDTO;
import com.garretro.doctor.pojo.vo.EvaluationRspVO;
import com.garretro.doctor.service.PatientEvaluationService;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @描述：患者评价
 */
@Api(tags = "患者评价")
@RestController
@RequestMapping("/patient/evaluation")
public class PatientEvaluationController {

    /**
     * Injected by type; the controller's only state.
     */
    @Autowired
    private PatientEvaluationService patientEvaluationService;

    /**
     * 获取评价信息列表
     * @param dto
     * @return
     */
    @ApiOperation("获取评价信息列表")
    @PostMapping("/listEvaluation")
    BaseResponse<EvaluationRspVO> listEvaluation(@RequestBody @Validated PatientEvaluationDTO dto) {
        // Bean validation has already run because of @Validated, so a failing body never reaches
        // the service.
        return patientEvaluationService.listEvaluation(dto);
    }
}
