package com.garretro.api;

import com.garretro.api.pojo.vo.DoctorRespVO;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * @Description: 医生详情信息 - the API of the other platform service doctoruser-service, not of this one.
 * It is the Feign contract that ByhDoctorDetailInfoClient (@FeignClient "doctoruser-service") extends;
 * no controller here implements it. It has no type-level @RequestMapping, so Spring MVC does not take
 * the Feign client for a handler and none of its paths is mapped in this service.
 */
@Api(tags = "医生详情信息")
public interface DoctorDetailInfoApi {

    /**
     * Called through the Feign client as a GET with organId in the query string. The path must
     * match the one doctoruser-service serves, because nothing in this service maps it.
     */
    @ApiOperation(value = "查询医院下二次审核(未认证)的医生")
    @GetMapping("/getSecondAuditDoctors")
    BaseResponse<List<DoctorRespVO>> getSecondAuditDoctors(@RequestParam("organId") String organId);
}
