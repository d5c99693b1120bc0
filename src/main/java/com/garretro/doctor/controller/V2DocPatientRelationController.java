/*
 * Patient–doctor relationship endpoints under /v2/patient/relation: a patient follows a doctor via
 * a scanned code, a doctor is followed automatically, and a doctor-team tree is built for an
 * appCode. Each handler forwards to V2DocPatientRelationService and returns its BaseResponse
 * unchanged. The two POST bodies are checked with @Validated before the service runs.
 */
package com.garretro.doctor.controller;

import com.garretro.doctor.pojo.dto.BaseTree;
import com.garretro.doctor.pojo.vo.FocusDoctorVO;
import com.garretro.doctor.pojo.vo.PatientAttentionVO;
import com.garretro.doctor.pojo.vo.PatientRelationVO;
import com.garretro.doctor.service.V2DocPatientRelationService;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/v2/patient/relation")
@Api(tags = "示例医院医患关系管理")
public class V2DocPatientRelationController {

    /**
     * Sole dependency, injected by Spring; all relation logic and response building happen in this
     * service.
     */
    @Autowired
    private V2DocPatientRelationService v2DocPatientRelationService;

    @PostMapping("/saveRelation")
    @ApiOperation("患者扫码关注医生")
    public BaseResponse<PatientRelationVO> saveRelation(@RequestBody @Validated PatientAttentionVO reqVO) {
        // Returns a PatientRelationVO describing the relation the service recorded for the
        // validated scan request.
        return v2DocPatientRelationService.saveRelation(reqVO);
    }

    @PostMapping("/focusDoctor")
    @ApiOperation("自动关注医生")
    public BaseResponse<String> focusDoctor(@RequestBody @Validated FocusDoctorVO reqVO) {
        // Unlike saveRelation, only a String result is returned to the caller.
        return v2DocPatientRelationService.focusDoctor(reqVO);
    }

    @GetMapping("/getDoctorTeamTree")
    @ApiOperation("获取医生团队树形信息")
    public BaseResponse<List<BaseTree>> getDoctorTeamTree(@RequestParam("appCode") String appCode) {
        // appCode is required, so Spring rejects a request without it; the service returns the
        // tree as a list of BaseTree roots.
        return v2DocPatientRelationService.getDoctorTeamTree(appCode);
    }
}
