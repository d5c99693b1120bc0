/*
 * Serves one POST endpoint, /patient/info/getPatientDetail, which validates a PatientDetailReqVO
 * and returns the patient detail, covering visit and medication records per its operation label,
 * as built by PatientInfoService.
 */
package com.garretro.doctor.controller;

import com.garretro.doctor.pojo.vo.PatientDetailInfoVO;
import com.garretro.doctor.pojo.vo.PatientDetailReqVO;
import com.garretro.doctor.service.PatientInfoService;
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
 * @描述：患者详情
 */

@Api(tags = "患者详情")
@RequestMapping("/patient/info")
@RestController
public class PatientInfoController {

    /**
     * Injected by type; the controller keeps no other state.
     */
    @Autowired
    private PatientInfoService patientInfoService;

    @ApiOperation("获取患者详情-就诊记录、用药记录")
    @PostMapping("/getPatientDetail")
    public BaseResponse<PatientDetailInfoVO> getPatientDetail(@RequestBody @Validated PatientDetailReqVO reqVO) {
        return patientInfoService.getPatientDetail(reqVO);
    }


}
