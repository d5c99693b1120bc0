/*
 * Declares a Feign client bound to the cloud-doctor-basedata service, where each method maps to a
 * POST endpoint that sends its argument as the request body and gets back a BaseResponse wrapper.
 * When a call fails, callers receive the client built by OrganizationFallback, which returns an
 * error response instead of data.
 */
package com.garretro.doctor.client;

import com.elrivia.basedata.api.vo.HospitalModel;
import com.elrivia.basedata.api.vo.OrganInfoReqVO;
import com.garretro.api.pojo.dto.organization.ListOrganDTO;
import com.garretro.doctor.client.fallback.OrganizationFallback;
import com.tormeria.framework.response.BaseResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 *机构服务Client
 **/
@FeignClient(name = "cloud-doctor-basedata",fallbackFactory = OrganizationFallback.class)
public interface OrganizationClient {

    @RequestMapping(value = "/manage/syncHomePage", method = RequestMethod.POST)
    BaseResponse<String> syncHomePage(@RequestBody HospitalModel model);

    @RequestMapping(value = "/selectOrganList", method = RequestMethod.POST)
    BaseResponse<List<OrganInfoReqVO>> selectOrganList(@RequestBody ListOrganDTO organConfigReqVO);
}
