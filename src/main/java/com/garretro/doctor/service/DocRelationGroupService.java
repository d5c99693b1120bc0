package com.garretro.doctor.service;

import com.garretro.doctor.pojo.entity.DocRelationGroupEntity;
import com.garretro.doctor.pojo.vo.DocRelationGroupReqVo;
import com.garretro.doctor.pojo.vo.DocRelationGroupRespVo;
import com.tormeria.framework.response.BaseResponse;

import java.util.List;

/**
 * 患者关注分组表(DocRelationGroup)表服务接口
 *
 */
public interface DocRelationGroupService {

    /**
     * 新增患者关注分组
     *
     * @param docRelationGroupReqVo(医生id,关注分组名称)
     */
    BaseResponse<DocRelationGroupRespVo> addDocRelationGroup(DocRelationGroupReqVo docRelationGroupReqVo);

    /**
     * 查询患者分组列表
     *
     * @param doctorId
     */
    BaseResponse<List<DocRelationGroupRespVo>> getDocRelationGroupList(Long doctorId, String appCode);

    /**
     * 删除患者关注分组
     *
     * @param groupId
     */
    BaseResponse deleteDocRelationGroup(Long groupId);

    /**
     * 修改分组名称
     *
     * @param groupId
     * @param groupName
     */
    BaseResponse updateRelationGroupName(Long groupId, String groupName);


    /**
     * 新增患者关注标签分组
     *
     * @param docRelationGroupReqVo(医生id,关注分组名称)
     */
    BaseResponse<DocRelationGroupRespVo> addDocRelationGroupNew(DocRelationGroupReqVo docRelationGroupReqVo);

    /**
     * 查询患者标签分组的列表（合并虚拟标签之后的结果）
     *
     * @param doctorId
     */
    BaseResponse<List<DocRelationGroupRespVo>> getDocRelationGroupListNew(Long doctorId, String appCode);

    /**
     * 删除患者关注标签分组
     *
     * @param groupId
     */
    BaseResponse deleteDocRelationGroupNew(Long groupId);

    /**
     * 修改标签分组名称
     *
     * @param groupId
     * @param groupName
     */
    BaseResponse updateRelationGroupNameNew(Long groupId, String groupName);

    /**
     * 标签分类排序
     *
     * @param groupIds 分组id
     */
    BaseResponse sortRelationGroup(List<Long> groupIds);

    /**
     * 查询医生的默认分组
     *
     * @param doctorId  医生
     * @param appCode 应用编码
     */
    BaseResponse<DocRelationGroupEntity> getDoctorDefaultGroup(Long doctorId, String appCode);

    /**
     * 查询医生的慢病分组
     */
    BaseResponse<DocRelationGroupRespVo> getChronicGroup(Long doctorId, String appCode);
}
