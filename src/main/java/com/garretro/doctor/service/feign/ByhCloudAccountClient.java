/*
 * Declarative HTTP client, resolved by the service name doctoruser-service, that posts to an
 * account endpoint to set an app code on the accounts of the listed doctors. Both the code and the
 * doctor ids travel as request parameters rather than as a request body.
 */
package com.garretro.doctor.service.feign;

import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "doctoruser-service")
public interface ByhCloudAccountClient {
    /**
     * 更新账户的appcode
     * @param appCode
     * @param doctorIds
     * @return
     */
    @PostMapping("/cloudaccount/account/appcode/update")
    @ApiOperation(value = "更新账户的appcode", httpMethod = "POST", notes = "更新账户的appcode")
    BaseResponse<Object> updateAccountAppCode(@RequestParam("appCode") String appCode,@RequestParam("doctorIds") List<String> doctorIds);


}
