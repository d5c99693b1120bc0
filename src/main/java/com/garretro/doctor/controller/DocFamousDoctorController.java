/*
 * Exposes the famous-doctor list over HTTP under the /docFamousDoctoe path, with one read for a
 * web page and separate doctor and department reads for a mini-program. Each handler hands its
 * organId or request body to DocFamousDoctorService and wraps the returned value in
 * BaseResponse.success. The exception is the close handler, which goes to
 * DocFamousDoctorSwitchService. Bodies marked @Validated are bean-validated by Spring before a
 * handler runs, and @RequestParam values are required by default, so a request without organId
 * fails before any service call. The controller keeps no state beyond the two injected services.
 */
package com.garretro.doctor.controller;

import com.garretro.doctor.pojo.vo.DocFamousDoctorHosDeptRespVo;
import com.garretro.doctor.pojo.vo.DocFamousDoctorRespVo;
import com.garretro.doctor.pojo.vo.DoctorInfoVO;
import com.garretro.doctor.pojo.vo.GetFamousDoctorReqVo;
import com.garretro.doctor.pojo.vo.SaveFamousDoctorOperationReqVo;
import com.garretro.doctor.service.DocFamousDoctorService;
import com.garretro.doctor.service.DocFamousDoctorSwitchService;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/docFamousDoctoe")
@Api(tags = "名医榜API")
public class DocFamousDoctorController {


    /**
     * Backs every read and save endpoint; Spring injects it, so the handlers call it without a
     * null check.
     */
    @Autowired
    private DocFamousDoctorService docFamousDoctorService;

    /**
     * Used only by closeFamousDoctor to switch the list off for one hospital.
     */
    @Autowired
    private DocFamousDoctorSwitchService docFamousDoctorSwitchService;

    /**
     * web端获取名医榜
     */
    @GetMapping("/getFamousDoctorByOrganIdToWeb")
    @ApiOperation("web端获取名医榜信息")
    BaseResponse getFamousDoctorByOrganIdToWeb( @RequestParam("organId") final Long organId){
        // Returns the whole list for one organization as a single object, unlike the mini-program
        // endpoints, which fetch doctors and departments separately.
        DocFamousDoctorRespVo famousDoctorByOrganIdToWeb = docFamousDoctorService.getFamousDoctorByOrganIdToWeb(organId);
        return BaseResponse.success(famousDoctorByOrganIdToWeb);
    }

    @PostMapping("/getFamousDoctorByOrganId")
    @ApiOperation("小程序获取名医榜医生信息")
    BaseResponse getFamousDoctorByOrganId(@RequestBody @Validated GetFamousDoctorReqVo getFamousDoctorReqVo){
        // Filter criteria come from the validated body, and whatever list the service returns,
        // including an empty one, is sent back as a success.
        List<DoctorInfoVO> famousDoctorByOrganId = docFamousDoctorService.getFamousDoctorByOrganId(getFamousDoctorReqVo);
        return BaseResponse.success(famousDoctorByOrganId);
    }


    @GetMapping("/getFamousDoctorDepyByOrganId")
    @ApiOperation("小程序获取名医榜科室信息")
    BaseResponse getFamousDoctorDepyByOrganId(@RequestParam("organId") final Long organId){
        // Departments are looked up by organId alone, independent of the doctor query above.
        List<DocFamousDoctorHosDeptRespVo> famousDoctorDeptByOrganId = docFamousDoctorService.getFamousDoctorDeptByOrganId(organId);
        return BaseResponse.success(famousDoctorDeptByOrganId);
    }


    @PostMapping("/saveFamousDoctorOperation")
    @ApiOperation("保存名医榜操作")
    BaseResponse saveFamousDoctorOperation(@RequestBody @Validated SaveFamousDoctorOperationReqVo saveFamousDoctorOperationReqVo){
        // The saved state comes back as the same DocFamousDoctorRespVo type that the web read
        // endpoint returns.
        DocFamousDoctorRespVo docFamousDoctorRespVo = docFamousDoctorService.saveFamousDoctorOperation(saveFamousDoctorOperationReqVo);
        return BaseResponse.success(docFamousDoctorRespVo);
    }


    @PostMapping("/closeFamousDoctor")
    @ApiOperation("关闭名医榜开关")
    BaseResponse closeFamousDoctor(@RequestBody @Validated SaveFamousDoctorOperationReqVo saveFamousDoctorOperationReqVo){
        // The save request type is reused here, but only organId is read; a null id produces an
        // error response and the switch service is never called.
        if(saveFamousDoctorOperationReqVo.getOrganId() == null
                || StringUtils.isEmpty(saveFamousDoctorOperationReqVo.getOrganId().toString())){
            return BaseResponse.error("医院ID不能为空");
        }
        docFamousDoctorSwitchService.closeFamousDoctor(saveFamousDoctorOperationReqVo.getOrganId());
        // Success carries a fixed message string rather than data, because no service result is
        // returned to the client.
        return BaseResponse.success("保存成功");
    }


}
