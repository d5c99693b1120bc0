/*
 * Exposes endpoints under /relation_group for a doctor's follow groups: add, list, rename, delete,
 * reorder, and fetch the default and chronic-disease groups. Every handler delegates to
 * DocRelationGroupService and returns that service's BaseResponse unchanged on the normal path, so
 * success and error shapes come from the service. Two families of handlers sit side by side: the
 * original ones and the patient-report ("NEW") ones, which call separate service methods. Most NEW
 * handlers add either @Validated bodies or explicit null checks that return BaseResponse.error
 * before the service is reached. The controller keeps no state besides the injected service.
 */
package com.garretro.doctor.controller;

import com.garretro.doctor.pojo.vo.DeleteRelationGroupReq;
import com.garretro.doctor.pojo.vo.DocRelationGroupReqVo;
import com.garretro.doctor.pojo.vo.DocRelationGroupRespVo;
import com.garretro.doctor.pojo.vo.EditRelationGroupReq;
import com.garretro.doctor.pojo.vo.SortRelationGroupReqVo;
import com.garretro.doctor.service.DocRelationGroupService;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 医生关注分组的controller
 */
@RestController
@RequestMapping("/relation_group")
@Api(tags = "医生关注分组")
public class DocRelationGroupController {

    private static final Logger log = LoggerFactory.getLogger(DocRelationGroupController.class);

    @Autowired
    private DocRelationGroupService docRelationGroupService;
    /**
     * @Description 添加医生关注分组
     */
    @ApiOperation("添加医生关注分组")
    @PostMapping("/add_doc_relation_group")
    public BaseResponse<DocRelationGroupRespVo> addDocRelationGroup(@RequestBody DocRelationGroupReqVo docRelationGroupReqVo) {
        // Unlike addDocRelationGroupNew, this body is not annotated @Validated, so constraints on
        // DocRelationGroupReqVo are not enforced before the service call.
        return docRelationGroupService.addDocRelationGroup(docRelationGroupReqVo);
    }

    /**
     * @Description 查询医生关注分组集合
     */
    @ApiOperation("查询医生关注分组集合")
    @GetMapping("/get_doc_relation_group_list")
    public BaseResponse<List<DocRelationGroupRespVo>> getDocRelationGroupList(@RequestParam("doctorId") Long doctorId,
                                                                              @RequestParam("appCode") String appCode) {
        // Unlike the NEW list endpoint, there are no explicit null checks here, and both
        // parameters go straight to the service.
        return docRelationGroupService.getDocRelationGroupList(doctorId, appCode);
    }

    /**
     * @Description 删除医生关注分组
     */
    @ApiOperation("删除医生关注分组")
    @PostMapping("/delete_doc_relation_group")
    public BaseResponse deleteDocRelationGroup(@RequestParam("groupId") Long groupId) {
        // groupId arrives as a request parameter even though the method is POST.
        return docRelationGroupService.deleteDocRelationGroup(groupId);
    }

    /**
     * @Description 修改分组名称
     */
    @ApiOperation("修改分组名称")
    @PostMapping("/update_relation_group_name_")
    public BaseResponse updateRelationGroupName(@RequestBody EditRelationGroupReq editRelationGroupReq) {
        // The request is split into groupId and groupName for the service, and without @Validated
        // a null id or name reaches the service as is.
        return docRelationGroupService.updateRelationGroupName(editRelationGroupReq.getGroupId(), editRelationGroupReq.getGroupName());
    }

    /**
     * @Description 添加患者报到医生分组 NEW
     */
    @ApiOperation("患者报到-添加医生关注分组")
    @PostMapping("/add_doc_relation_group_new")
    public BaseResponse<DocRelationGroupRespVo> addDocRelationGroupNew(@Validated @RequestBody DocRelationGroupReqVo docRelationGroupReqVo) {
        return docRelationGroupService.addDocRelationGroupNew(docRelationGroupReqVo);
    }

