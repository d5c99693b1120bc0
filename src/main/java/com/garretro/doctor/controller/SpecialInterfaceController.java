/*
 * Exposes one POST endpoint that looks up doctor information from a validated FindDoctorInfoReqVO.
 * It forwards the request to SpecialInterfaceService and wraps the returned list in a success
 * BaseResponse.
 */
package com.garretro.doctor.controller;

import com.garretro.doctor.pojo.vo.FindDoctorInfoReqVO;
import com.garretro.doctor.pojo.vo.FindDoctorInfoRespVO;
import com.garretro.doctor.service.SpecialInterfaceService;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 特殊接口
 *
 */
@RestController
@Api(tags = "特殊提供的接口")
@RequestMapping(value = "/special/interface")
public class SpecialInterfaceController {

    /**
     * Spring-injected service that performs the lookup; the controller adds no logic of its own.
     */
    @Autowired
    private SpecialInterfaceService specialInterfaceService;

    /**
     * @return 返回结果实体类
     * @Description 通过工号查询医生信息
     */
    @PostMapping("/findDoctorInfoByEmplCode")
    @ApiOperation(value = "通过工号查询医生信息", notes = "通过工号查询医生信息")
    public BaseResponse<List<FindDoctorInfoRespVO>> findDoctorInfoByEmplCode(@Validated @RequestBody FindDoctorInfoReqVO findDoctorInfoReqVO) {
        // A list is returned rather than a single record, so one request can yield several
        // matching doctors; whatever the service returns is passed through unchanged.
        List<FindDoctorInfoRespVO> findDoctorInfoRespVOList = specialInterfaceService.findDoctorInfoByEmplCode(findDoctorInfoReqVO);
        return BaseResponse.success(findDoctorInfoRespVOList);
    }

}
