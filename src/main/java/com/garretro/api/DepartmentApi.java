/*
 * Declares the department query and sync routes under /department. Most are POST endpoints that
 * read a JSON request object and return department lists wrapped in BaseResponse. Because the
 * class prefix is prepended, listOrganDept answers at /department/department/listOrganDept. Only
 * getHotDepartmentList is a GET, and it takes the organization id from the query string.
 */
package com.garretro.api;

import com.garretro.api.pojo.base.dto.OrganCodeReq;
import com.garretro.api.pojo.base.dto.OrganIdReq;
import com.garretro.api.pojo.base.dto.dept.FetchAdvisoryDeptReq;
import com.garretro.api.pojo.base.dto.dept.SynHisDeptReq;
import com.garretro.api.pojo.base.entity.DepartmentEntity;
import com.garretro.api.pojo.base.vo.FetchAdvisoryDeptRes;
import com.garretro.api.pojo.base.vo.doctor.OrganDeptInfoVO;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * @Description: 科室
 */
@RequestMapping(value = "/department")
public interface DepartmentApi {

    /**
     * 查询医院热门科室
     */
    @ApiOperation(value = "查询热门科室", notes = "查询热门科室")
    @RequestMapping(value = "/queryPopDept", method = RequestMethod.POST)
    BaseResponse<List<DepartmentEntity>> findPopByOrganCode(@RequestBody OrganCodeReq organId);

    /**
     * Although the argument is named organId, it is the whole OrganIdReq read from the request
     * body, not a bare id.
     */
    @ApiOperation(value = "医院科室列表", notes = "根据医院查出所有科室列表")
    @RequestMapping(value = "/listAllOrganDept", method = RequestMethod.POST)
    BaseResponse<List<DepartmentEntity>> listAllOrganDept(@RequestBody OrganIdReq organId);

    /**
     * 根据机构查询
     * @param req: 机构
     * @return: List<FetchAdvisoryDeptRes>
     */
    @ApiOperation(value = "获取在线咨询（门诊）首页科室列表", notes = "根据机构查询")
    @RequestMapping(value = "/fetchAdvisoryDept", method = RequestMethod.POST)
    BaseResponse<List<FetchAdvisoryDeptRes>> fetchAdvisoryDept(@RequestBody FetchAdvisoryDeptReq req);

    /**
     * 医院科室列表(一级科室和医院详细科室)
     */
    @ApiOperation(value = "医院科室列表(一级科室和医院详细科室)", notes = "根据医院查出所有科室列表")
    @RequestMapping(value = "/department/listOrganDept", method = RequestMethod.POST)
    BaseResponse<List<OrganDeptInfoVO>> listOrganDept(@RequestBody OrganIdReq organId);


    /**
     * The Object payload means this contract does not describe what a sync returns. All of its
     * input comes from SynHisDeptReq.
     */
    @ApiOperation(value = "同步his科室code到医院科室", notes = "根据医院名称同步")
    @PostMapping(value = "/synchronizeHisDeptInfo")
    BaseResponse<Object> synchronizeHisDeptInfo(@RequestBody SynHisDeptReq req);

    /**
     * organId is required by default and Spring converts it to Long, so a missing or non-numeric
     * value is rejected before the method runs.
     */
    @ApiOperation(value = "查询医院热门儿科室集合")
    @GetMapping(value = "/getHotDepartmentList")
    BaseResponse<List<DepartmentEntity>> getHotDepartmentList(@RequestParam("organId") Long organId);

}