    /**
     * @Description 查询患者报到医生分组的group集合 NEW
     */
    @ApiOperation("患者报到-查询医生关注分组集合")
    @GetMapping("/get_doc_relation_group_list_new")
    public BaseResponse<List<DocRelationGroupRespVo>> getDocRelationGroupListNew(@RequestParam("doctorId") Long doctorId,
                                                                                 @RequestParam("appCode") String appCode) {
        // Only null is rejected, so an empty appCode string passes and is sent to the service.
        // doctorId is checked first, so when both are null the caller sees only the doctor ID
        // message.
        if (Objects.isNull(doctorId)){
            return BaseResponse.error("医生ID不能为空");
        }
        if (Objects.isNull(appCode)){
            return BaseResponse.error("appCode不能为空");
        }
        return docRelationGroupService.getDocRelationGroupListNew(doctorId, appCode);
    }

    /**
     * @Description 删除患者报到分组 NEW
     */
    @ApiOperation("患者报到-删除医生关注分组")
    @PostMapping("/delete_doc_relation_group_new")
    public BaseResponse deleteDocRelationGroupNew(@RequestParam("groupId") Long groupId) {
        // This calls the same service method as the v2 endpoint below, but takes groupId as a
        // query parameter and does no null check of its own.
        return docRelationGroupService.deleteDocRelationGroupNew(groupId);
    }

    /**
     * @Description 删除患者报到分组 NEW
     */
    @ApiOperation("患者报到-删除医生关注分组")
    @PostMapping("/v2/delete_doc_relation_group_new")
    public BaseResponse deleteDocRelationGroupv2(@RequestBody DeleteRelationGroupReq deleteRelationGroupReq) {
        // The v2 variant reads groupId from a JSON body, and a null groupId returns an error
        // response without calling the service.
        if (Objects.isNull(deleteRelationGroupReq.getGroupId())){
            return BaseResponse.error("分组ID不能为空");
        }
        return docRelationGroupService.deleteDocRelationGroupNew(deleteRelationGroupReq.getGroupId());
    }

    /**
     * @Description 修改分组名称 NEW
     */
    @ApiOperation("患者报到-修改分组名称")
    @PostMapping("/update_relation_group_name_new")
    public BaseResponse updateRelationGroupNameNew(@Validated @RequestBody EditRelationGroupReq editRelationGroupReq) {
        // @Validated applies the request's bean constraints before this call, unlike the older
        // rename endpoint that calls updateRelationGroupName.
        return docRelationGroupService.updateRelationGroupNameNew(editRelationGroupReq.getGroupId(), editRelationGroupReq.getGroupName());
    }

    /**
     * @Description 修改分组排序 NEW
     */
    @ApiOperation("患者报到-修改分组排序")
    @PostMapping("/sort_relation_group")
    public BaseResponse sortRelationGroup(@Validated @RequestBody SortRelationGroupReqVo sortRelationGroupReqVo) {
        // Only groupIdList is forwarded, so the service receives the ids in the order the request
        // lists them.
        return docRelationGroupService.sortRelationGroup(sortRelationGroupReqVo.getGroupIdList());
    }

    /**
     * @Description 获取医生默认分组
     */
    @ApiOperation("患者报到-获取医生默认分组")
    @GetMapping("/get_doctor_default_group")
    public BaseResponse getDoctorDefaultGroup(@RequestParam("doctorId") Long doctorId,
                                              @RequestParam("appCode") String appCode) {
        // The null checks follow the same order as the NEW list endpoint: doctorId before appCode,
        // and an empty appCode is not rejected.
        if (Objects.isNull(doctorId)){
            return BaseResponse.error("医生ID不能为空");
        }
        if (Objects.isNull(appCode)){
            return BaseResponse.error("appCode不能为空");
        }
        return docRelationGroupService.getDoctorDefaultGroup(doctorId, appCode);
    }

    /**
     * @Description 查询慢病管理分组信息
     */
    @ApiOperation("患者报到-查询慢病管理分组信息")
    @GetMapping("/getChronicGroup")
    public BaseResponse<DocRelationGroupRespVo> getChronicGroup(@RequestParam("doctorId") Long doctorId,
                                                                @RequestParam("appCode") String appCode) {
        // The response is typed as a single DocRelationGroupRespVo, but the error branches return
        // BaseResponse.error with a message instead of group data.
        if (Objects.isNull(doctorId)){
            return BaseResponse.error("医生ID不能为空");
        }
        if (Objects.isNull(appCode)){
            return BaseResponse.error("appCode不能为空");
        }
        return docRelationGroupService.getChronicGroup(doctorId, appCode);
    }
}
