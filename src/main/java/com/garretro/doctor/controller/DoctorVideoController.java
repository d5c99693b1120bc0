/*
 * A single endpoint that passes an app code and a search string to DoctorVideoService and returns
 * its untyped result.
 */
package com.garretro.doctor.controller;

import com.garretro.api.DoctorVideoApi;
import com.garretro.doctor.service.DoctorVideoService;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.Api;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = {"医生会议"})
public class DoctorVideoController implements DoctorVideoApi {

    @Resource
    private DoctorVideoService doctorVideoService;

    // Both parameters are required, and the Object payload type leaves the response shape to the
    // service.
    @Override
    public BaseResponse<Object> detail(@RequestParam("appCode") String appCode,
                                       @RequestParam("searchParam") String searchParam) {
        return doctorVideoService.detail(appCode, searchParam);
    }

}
