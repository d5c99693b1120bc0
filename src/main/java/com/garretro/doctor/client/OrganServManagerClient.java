package com.garretro.doctor.client;

import com.elrivia.basedata.api.vo.OrganServicePageReqVO;
import com.elrivia.basedata.api.vo.OrganServicePageResqVO;
import com.garretro.doctor.client.fallback.OrganServManagerFallback;
import com.tormeria.framework.response.BaseResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * @ClassName OrganServManagerClient
 */
@FeignClient(name = "cloud-doctor-basedata",fallbackFactory = OrganServManagerFallback.class)
public interface OrganServManagerClient {
    /**
     *机构服务信息分页查询
     * @param request
     * @return
     */
    @RequestMapping(value = "/organ_service/get_organ_service_info_page", method = RequestMethod.POST)
    BaseResponse<OrganServicePageResqVO> getOrganServiceInfoIteration(@RequestBody OrganServicePageReqVO request);
}
