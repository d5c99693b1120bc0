/*
 * Declares the department HTTP contract: one GET route that takes the department id as a query
 * parameter, and three POST routes that take JSON bodies marked @Validated for Spring's
 * validation. Every answer is wrapped in BaseResponse, and the interface adds no path prefix.
 */
package com.elrivia.basedata.api;

import com.elrivia.basedata.api.vo.DepartmentDetailVo;
import com.elrivia.basedata.api.vo.DepartmentRespVO;
import com.elrivia.basedata.api.vo.DeptWebPageBoxReqVO;
import com.elrivia.basedata.api.vo.GetStandDeptVo;
import com.elrivia.basedata.api.vo.UpdateDeptReqVO;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * @Description: 医院科室接口 (implemented by DepartmentController)
 */
@Api(tags = "医院科室接口")
public interface DepartmentInfoApi {

    /**
     * deptId is a required query parameter, so Spring rejects a request without it before the
     * method runs.
     */
    @ApiOperation(value = "查询科室详情")
    @GetMapping("/getDepartmentDetail")
    BaseResponse<DepartmentDetailVo> getDepartmentDetail(@RequestParam("deptId") Long deptId);

    @ApiOperation(value = "查询科室下拉框列表")
    @PostMapping("/findDeptWebPageBoxList")
    BaseResponse<List<DepartmentRespVO>> findDeptWebPageBoxList(@RequestBody @Validated DeptWebPageBoxReqVO deptWebPageBoxReqVO);

    /**
     * Returns a raw BaseResponse, so callers get no declared payload type; the same holds for
     * getByOrganIdAndHosDeptId.
     */
    @ApiOperation(value = "修改科室信息")
    @PostMapping("/updateDept")
    BaseResponse updateDept(@RequestBody @Validated UpdateDeptReqVO updateDeptReqVO);

    @ApiOperation(value = "根据医院id和医院科室id查询标准科室")
    @PostMapping("/getByOrganIdAndHosDeptId")
    BaseResponse getByOrganIdAndHosDeptId(@RequestBody @Validated GetStandDeptVo getStandDeptVo);
}
