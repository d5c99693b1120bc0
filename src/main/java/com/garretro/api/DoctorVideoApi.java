/*
 * Exposes a single GET endpoint under /doctor_video, tagged for doctor meetings, that returns
 * doctor information looked up by an app code and a search parameter.
 */
package com.garretro.api;

import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/doctor_video")
@Api(tags = "医生会议")
public interface DoctorVideoApi {
    /**
     * Both appCode and searchParam are required query parameters, so Spring rejects a request that
     * lacks either. The payload is typed as Object, leaving its shape unfixed by this contract.
     */
    @ApiOperation(value = "医生信息",notes = "医生信息")
    @ApiImplicitParams(value ={
            @ApiImplicitParam(name = "appCode" , value = "appCode", required = true, dataType = "String",paramType = "query"),
            @ApiImplicitParam(name = "searchParam" , value = "searchParam", required = true, dataType = "String",paramType = "query")
    })
    @GetMapping("/detail")
    BaseResponse<Object> detail(@RequestParam(value = "appCode") String appCode, @RequestParam("searchParam") String searchParam);
}
