/*
 * Declares the organization service settings routes under the /organ_service prefix: a GET that
 * returns an organization's service configuration list, and a POST that returns it one page at a
 * time. Both Java methods are named getOrganServiceInfoIteration and are told apart by parameter
 * type, Long versus OrganServicePageReqVO, while their URL paths differ.
 */
package com.elrivia.basedata.api;

import com.elrivia.basedata.api.vo.OrganServiceIterationVo;
import com.elrivia.basedata.api.vo.OrganServicePageReqVO;
import com.elrivia.basedata.api.vo.OrganServicePageResqVO;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * @Description: 医院服务设置 (implemented by OrganServiceController)
 */
@RequestMapping("/organ_service")
@Api(tags = "医院服务设置")
public interface OrganServiceApi {

    @ApiOperation(value = "医院服务配置(V2)")
    @GetMapping("/getOrganServiceInfoIteration")
    BaseResponse<List<OrganServiceIterationVo>> getOrganServiceInfoIteration(@RequestParam("organId") Long organId);

    /**
     * ClientExample calls this route through OrganServManagerClient with organId, pageNum 1 and
     * pageSize 10.
     */
    @ApiOperation(value = "医院服务配置列表(分页)")
    @PostMapping("/get_organ_service_info_page")
    BaseResponse<OrganServicePageResqVO> getOrganServiceInfoIteration(@RequestBody OrganServicePageReqVO reqVO);
}
