/*
 * Implements the custom department classification API. It creates, updates, deletes and lists an
 * organization's classifications, and it attaches departments to them or removes them, each step
 * delegated to the classification service. Save and update return the service's own response.
 * Delete, list and the two association calls wrap the call in BaseResponse.success, so they report
 * success unless the service throws. Request bodies marked @Validated are checked before any
 * service call.
 */
package com.garretro.doctor.controller;

import com.elrivia.basedata.api.DeptCustomClassifyApi;
import com.elrivia.basedata.api.vo.BatchAssociatedDeptReqVO;
import com.elrivia.basedata.api.vo.DeptCustomClassifyVO;
import com.elrivia.basedata.api.vo.RemoveAssociatedDeptReqVO;
import com.elrivia.basedata.api.vo.SaveDeptCustomClassifyReqVO;
import com.elrivia.basedata.api.vo.UpdateDeptCustomClassifyReqVO;
import com.garretro.doctor.service.DeptCustomClassifyService;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.Api;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @describe 自定义科室分类管理
 */
@RestController
@Api(tags = "自定义科室分类接口")
public class DeptCustomClassifyController implements DeptCustomClassifyApi {

    /**
     * The only collaborator; the controller holds no other state.
     */
    @Autowired
    private DeptCustomClassifyService deptCustomClassifyService;

    /**
     * 新建
     * @return
     */
    @Override
    public BaseResponse saveDeptCustomClassify(@RequestBody @Validated SaveDeptCustomClassifyReqVO saveDeptCustomClassifyReqVO) {
        return deptCustomClassifyService.save(saveDeptCustomClassifyReqVO);
    }

    /**
     * 更新
     * @return
     */
    @Override
    public BaseResponse updateDeptCustomClassify(@RequestBody @Validated UpdateDeptCustomClassifyReqVO updateDeptCustomClassifyReqVO) {
        return deptCustomClassifyService.update(updateDeptCustomClassifyReqVO);
    }

    /**
     * 删除
     * @param id
     * @return
     */
    @Override
    public BaseResponse deleteById(@RequestParam(name = "id") String id) {
        // The id stays a String. Any value the service returns is ignored, so the response is
        // success whenever no exception is thrown.
        deptCustomClassifyService.deleteById(id);
        return BaseResponse.success();
    }

    /**
     * 查询机构下所有分类
     * @param organId
     * @return
     */
    @Override
    public BaseResponse<List<DeptCustomClassifyVO>> findByOrganId(@RequestParam(name = "organId") String organId) {
        // organId is taken as a String and passed unchanged; the service's list is wrapped even
        // when it is empty.
        List<DeptCustomClassifyVO> deptCustomClassifyVOList = deptCustomClassifyService.findByOrganId(organId);
        return  BaseResponse.success(deptCustomClassifyVOList);
    }

    /**
     * 批量关联分类类别
     * @param batchAssociatedDeptReqVO
     * @return
     */
    @Override
    public BaseResponse batchAssociatedDept(@RequestBody @Validated BatchAssociatedDeptReqVO batchAssociatedDeptReqVO) {
        // The body is validated before the call, and success is reported as soon as the service
        // returns without throwing.
        deptCustomClassifyService.batchAssociatedDept(batchAssociatedDeptReqVO);
        return BaseResponse.success();
    }

    /**
     * 取消分类类别的关联
     * @param removeAssociatedDeptReqVO
     * @return
     */
    @Override
    public BaseResponse removeAssociatedDept(@RequestBody @Validated RemoveAssociatedDeptReqVO removeAssociatedDeptReqVO) {
        // As with batch association, completing the call without an exception is the only
        // condition for success.
        deptCustomClassifyService.removeAssociatedDept(removeAssociatedDeptReqVO);
        return BaseResponse.success();
    }
}
