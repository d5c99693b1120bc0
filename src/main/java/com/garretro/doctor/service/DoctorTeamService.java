/*
 * Contract for managing doctor teams: saving or updating teams, paging and listing them, reading
 * their details, removing members, enabling, disabling or deleting teams, and checking whether a
 * doctor is a leader or a receiver. Results come wrapped in the framework BaseResponse. Many
 * methods return it without a type argument, so callers must know the payload shape from the
 * implementation. Parallel variants sit side by side, such as saveOrUpdate and saveOrUpdatenew,
 * getPersonTeam and getPersonTeamNew, and getList and getListNew. Each variant takes different
 * request types, drawn from the garretro and elrivia API packages.
 */
package com.garretro.doctor.service;

import com.elrivia.basedata.api.dto.DoctorTeamServiceDTO;
import com.elrivia.basedata.api.vo.DoctorLabelVO;
import com.elrivia.basedata.api.vo.DoctorTeamInfoDTO;
import com.elrivia.basedata.api.vo.DoctorTeamInfoDetailReq;
import com.elrivia.basedata.api.vo.DoctorTeamInfoDetailVO;
import com.elrivia.basedata.api.vo.DoctorTeamListNewReqVO;
import com.elrivia.basedata.api.vo.DoctorTeamServiceVO;
import com.elrivia.basedata.api.vo.UpdateDocTeamServiceVO;
import com.garretro.api.pojo.base.query.BusinessDoctorPageQuery;
import com.garretro.api.pojo.vo.basedata.doctor.DoctorProfessionListReqVO;
import com.garretro.api.pojo.vo.basedata.doctor.DoctorTeamInfoVO;
import com.garretro.api.pojo.vo.basedata.doctor.DoctorTeamListReqVO;
import com.garretro.api.pojo.vo.basedata.doctor.DoctorTeamListResVO;
import com.garretro.api.pojo.vo.basedata.doctor.DoctorTeamMemberDelVO;
import com.garretro.api.pojo.vo.basedata.doctor.TeamLeaderInfoVO;
import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;

import java.util.List;
import java.util.Map;

public interface DoctorTeamService {
    /**
     * 团队保存/修改
     * @param teamInfo
     */
    BaseResponse saveOrUpdate(DoctorTeamInfoVO teamInfo);

    /**
     * 团队数据列表
     * @param reqVO
     */
    BaseResponse<PageResult<DoctorTeamListResVO>> getList(DoctorTeamListReqVO reqVO);

    /**
     * 团队详情
     * @param teamId
     */
    BaseResponse<DoctorTeamInfoVO> getDetail(Long teamId);

    /**
     * 删除团队成员
     */
    BaseResponse deleteMember(DoctorTeamMemberDelVO delVO);

    /**
     * 查看是不是组长
     * @param doctorId
     * @param teamId
     */
    BaseResponse isTeamLeader(Long doctorId, Long teamId);

    /**
     * 查询医生职业下拉列表
     */
    BaseResponse doctorProfessionList(DoctorProfessionListReqVO reqVO);

    /**
     * 查询组长职业下拉列表
     */
    BaseResponse leaderProfessionList(DoctorProfessionListReqVO reqVO);

    /**
     * 查询个人团队列表
     * @param doctorId
     */
    BaseResponse getPersonTeam(Long doctorId);

    /**
     * 是不是接收人
     * @param doctorId
     * @param teamId
     */
    BaseResponse isTeamReceiver(Long doctorId, Long teamId);

    /**
     * 编辑个人团队分数
     * @param doctorId
     * @param teamId
     */
    BaseResponse editTeamScore(Long doctorId, Long teamId);
    /*
     * @Description 分页查询团队列表信息-用于业务分组团队列表
     */
    BaseResponse getBusinessDoctorTeamPage(BusinessDoctorPageQuery query);

    //获取团队详情信息，包括组长、开设业务组、业务配置信息
    BaseResponse getBusinessDoctorTeamDetail(Long teamId);

    //查询团队列表
    BaseResponse<List<TeamLeaderInfoVO>> getBusinessDoctorTeamList(Long teamId);

    /**
     * 获取团队列表数据--new
     * @param reqVO
     */
    BaseResponse<Map<String, Object>> getListNew(DoctorTeamListNewReqVO reqVO);

    /**
     * Takes only the team id, unlike getDetailInfo, which also needs a service code. It returns an
     * untyped BaseResponse, so this signature does not fix the payload shape.
     */
    BaseResponse getBusinessDoctorTeamDetailinfo(Long teamId);

    /**
     * 团队详情
     * @param teamId
     */
    BaseResponse<DoctorTeamInfoDetailVO> getDetailInfo(Long teamId,String serviceCode);

    /**
     * 保存团队信息
     * @param teamInfo
     */
    BaseResponse saveOrUpdatenew(DoctorTeamInfoDTO teamInfo);

    /**
     * Takes the same doctor id parameter as getPersonTeam and also returns an untyped
     * BaseResponse; nothing in the interface states how the two payloads differ.
     */
    BaseResponse getPersonTeamNew(Long doctorId);

    /**
     * 删除团队
     * @param teamId
     */
    BaseResponse delete(Long teamId);

    /**
     * 启用,停用团队
     * @param teamId
     */
    BaseResponse changeUsable(Long teamId,Integer usable);

    /**
     * Takes no arguments, so at this level the label list cannot be filtered by doctor, team or
     * organization.
     */
    BaseResponse<List<DoctorLabelVO>> listLabel();

    /**
     * Reads the team service settings selected by a DoctorTeamServiceVO and returns them as a list
     * of DoctorTeamServiceDTO items.
     */
    BaseResponse<List<DoctorTeamServiceDTO>> getDoctorTeamService(DoctorTeamServiceVO docTeamServiceVO);

    /**
     * Write counterpart of getDoctorTeamService; its untyped BaseResponse carries whatever status
     * the implementation reports.
     */
    BaseResponse updateDoctorTeamService(UpdateDocTeamServiceVO docTeamServiceVO);

    /**
     * 医生团队列表(含详情)：按医院/平台与科室筛选团队，逐个给出团队详情
     * @param reqVO 筛选条件
     */
    BaseResponse<List<DoctorTeamInfoDetailVO>> getListDetail(DoctorTeamInfoDetailReq reqVO);

    /**
     * 查询某医院医生所在所有团队的团队长
     * @param doctorId 医生id
     * @param organId 医院id
     */
    BaseResponse<List<Long>> getTeamLeadersByDoctor(Long doctorId, Long organId);
}
