/*
 * Declares the HTTP contract for an organization's custom department classifications: create,
 * update and delete one, list all of an organization's classifications, and link departments to or
 * unlink them from a classification. The write routes take validated JSON bodies, while delete and
 * list each take one required string query parameter. Only findByOrganId declares its payload
 * type; the others return a raw BaseResponse.
 */
package com.elrivia.basedata.api;

import com.elrivia.basedata.api.vo.BatchAssociatedDeptReqVO;
import com.elrivia.basedata.api.vo.DeptCustomClassifyVO;
import com.elrivia.basedata.api.vo.RemoveAssociatedDeptReqVO;
import com.elrivia.basedata.api.vo.SaveDeptCustomClassifyReqVO;
import com.elrivia.basedata.api.vo.UpdateDeptCustomClassifyReqVO;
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
 * @Description: 自定义科室分类接口 (implemented by DeptCustomClassifyController)
 */
@Api(tags = "自定义科室分类接口")
public interface DeptCustomClassifyApi {

    @ApiOperation(value = "新建")
    @PostMapping("/saveDeptCustomClassify")
    BaseResponse saveDeptCustomClassify(@RequestBody @Validated SaveDeptCustomClassifyReqVO saveDeptCustomClassifyReqVO);

    @ApiOperation(value = "更新")
    @PostMapping("/updateDeptCustomClassify")
    BaseResponse updateDeptCustomClassify(@RequestBody @Validated UpdateDeptCustomClassifyReqVO updateDeptCustomClassifyReqVO);

    /**
     * Delete is a GET whose id arrives as a required query parameter typed as String, not as a
     * number.
     */
    @ApiOperation(value = "删除")
    @GetMapping("/deleteById")
    BaseResponse deleteById(@RequestParam(name = "id") String id);

    @ApiOperation(value = "查询机构下所有分类")
    @GetMapping("/findByOrganId")
    BaseResponse<List<DeptCustomClassifyVO>> findByOrganId(@RequestParam(name = "organId") String organId);

    /**
     * Links every id in the body's deptIdList to the single classification named by classifyId in
     * one request.
     */
    @ApiOperation(value = "批量关联分类类别")
    @PostMapping("/batchAssociatedDept")
    BaseResponse batchAssociatedDept(@RequestBody @Validated BatchAssociatedDeptReqVO batchAssociatedDeptReqVO);

    @ApiOperation(value = "取消分类类别的关联")
    @PostMapping("/removeAssociatedDept")
    BaseResponse removeAssociatedDept(@RequestBody @Validated RemoveAssociatedDeptReqVO removeAssociatedDeptReqVO);
}
