/*
 * Spring service that reads and writes doctor teams, their members and their per-team services
 * through MyBatis mappers, and returns each result wrapped in a BaseResponse. Write paths either
 * upsert members (saveOrUpdate) or delete and reinsert them (saveOrUpdatenew) after inserting or
 * updating the team row, and each runs in one transaction that is marked rollback-only when an
 * exception is caught. List endpoints use PageHelper, which must be started just before the first
 * mapper query, or they merge two queries and page in memory with PagingUtils after sorting.
 * Several read methods regroup flat mapper rows by profession or team name into fastjson arrays.
 * Most methods catch every exception, log it and return an error response rather than throwing.
 */
package com.garretro.doctor.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.elrivia.basedata.api.dto.DoctorTeamServiceDTO;
import com.elrivia.basedata.api.vo.BusinessDoctorTeamDetailinfoVo;
import com.elrivia.basedata.api.vo.DoctorLabelVO;
import com.elrivia.basedata.api.vo.DoctorTeamInfoDTO;
import com.elrivia.basedata.api.vo.DoctorTeamInfoDetailReq;
import com.elrivia.basedata.api.vo.DoctorTeamInfoDetailVO;
import com.elrivia.basedata.api.vo.DoctorTeamListNewReqVO;
import com.elrivia.basedata.api.vo.DoctorTeamMemberInfoVO;
import com.elrivia.basedata.api.vo.DoctorTeamServiceVO;
import com.elrivia.basedata.api.vo.UpdateDocTeamServiceVO;
import com.garretro.api.pojo.base.query.BusinessDoctorPageQuery;
import com.garretro.api.pojo.base.vo.doctor.DoctorTeamBasicInfoVO;
import com.garretro.api.pojo.base.vo.doctor.WorkServiceInfoVo;
import com.garretro.api.pojo.vo.basedata.doctor.BusinessDoctorTeamDetailVO;
import com.garretro.api.pojo.vo.basedata.doctor.DoctorProfessionListReqVO;
import com.garretro.api.pojo.vo.basedata.doctor.DoctorTeamInfoVO;
import com.garretro.api.pojo.vo.basedata.doctor.DoctorTeamListReqVO;
import com.garretro.api.pojo.vo.basedata.doctor.DoctorTeamListResVO;
import com.garretro.api.pojo.vo.basedata.doctor.DoctorTeamMemberDelVO;
import com.garretro.api.pojo.vo.basedata.doctor.DoctorTeamMemberVO;
import com.garretro.api.pojo.vo.basedata.doctor.DoctorTeamServiceInfoVO;
import com.garretro.api.pojo.vo.basedata.doctor.TeamEvaluationVO;
import com.garretro.api.pojo.vo.basedata.doctor.TeamLeaderInfoVO;
import com.garretro.doctor.enums.ServiceCodeEnum;
import com.garretro.doctor.mapper.DocDoctorWorkplacesMapper;
import com.garretro.doctor.mapper.DoctorTeamInfoMapper;
import com.garretro.doctor.mapper.DoctorTeamLabelMapper;
import com.garretro.doctor.mapper.DoctorTeamMemberMapper;
import com.garretro.doctor.mapper.DoctorTeamServiceInfoMapper;
import com.garretro.doctor.pojo.entity.DoctorTeamInfoEntity;
import com.garretro.doctor.pojo.entity.DoctorTeamMemberEntity;
import com.garretro.doctor.pojo.entity.DoctorTeamServiceInfoEntity;
import com.garretro.doctor.pojo.vo.DoctorProfessionListVO;
import com.garretro.doctor.pojo.vo.PersonTeamInfoVO;
import com.garretro.doctor.service.DoctorTeamService;
import com.garretro.doctor.utils.PagingUtils;
import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.util.CollectionUtils;

/**
 * Stateless apart from the injected mappers, so a single Spring bean instance serves all requests.
 */
@Service
public class DoctorTeamServiceImpl implements DoctorTeamService {

    private static final Logger log = LoggerFactory.getLogger(DoctorTeamServiceImpl.class);

    @Resource
    private DoctorTeamInfoMapper doctorTeamInfoMapper;
    @Resource
    private DoctorTeamMemberMapper doctorTeamMemberMapper;
    @Resource
    private DoctorTeamServiceInfoMapper doctorTeamServiceInfoMapper;
    /**
     * Used only by getDetailInfo, to check whether the leader and each member have a given service
     * configured.
     */
    @Resource
    private DocDoctorWorkplacesMapper docDoctorWorkplacesMapper;

    /**
     * Used only by listLabel.
     */
    @Autowired
    private DoctorTeamLabelMapper doctorTeamLabelMapper;

    /**
     * 保存团队信息
     *
     * @param param
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse saveOrUpdate(DoctorTeamInfoVO param) {
        // Team row and member rows are written in one transaction; any exception inside this block
        // rolls back both.
        try {
            DoctorTeamInfoEntity doctorTeamInfoEntity = new DoctorTeamInfoEntity();
            BeanUtils.copyProperties(param, doctorTeamInfoEntity);
            List<DoctorTeamMemberVO> memberVOList = param.getDoctorTeamMemberVOList();
            List<DoctorTeamServiceInfoVO> serviceInfoVOList = param.getDoctorTeamServiceInfoVOList();
            List<DoctorTeamMemberEntity> memberEntityList = new ArrayList<>();
            List<DoctorTeamServiceInfoEntity> serviceInfoEntityList = new ArrayList<>();
            // Holds 0L until it is replaced by the request's team id on update or by the generated
            // id on insert.
            Long teamId = 0L;
            // A non-null teamId means edit: the team row is updated in place and its id is reused
            // for the member rows.
            if (param.getTeamId() != null) {
                teamId = param.getTeamId();
                doctorTeamInfoMapper.updateOne(doctorTeamInfoEntity);
            } else {
                doctorTeamInfoMapper.insertOne(doctorTeamInfoEntity);
                // insertOne is expected to write the generated key back into the entity's id,
                // which is a String and is parsed here; a non-numeric id throws and rolls the save
                // back.
                teamId = Long.parseLong(doctorTeamInfoEntity.getId());
            }
            // Each requested member becomes an active row (status 1) bound to the team; a null
            // member list throws here and ends in the error response.
            for (DoctorTeamMemberVO memberVO : memberVOList) {
                DoctorTeamMemberEntity memberEntity = new DoctorTeamMemberEntity();
                memberEntity.setTeamId(teamId);
                memberEntity.setStatus(1);
                memberEntity.setDoctorId(memberVO.getDoctorId());
                memberEntity.setDoctorName(memberVO.getDoctorName());
                memberEntityList.add(memberEntity);
            }
            // Members are upserted rather than replaced, so members already stored and absent from
            // this request are left untouched, unlike saveOrUpdatenew, which deletes first.
            doctorTeamMemberMapper.insertListOrUpdateList(memberEntityList);
        } catch (Exception e) {
            log.error("save doctorTeamInfo error,e=", e);
            // The exception is swallowed, so @Transactional would otherwise commit; marking the
            // current transaction rollback-only undoes the team insert or update already made.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return BaseResponse.error("save doctorTeamInfo error!");
        }
        return BaseResponse.success();
    }

    /**
     * Converts member VOs into active (status 1) member entities for teamId, carrying the label id
     * as well, and appends them to memberEntityList, which the caller then inserts.
     */
    private void initParam(Long teamId, List<DoctorTeamMemberInfoVO> memberVOList, List<DoctorTeamServiceInfoVO> serviceInfoVOList, List<DoctorTeamMemberEntity> memberEntityList, List<DoctorTeamServiceInfoEntity> serviceInfoEntityList) {
        for (DoctorTeamMemberInfoVO memberVO : memberVOList) {
            DoctorTeamMemberEntity memberEntity = new DoctorTeamMemberEntity();
            memberEntity.setTeamId(teamId);
            memberEntity.setStatus(1);
            memberEntity.setDoctorId(memberVO.getDoctorId());
            memberEntity.setDoctorName(memberVO.getDoctorName());
            memberEntity.setLabelId(memberVO.getLabelId());
            memberEntityList.add(memberEntity);
        }
    }

    /**
     * 分页获取团队信息列表
     *
     * @param param
     * @return
     */
    @Override
    public BaseResponse<PageResult<DoctorTeamListResVO>> getList(DoctorTeamListReqVO param){
        PageResult<DoctorTeamListResVO> result = new PageResult<>();
        // PageHelper applies the page limit to the next query run on this thread, so this call
        // must stay directly before selectTeamList and nothing else may query in between.
        PageHelper.startPage(param.getPageNum(), param.getPageSize());
        try {
            Page<DoctorTeamListResVO> resultData = doctorTeamInfoMapper.selectTeamList(param);
            // On an empty page the PageResult is returned as built by its constructor, with no
            // content or totals set.
            if (resultData.isEmpty()){
                return BaseResponse.success(result);
            }
            result.setContent(resultData.getResult());
            result.setPageNum(resultData.getPageNum());
            result.setPageSize(resultData.getPageSize());
            result.setTotalPages(resultData.getPages());
            // The Page total is a long and is narrowed to int for PageResult.
            result.setTotal((int) resultData.getTotal());
            return BaseResponse.success(result);
        }catch (Exception e){
            log.error("get team list error,e=",e);
            return BaseResponse.error("get team list error");
        }
    }

    /**
     * 获取团队详情，包括成员信息，服务信息
     *
     * @param teamId
     * @return
     */
    @Override
    public BaseResponse<DoctorTeamInfoVO> getDetail(Long teamId) {
        DoctorTeamInfoVO doctorTeamInfoVO = null;
        try {
            DoctorTeamInfoEntity doctorTeamInfoEntity = new DoctorTeamInfoEntity();
            doctorTeamInfoEntity.setId(String.valueOf(teamId));
            // The team is looked up by its id, which the entity stores as a String, so teamId is
            // converted first.
            doctorTeamInfoVO = doctorTeamInfoMapper.selectOne(doctorTeamInfoEntity);
            DoctorTeamMemberEntity doctorTeamMemberEntity = new DoctorTeamMemberEntity();
            doctorTeamMemberEntity.setTeamId(teamId);
            // The member query filters only by team id here; members and services are then
            // attached to the team VO so one response carries all three.
            List<DoctorTeamMemberVO> doctorTeamMemberVOS = doctorTeamMemberMapper.selectList(doctorTeamMemberEntity);
            List<DoctorTeamServiceInfoVO> doctorTeamServiceInfoVOS = doctorTeamServiceInfoMapper.selectList(teamId);
            doctorTeamInfoVO.setDoctorTeamMemberVOList(doctorTeamMemberVOS);
            doctorTeamInfoVO.setDoctorTeamServiceInfoVOList(doctorTeamServiceInfoVOS);
        } catch (Exception e) {
            log.error("get doctor team error,e=", e);
            return BaseResponse.error("get doctor team error");
        }
        return BaseResponse.success(doctorTeamInfoVO);
    }

    /**
     * 删除团队成员
     *
     * @param param
     * @return
     */
    @Override
    public BaseResponse deleteMember(DoctorTeamMemberDelVO param) {
        try {
            // Removal is delegated to updateOne with the delete VO, so whether the row is deleted
            // or flagged is decided in the mapper.
            doctorTeamMemberMapper.updateOne(param);
        } catch (Exception e) {
            log.error("delete team member error,e=", e);
            return BaseResponse.error("delete team member error");
        }
        return BaseResponse.success();
    }

    /**
     * 查看当前用户是否是团队负责人
     *
     * @param doctorId
     * @param teamId
     * @return
     */
    @Override
    public BaseResponse isTeamLeader(Long doctorId, Long teamId) {
        DoctorTeamInfoEntity doctorTeamInfoEntity = new DoctorTeamInfoEntity();
        doctorTeamInfoEntity.setLeaderId(doctorId);

        DoctorTeamMemberEntity doctorTeamMemberEntity = new DoctorTeamMemberEntity();
        doctorTeamMemberEntity.setDoctorId(doctorId);
        try {
            // Looks up a team whose leader is this doctor; the answer mixes a String and a Boolean
            // in the data field depending on the case.
            DoctorTeamInfoVO doctorTeamInfoVO = doctorTeamInfoMapper.selectOne(doctorTeamInfoEntity);
            if (doctorTeamInfoVO != null) {
                // Without a team to compare against, leading any team is reported as "teamLeader".
                if (teamId == null) {
                    return BaseResponse.success("teamLeader");
                }
                // Example: the doctor leads team 7 and teamId is 9, so the answer is "teamLeader";
                // with teamId 7 the answer falls through to TRUE.
                if (!teamId.equals(doctorTeamInfoVO.getTeamId())) {
                    return BaseResponse.success("teamLeader");
                }
                return BaseResponse.success(Boolean.TRUE);
            }
            // Reached only when the doctor leads no team; any member row for the doctor, in any
            // team, gives "teamMember".
            List<DoctorTeamMemberVO> doctorTeamMemberVOS = doctorTeamMemberMapper.selectList(doctorTeamMemberEntity);
            if (!CollectionUtils.isEmpty(doctorTeamMemberVOS)) {
                return BaseResponse.success("teamMember");
            }
        } catch (Exception e) {
            log.error("is team leader error,e=", e);
            return BaseResponse.error("is team leader error");
        }
        // Reached when the doctor neither leads a team nor has member rows.
        return BaseResponse.success(Boolean.TRUE);
    }

    /**
     * 获取同一服务下团队成员
     *
     * @param param
     * @return
     */
    @Override
    public BaseResponse doctorProfessionList(DoctorProfessionListReqVO param) {
        try {
            List<DoctorProfessionListVO> doctorProfessionListVOS = doctorTeamInfoMapper.selectProfessionList(param);
            // The doctor name "all" returns the flat mapper rows; any other value, including null,
            // gets the rows grouped by profession.
            if ("all".equals(param.getDoctorName())) {
                return BaseResponse.success(doctorProfessionListVOS);
            }
            // Same grouping as leaderProfessionList uses, via the shared helper.
            JSONArray jsonArray = getProfessionList(doctorProfessionListVOS);
            return BaseResponse.success(jsonArray);
        } catch (Exception e) {
            log.error("get doctorProfessionList error,e=", e);
            return BaseResponse.error("get doctorProfessionList error");
        }
    }

    /**
     * 通用返回结果格式
     *
     * @param doctorProfessionListVOS
     * @return
     */
    private JSONArray getProfessionList(List<DoctorProfessionListVO> doctorProfessionListVOS) {
        // Groups rows by profession into a HashMap, so the order of groups in the output is not
        // fixed; a null profession makes groupingBy throw NullPointerException, which the caller's
        // catch turns into an error response.
        Map<String, List<DoctorProfessionListVO>> map = doctorProfessionListVOS.stream().collect(Collectors.groupingBy(DoctorProfessionListVO::getProfession));
        JSONArray jsonArray = new JSONArray();
        for (Map.Entry<String, List<DoctorProfessionListVO>> entry : map.entrySet()) {
            String mapKey = entry.getKey();
            List<DoctorProfessionListVO> mapValue = entry.getValue();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("professionName", mapKey);
            // Each group's rows go through a JSON string round trip so they become a fastjson
            // JSONArray nested under doctorList next to professionName.
            jsonObject.put("doctorList", JSONArray.parseArray(JSON.toJSONString(mapValue)));
            jsonArray.add(jsonObject);
        }
        return jsonArray;
    }

    /**
     * 编辑负责人获取同一服务下团队成员
     *
     * @param param
     * @return
     */
    @Override
    public BaseResponse leaderProfessionList(DoctorProfessionListReqVO param) {
        try {
            List<DoctorProfessionListVO> doctorProfessionListVOS = doctorTeamInfoMapper.selectProfessionList(param);
            if (param.getTeamId() != null) {
                // With a team id, the row that selectProfession returns for that team is appended
                // to the candidates; this needs the mapper's list to be mutable and may add a null
                // entry if nothing matches.
                DoctorProfessionListVO doctorProfessionListVO = doctorTeamInfoMapper.selectProfession(param.getTeamId());
                doctorProfessionListVOS.add(doctorProfessionListVO);
            }
            // As in doctorProfessionList, "all" skips grouping and returns the combined flat list.
            if ("all".equals(param.getDoctorName())) {
                return BaseResponse.success(doctorProfessionListVOS);
            }
            JSONArray jsonArray = getProfessionList(doctorProfessionListVOS);
            return BaseResponse.success(jsonArray);
        } catch (Exception e) {
            log.error("get leaderProfessionList error,e=", e);
            return BaseResponse.error("get leaderProfessionList error");
        }
    }

    /**
     * 查询医生所在团队
     *
     * @param doctorId
     * @return
     */
    @Override
    public BaseResponse getPersonTeam(Long doctorId) {
        try {
            // The false flag selects the variant of the query used by this older endpoint;
            // getPersonTeamNew passes true.
            List<PersonTeamInfoVO> personTeamInfoVOS = doctorTeamInfoMapper.selectPersonTeamByDoctorId(doctorId,false);
            // Grouping uses the team name, so rows of two teams sharing a name would merge into
            // one entry; saveOrUpdatenew rejects duplicate names on save.
            Map<String, List<PersonTeamInfoVO>> collect = personTeamInfoVOS.stream().collect(Collectors.groupingBy(PersonTeamInfoVO::getTeamName));
            JSONArray jsonArray = new JSONArray();
            for (Map.Entry<String, List<PersonTeamInfoVO>> entry : collect.entrySet()) {
                String mapKey = entry.getKey();
                List<PersonTeamInfoVO> mapValue = entry.getValue();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("teamName", mapKey);
                jsonObject.put("teamList", JSONArray.parseArray(JSON.toJSONString(mapValue)));
                jsonArray.add(jsonObject);
            }
            return BaseResponse.success(jsonArray);
        } catch (Exception e) {
            log.error("getPersonTeam error,e=", e);
            return BaseResponse.error("getPersonTeam error");
        }
    }

    /**
     * 查询某个服务是否已配置
     *
     * @param doctorId
     * @param teamId
     * @return
     */
    @Override
    public BaseResponse isTeamReceiver(Long doctorId, Long teamId) {
        try {
            // Finds the team, if any, whose service configuration names this doctor.
            Long teamIdTemp = doctorTeamServiceInfoMapper.selectOneByDoctorId(doctorId);
            if (teamIdTemp == null) {
                return BaseResponse.success(Boolean.FALSE);
            }
            // FALSE means the doctor is free for this team: either no team has them or the team
            // found is the one being edited. Example: stored team 4, teamId 4 gives FALSE, teamId
            // 5 or null gives TRUE.
            if (teamId != null && teamId.equals(teamIdTemp)) {
                return BaseResponse.success(Boolean.FALSE);
            } else {
                return BaseResponse.success(Boolean.TRUE);
            }
        } catch (Exception e) {
            log.error("get isTeamReceiver error,e=", e);
            return BaseResponse.error("get isTeamReceiver error");
        }
    }

    /**
     * 设置团队得分
     *
     * @param doctorId
     * @param teamId
     * @return
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public BaseResponse editTeamScore(Long doctorId, Long teamId) {
        try {
            // initScore runs before updateScore so the doctor's score is reset and then set for
            // teamId; both run in one transaction, so a failure in the second also undoes the
            // first.
            doctorTeamMemberMapper.initScore(doctorId);
            doctorTeamMemberMapper.updateScore(doctorId, teamId);
        } catch (Exception e) {
            log.error("editTeamScore error,e=", e);
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return BaseResponse.error("editTeamScorer error");
        }
        return BaseResponse.success();
    }

    /**
     * 业务员端团队列表
     *
     * @param param
     * @return
     */
    @Override
    public BaseResponse getBusinessDoctorTeamPage(BusinessDoctorPageQuery param) {
        // Rewrites the comma-separated serviceCodes into quoted SQL literals before either query
        // reads the parameter.
        this.initDoctorTeamParam(param);
        PageResult<DoctorTeamBasicInfoVO> result = new PageResult<>();
        // Both queries are restricted to status 1 regardless of what the caller sent.
        param.setStatus(1);
        try {
            List<DoctorTeamBasicInfoVO> resultDoctorTeamData=doctorTeamInfoMapper.selectDoctorTeamBaseInfoPage(param);
            List<DoctorTeamBasicInfoVO> resultDoctorData=doctorTeamInfoMapper.selectDoctorBaseInfoPage(param);
            // Team rows and individual doctor rows come from separate queries and are merged into
            // one list; only when both are null is an empty PageResult returned.
            if (Objects.isNull(resultDoctorTeamData) && Objects.isNull(resultDoctorData)){
                return BaseResponse.success(result);
            }
            if (Objects.isNull(resultDoctorTeamData) ){
                resultDoctorTeamData = new ArrayList<>();
            }
            // Doctor rows are appended to the team list, which requires the mapper's list to
            // accept additions.
            if ( Objects.nonNull(resultDoctorData)){
                resultDoctorTeamData.addAll(resultDoctorData);
            }
            //处理分页，根据创建时间排序
            sortList(resultDoctorTeamData);
            log.info(JSONObject.toJSONString(resultDoctorTeamData));
            // Paging happens in memory after the merge and sort, so both queries must return every
            // matching row rather than a single page.
            result = PagingUtils.paging(param.getPageNum(), resultDoctorTeamData, param.getPageSize());

        }catch (Exception e){
            log.error("getBusinessDoctorTeamPage error,e=",e);
            return BaseResponse.error("getBusinessDoctorTeamPage error!");
        }
        return BaseResponse.success(result);
    }

    /**
     * 业务员端团队详情
     *
     * @param teamId
     * @return
     */
    @Override
    public BaseResponse getBusinessDoctorTeamDetail(Long teamId) {
        try {
            BusinessDoctorTeamDetailVO detailVO = doctorTeamInfoMapper.selectTeamBaseInfo(teamId);
            // When no team matches, the method falls through to a success response with no data.
            if (detailVO != null) {
                Long doctorId = detailVO.getLeaderId();
                // Leader details and evaluations are both looked up by the leader's doctor id, not
                // by the team id.
                TeamLeaderInfoVO teamLeaderInfoVO = doctorTeamInfoMapper.selectLeaderInfo(doctorId);
                //团队服务信息
                DoctorTeamServiceInfoVO doctorTeamServiceInfoVO = doctorTeamInfoMapper.selectTeamServiceInfo(teamId, "zxmz");
                //团队评价信息
                List<TeamEvaluationVO> teamEvaluationVOS = doctorTeamInfoMapper.selectTeamLastEvaluation(doctorId);
                // The service info comes from a lookup with a fixed service code, so at most one
                // service is attached.
                detailVO.setTeamLeaderInfoVO(teamLeaderInfoVO);
                detailVO.setDoctorTeamServiceInfoVO(doctorTeamServiceInfoVO);
                // The evaluation count is the size of the returned list and only its first element
                // is attached; an empty or null list gives a count of 0.
                if (teamEvaluationVOS != null && !teamEvaluationVOS.isEmpty()) {
                    detailVO.setEvaluationCount(teamEvaluationVOS.size());
                    detailVO.setTeamEvaluationVO(teamEvaluationVOS.get(0));
                } else {
                    detailVO.setEvaluationCount(0);
                }
                return BaseResponse.success(detailVO);
            }
        }catch (Exception e){
            log.error("getBusinessDoctorTeamDetail error,e=",e);
            return BaseResponse.error("getBusinessDoctorTeamDetail error!");
        }
        // Also reached when the team id matches nothing, giving a success response without data.
        return BaseResponse.success();
    }

    /**
     * 业务人员端获取团队成员列表
     *
     * @param teamId
     * @return
     */
    @Override
    public BaseResponse<List<TeamLeaderInfoVO>> getBusinessDoctorTeamList(Long teamId) {
        List<TeamLeaderInfoVO> teamLeaderInfoVOS=new ArrayList<>();
        try {
            // A query error returns an error response; otherwise the list from the mapper is
            // returned as is.
            teamLeaderInfoVOS=doctorTeamInfoMapper.selectMemberByTeamId(teamId);
        }catch (Exception e){
            log.error("getBusinessDoctorTeamList error,e=",e);
            return BaseResponse.error("getBusinessDoctorTeamList error!");
        }
        return BaseResponse.success(teamLeaderInfoVOS);
    }

    /**
     * 查询团队列表v2
     *
     * @param param
     * @return
     */
    @Override
    public BaseResponse<Map<String, Object>> getListNew(DoctorTeamListNewReqVO param) {
        PageResult<DoctorTeamListResVO> result = new PageResult<>();
        // As in getList, this page limit binds to selectTeamListNew only; the per-team count and
        // selectAllMember queries below run unpaged.
        PageHelper.startPage(param.getPageNum(), param.getPageSize());
        Map<String,Object> map = new HashMap<>();
        List<String> teamIdList = new ArrayList<>();

        try {
            Page<DoctorTeamListResVO> resultData = doctorTeamInfoMapper.selectTeamListNew(param);
            // An empty page puts a message string under "data" instead of a PageResult, so callers
            // must handle both shapes.
            if (resultData.isEmpty()){
                map.put("data","没有团队信息");
                return BaseResponse.success(map);
            }
            //人数设置
            for (DoctorTeamListResVO doctorTeamListResVO: resultData){
                // Each team's member count comes from one extra query per team on the page, and
                // the ids are collected as strings for the bulk member lookup.
                doctorTeamListResVO.setDoctorAmount(doctorTeamMemberMapper.getDocTeamMemberCountByTeamId(doctorTeamListResVO.getTeamId()));
                teamIdList.add(doctorTeamListResVO.getTeamId().toString());
            }
            result.setContent(resultData.getResult());
            result.setPageNum(resultData.getPageNum());
            result.setPageSize(resultData.getPageSize());
            result.setTotalPages(resultData.getPages());
            result.setTotal((int) resultData.getTotal());
            // Members of every team on the page are fetched in one query and returned under
            // "teamMember" beside the paged data.
            map.put("teamMember",doctorTeamMemberMapper.selectAllMember(teamIdList));
            map.put("data",result);
            return BaseResponse.success(map);
        }catch (Exception e){
            log.error("get team list error,e=",e);
            return BaseResponse.error("get team list error");
        }
    }

    /**
     * 业务员端团队详情v2
     *
     * @param teamId
     * @return
     */
    @Override
    public BaseResponse getBusinessDoctorTeamDetailinfo(Long teamId) {
        try {
            BusinessDoctorTeamDetailVO detailVO = doctorTeamInfoMapper.selectTeamBaseInfo(teamId);
            BusinessDoctorTeamDetailinfoVo detailinfoVo = new BusinessDoctorTeamDetailinfoVo();
            if (detailVO != null) {
                Long doctorId = detailVO.getLeaderId();
                TeamLeaderInfoVO teamLeaderInfoVO = doctorTeamInfoMapper.selectLeaderInfo(doctorId);
                //团队服务信息
                DoctorTeamServiceInfoVO doctorTeamServiceInfoVO = doctorTeamInfoMapper.selectTeamServiceInfo(teamId, "zxmz");
                //团队评价信息
                List<TeamEvaluationVO> teamEvaluationVOS = doctorTeamInfoMapper.selectTeamLastEvaluation(doctorId);
                detailVO.setTeamLeaderInfoVO(teamLeaderInfoVO);
                detailVO.setDoctorTeamServiceInfoVO(doctorTeamServiceInfoVO);
                // Copies the common fields into the v2 VO after leader and service info are set on
                // detailVO, so those two values are carried across if the v2 VO has matching
                // properties.
                BeanUtils.copyProperties(detailVO,detailinfoVo);
                if (teamEvaluationVOS != null && !teamEvaluationVOS.isEmpty()) {
                    detailinfoVo.setEvaluationCount(teamEvaluationVOS.size());
                    // Unlike the v1 detail, the v2 response carries the whole evaluation list, not
                    // only its first element.
                    detailinfoVo.setTeamEvaluationVOS(teamEvaluationVOS);
                } else {
                    detailinfoVo.setEvaluationCount(0);
                }
                return BaseResponse.success(detailinfoVo);
            }
        }catch (Exception e){
            log.error("getBusinessDoctorTeamDetail error,e=",e);
            return BaseResponse.error("getBusinessDoctorTeamDetail error!");
        }
        return BaseResponse.success();
    }

    /**
     * 获取团队详情，包括成员信息，服务信息
     *
     * @param teamId
     * @param serviceCode
     * @return
     */
    @Override
    public BaseResponse<DoctorTeamInfoDetailVO> getDetailInfo(Long teamId,String serviceCode) {
        DoctorTeamInfoDetailVO doctorTeamInfoVO = null;
        try {
            DoctorTeamInfoEntity doctorTeamInfoEntity = new DoctorTeamInfoEntity();
            doctorTeamInfoEntity.setId(String.valueOf(teamId));
            doctorTeamInfoVO = doctorTeamInfoMapper.selectDoctorTeamInfoDetailVOOne(doctorTeamInfoEntity);
            // The leader permission check is skipped for a null or empty service code, as
            // getListDetail passes; isPermissions is true when no matching service row is found.
            if(StringUtils.isNotEmpty(serviceCode)){
                WorkServiceInfoVo workServiceInfoVo = docDoctorWorkplacesMapper.checkDoctorServiceByCode(doctorTeamInfoVO.getLeaderId(), serviceCode,1);
                doctorTeamInfoVO.setIsPermissions( workServiceInfoVo == null);
            }
            DoctorTeamMemberEntity doctorTeamMemberEntity = new DoctorTeamMemberEntity();
            doctorTeamMemberEntity.setTeamId(teamId);
            List<DoctorTeamMemberInfoVO> doctorTeamMemberVOS = doctorTeamMemberMapper.selectDoctorTeamMemberInfoVOList(doctorTeamMemberEntity);
            // Every member is checked with the same service code, including an empty one, and
            // marked true when the lookup finds nothing.
            for (DoctorTeamMemberInfoVO doctorTeamMemberVO:doctorTeamMemberVOS){
                WorkServiceInfoVo workServiceInfoVo = docDoctorWorkplacesMapper.checkDoctorServiceByCode(doctorTeamMemberVO.getDoctorId(), serviceCode,1);
                doctorTeamMemberVO.setIsPermissions( workServiceInfoVo == null);
            }
            DoctorTeamInfoDetailVO finalDoctorTeamInfoVO = doctorTeamInfoVO;
            // The leader is stored as an ordinary member by saveOrUpdatenew, so it is filtered out
            // here by comparing ids; a null doctor or leader id throws and ends in the error
            // response.
            List<DoctorTeamMemberInfoVO> doctorTeamMemberInfoVOList = doctorTeamMemberVOS.stream().filter(x -> x.getDoctorId().longValue() != finalDoctorTeamInfoVO.getLeaderId().longValue()).collect(Collectors.toList());

            List<DoctorTeamServiceInfoVO> doctorTeamServiceInfoVOS = doctorTeamServiceInfoMapper.selectList(teamId);
            doctorTeamInfoVO.setDoctorTeamMemberVOList(doctorTeamMemberInfoVOList);
            doctorTeamInfoVO.setDoctorTeamServiceInfoVOList(doctorTeamServiceInfoVOS);
        } catch (Exception e) {
            log.error("get doctor team error,e=", e);
            return BaseResponse.error("get doctor team error");
        }
        return BaseResponse.success(doctorTeamInfoVO);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse saveOrUpdatenew(DoctorTeamInfoDTO param){
        // Declared outside the try so the generated team id can be returned after the transaction
        // body completes.
        List<DoctorTeamMemberEntity> memberEntityList = new ArrayList<>();
        Long teamId = 0L;
        try {
            DoctorTeamInfoEntity doctorTeamInfoEntity = new DoctorTeamInfoEntity();
            BeanUtils.copyProperties(param,doctorTeamInfoEntity);
            List<DoctorTeamMemberInfoVO> memberVOList = param.getDoctorTeamMemberVOList();
            List<DoctorTeamServiceInfoVO> serviceInfoVOList = param.getDoctorTeamServiceInfoVOList();
            //组装需要保存的数据
            List<DoctorTeamServiceInfoEntity> serviceInfoEntityList = new ArrayList<>();
            List<Long> doctorIds = new ArrayList<>();
            // The leader is added to the member list, so it is saved with the other members and
            // with the request's label id; this mutates the caller's list and throws if that list
            // is null or immutable.
            DoctorTeamMemberInfoVO doctorTeamMemberVO = new DoctorTeamMemberInfoVO();
            doctorTeamMemberVO.setDoctorId(param.getLeaderId());
            doctorTeamMemberVO.setDoctorName(param.getLeaderName());
            doctorTeamMemberVO.setLabelId(param.getLabelId());
            memberVOList.add(doctorTeamMemberVO);
            // Only the leader's id is checked against other teams; ordinary members are not
            // checked here.
            doctorIds.add(param.getLeaderId());
            //修改时
            if(param.getTeamId() != null){
                //校验同名团队及负责人是否已在其他团队
                teamId = param.getTeamId();
                // The current team id is passed with the name, presumably so the team's own row
                // does not count as a duplicate name.
                DoctorTeamInfoVO doctorTeamInfoVO = doctorTeamInfoMapper.selectByTeamName(param.getTeamName(),teamId);
                if (doctorTeamInfoVO != null){
                    //存在同名团队
                    log.info("编辑时已存在同名团队:{}", JSONObject.toJSONString(doctorTeamInfoVO));
                    return  BaseResponse.error("团队名称已存在,请重新输入!!!");
                }
                // A conflict returns code "0" with the conflicting teams as data, instead of the
                // plain error response used for duplicate names.
                List<DoctorTeamInfoVO> doctorTeamInfoVOS = doctorTeamInfoMapper.selectListByDoctorIdsCheckId(doctorIds,teamId);
                if (doctorTeamInfoVOS.size() > 0){
                    //该医生已在其他团队
                    return  new BaseResponse("0","该医生已在其他团队,请重新选择",doctorTeamInfoVOS);
                }
                doctorTeamInfoMapper.updateOne(doctorTeamInfoEntity);
            }else{
                //新增时校验同名团队及负责人是否已在其他团队
                DoctorTeamInfoVO doctorTeamInfoVO = doctorTeamInfoMapper.selectByTeamName(param.getTeamName(),0L);
                if (doctorTeamInfoVO != null){
                    //存在同名团队
                    log.info("新增时已存在同名团队:{}", JSONObject.toJSONString(doctorTeamInfoVO));
                    return  BaseResponse.error("团队名称已存在,请重新输入!!!");
                }
                // On insert teamId is still 0L here, so the same leader-conflict query runs with
                // 0L as the team id.
                List<DoctorTeamInfoVO> doctorTeamInfoVOS = doctorTeamInfoMapper.selectListByDoctorIdsCheckId(doctorIds,teamId);
                if (doctorTeamInfoVOS.size() > 0){
                    //该医生已在其他团队
                    return  new BaseResponse("0","该医生已在其他团队,请重新选择",doctorTeamInfoVOS);
                }
                //新增团队
                doctorTeamInfoMapper.insertOne(doctorTeamInfoEntity);
                // The generated key is read back from the entity as in saveOrUpdate, and it
                // becomes the id for every member row.
                teamId = Long.parseLong(doctorTeamInfoEntity.getId());
            }
            //根据成员信息组装数据
            this.initParam(teamId, memberVOList, serviceInfoVOList, memberEntityList, serviceInfoEntityList);
            //删除团队成员再保存
            doctorTeamMemberMapper.deleteByTeamId(teamId);
            // Deleting all member rows first makes the stored membership exactly the submitted
            // list plus the leader; both steps share the transaction, so a failed insert also
            // restores the deleted rows.
            doctorTeamMemberMapper.insertList(memberEntityList);
        } catch (Exception e) {
            // Both validation returns above exit before any write, so only exceptions need the
            // rollback mark set in this block.
            log.error("save doctorTeamInfo error,e=", e);
            //回滚
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return BaseResponse.error("save doctorTeamInfo error!");
        }
        // On success the data field carries the team id, which is the newly generated one on
        // insert.
        return BaseResponse.success(teamId);
    }

    @Override
    public BaseResponse getPersonTeamNew(Long doctorId) {
        try {
            // Same grouping as getPersonTeam, with the true flag passed to the query.
            List<PersonTeamInfoVO> personTeamInfoVOS = doctorTeamInfoMapper.selectPersonTeamByDoctorId(doctorId,true);
            Map<String, List<PersonTeamInfoVO>> collect = personTeamInfoVOS.stream().collect(Collectors.groupingBy(PersonTeamInfoVO::getTeamName));
            JSONArray jsonArray = new JSONArray();
            for (Map.Entry<String, List<PersonTeamInfoVO>> entry : collect.entrySet()) {
                String mapKey = entry.getKey();
                List<PersonTeamInfoVO> mapValue = entry.getValue();
                JSONObject jsonObject = new JSONObject();
                // teamId and headPortrait are taken from the first row of each name group, so rows
                // of different teams sharing a name would show the first row's values.
                jsonObject.put("teamId",mapValue.get(0).getTeamId());
                jsonObject.put("teamName", mapKey);
                jsonObject.put("headPortrait",mapValue.get(0).getHeadPortrait());
                jsonObject.put("teamList", JSONArray.parseArray(JSON.toJSONString(mapValue)));
                jsonArray.add(jsonObject);
            }
            return BaseResponse.success(jsonArray);
        } catch (Exception e) {
            log.error("getPersonTeam error,e=", e);
            return BaseResponse.error("getPersonTeam error");
        }
    }

    @Override
    public BaseResponse delete(Long teamId) {
        log.info("要删除的团队id:{}",teamId);
        // No try/catch here, so a mapper exception propagates to the caller instead of becoming an
        // error response.
        doctorTeamInfoMapper.delete(teamId);
        return BaseResponse.success();
    }

    @Override
    public BaseResponse changeUsable(Long teamId, Integer usable) {
        log.info("要变更状态的团队id:{},状态变为:{}",teamId,usable);
        // The usable value is passed through unchecked; like delete, exceptions propagate.
        doctorTeamInfoMapper.changeUsable(teamId,usable);
        return BaseResponse.success();
    }

    @Override
    public BaseResponse<List<DoctorLabelVO>> listLabel() {
        return BaseResponse.success(doctorTeamLabelMapper.listDoctorLabel());
    }

    /**
     * 根据团队id查询团队服务信息：团队服务表中该团队的服务（DoctorTeamServiceInfoMapper.selectList），可按服务编码筛选
     *
     * @param reqVO 团队id、可选服务编码
     * @return 团队服务列表
     */
    @Override
    public BaseResponse<List<DoctorTeamServiceDTO>> getDoctorTeamService(DoctorTeamServiceVO reqVO) {
        // A request without a team id is rejected before any query runs.
        if (reqVO == null || reqVO.getTeamId() == null) {
            return BaseResponse.error("团队id不能为空");
        }
        try {
            List<DoctorTeamServiceInfoVO> serviceInfoVOS = doctorTeamServiceInfoMapper.selectList(reqVO.getTeamId());
            List<DoctorTeamServiceDTO> result = new ArrayList<>();
            if (serviceInfoVOS != null) {
                for (DoctorTeamServiceInfoVO serviceInfoVO : serviceInfoVOS) {
                    // Null rows from the mapper are skipped rather than copied.
                    if (serviceInfoVO == null) {
                        continue;
                    }
                    // A blank service code means no filter; otherwise only rows whose code matches
                    // exactly, case-sensitive, are kept.
                    if (StringUtils.isNotBlank(reqVO.getServiceCode()) && !reqVO.getServiceCode().equals(serviceInfoVO.getServiceCode())) {
                        continue;
                    }
                    DoctorTeamServiceDTO serviceDTO = new DoctorTeamServiceDTO();
                    BeanUtils.copyProperties(serviceInfoVO, serviceDTO);
                    // If the copied row carries no team id, the requested one is filled in so
                    // every DTO names its team.
                    if (serviceDTO.getTeamId() == null) {
                        serviceDTO.setTeamId(reqVO.getTeamId());
                    }
                    // The display name comes from ServiceCodeEnum; an unknown code leaves
                    // serviceName as copied from the row.
                    ServiceCodeEnum serviceCodeEnum = ServiceCodeEnum.getByServiceCode(serviceDTO.getServiceCode());
                    if (serviceCodeEnum != null) {
                        serviceDTO.setServiceName(serviceCodeEnum.getServiceName());
                    }
                    result.add(serviceDTO);
                }
            }
            return BaseResponse.success(result);
        } catch (Exception e) {
            log.error("getDoctorTeamService error,e=", e);
            return BaseResponse.error("getDoctorTeamService error");
        }
    }

    /**
     * 开通或关闭团队服务：团队须存在，服务编码须为已知服务；团队服务表按 团队id+服务编码 新增或更新
     * （DoctorTeamServiceInfoMapper.insertListOrUpdateList），config 为空时保留原配置
     *
     * @param reqVO 团队id、服务编码、状态（1 开通 / -1 关闭）、可选配置
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse updateDoctorTeamService(UpdateDocTeamServiceVO reqVO) {
        // Checks run from cheapest to costliest: required fields, then the status range, then the
        // service code, and only then a database lookup.
        if (reqVO == null || reqVO.getTeamId() == null || StringUtils.isBlank(reqVO.getServiceCode()) || reqVO.getStatus() == null) {
            return BaseResponse.error("团队id、服务编码、服务状态不能为空");
        }
        // Status is an Integer, but these comparisons unbox it, so only the values 1 and -1 pass.
        if (reqVO.getStatus() != 1 && reqVO.getStatus() != -1) {
            return BaseResponse.error("服务状态只能为1(开通)或-1(关闭)");
        }
        if (ServiceCodeEnum.getByServiceCode(reqVO.getServiceCode()) == null) {
            return BaseResponse.error("服务编码有误:" + reqVO.getServiceCode());
        }
        try {
            DoctorTeamInfoEntity teamQuery = new DoctorTeamInfoEntity();
            teamQuery.setId(String.valueOf(reqVO.getTeamId()));
            // The team must exist before a service row is written for it.
            DoctorTeamInfoVO team = doctorTeamInfoMapper.selectOne(teamQuery);
            if (team == null) {
                return BaseResponse.error("团队不存在");
            }
            DoctorTeamServiceInfoEntity serviceInfoEntity = new DoctorTeamServiceInfoEntity();
            serviceInfoEntity.setTeamId(reqVO.getTeamId());
            serviceInfoEntity.setServiceCode(reqVO.getServiceCode());
            serviceInfoEntity.setStatus(reqVO.getStatus());
            // A blank config is stored as null rather than as an empty string.
            serviceInfoEntity.setConfig(StringUtils.isBlank(reqVO.getConfig()) ? null : reqVO.getConfig());
            log.info("更新团队服务:{}", JSONObject.toJSONString(serviceInfoEntity));
            // The batch upsert is reused with a one-element list, keyed on team id and service
            // code as the Javadoc states.
            doctorTeamServiceInfoMapper.insertListOrUpdateList(Collections.singletonList(serviceInfoEntity));
        } catch (Exception e) {
            log.error("updateDoctorTeamService error,e=", e);
            // As in the other write methods, the caught exception would otherwise let the
            // transaction commit.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return BaseResponse.error("updateDoctorTeamService error");
        }
        return BaseResponse.success();
    }

    /**
     * 医生团队列表(含详情)：按医院/平台与科室筛选出团队id，再逐个取团队详情（getDetailInfo）
     *
     * @param reqVO 医院/平台、科室条件
     * @return 团队详情列表
     */
    @Override
    public BaseResponse<List<DoctorTeamInfoDetailVO>> getListDetail(DoctorTeamInfoDetailReq reqVO) {
        // At least one of organId, organCode or appCode must be non-blank, so the team id query is
        // always constrained.
        if (reqVO == null || (StringUtils.isBlank(reqVO.getOrganId()) && StringUtils.isBlank(reqVO.getOrganCode())
                && StringUtils.isBlank(reqVO.getAppCode()))) {
            return BaseResponse.error("organId、organCode、appCode不能同时为空");
        }
        List<DoctorTeamInfoDetailVO> result = new ArrayList<>();
        try {
            // Team ids come from one query and each detail is then loaded separately, so the cost
            // grows with the number of teams.
            List<Long> teamIds = doctorTeamInfoMapper.selectTeamIdsByDetailReq(reqVO);
            if (teamIds == null) {
                return BaseResponse.success(result);
            }
            for (Long teamId : teamIds) {
                if (teamId == null) {
                    continue;
                }
                // An empty service code skips the leader permission check in getDetailInfo; a team
                // whose detail fails gives a response with no data and is left out instead of
                // failing the whole list.
                BaseResponse<DoctorTeamInfoDetailVO> detail = getDetailInfo(teamId, "");
                if (detail != null && detail.getData() != null) {
                    result.add(detail.getData());
                }
            }
        } catch (Exception e) {
            log.error("get team list detail error,e=", e);
            return BaseResponse.error("get team list detail error");
        }
        return BaseResponse.success(result);
    }

    /**
     * 查询医生在某医院所在的全部团队（含自己任队长的团队）的团队长id
     *
     * @param doctorId 医生id
     * @param organId 医院id
     * @return 团队长id列表（去重）
     */
    @Override
    public BaseResponse<List<Long>> getTeamLeadersByDoctor(Long doctorId, Long organId) {
        if (doctorId == null || organId == null) {
            return BaseResponse.error("医生id和医院id不能为空");
        }
        try {
            // The mapper may return null ids and repeats, for example when the doctor is both a
            // member and the leader of a team.
            List<Long> leaderIds = doctorTeamInfoMapper.selectLeaderIdsByMemberDoctor(doctorId, organId);
            if (leaderIds == null) {
                return BaseResponse.success(new ArrayList<>());
            }
            // Example: [5, null, 5, 7] becomes [5, 7]; nulls are dropped and first-seen order is
            // kept.
            return BaseResponse.success(leaderIds.stream().filter(Objects::nonNull).distinct().collect(Collectors.toList()));
        } catch (Exception e) {
            log.error("getTeamLeadersByDoctor error,e=", e);
            return BaseResponse.error("getTeamLeadersByDoctor error");
        }
    }

    /**
     * Sorts in place by createTime so that later times come first for comparisons that return -1,
     * 0 or 1.
     */
    private void sortList(List<DoctorTeamBasicInfoVO> resultDoctorTeamData) {
        Collections.sort(resultDoctorTeamData, (o1, o2) -> {
            if(o1.getCreateTime() != null && o2.getCreateTime() != null){
                int flag = o1.getCreateTime().compareTo(o2.getCreateTime());
                // Swapping -1 and 1 reverses the natural order, and 0 keeps equal times together;
                // other compareTo results are returned unchanged.
                if(flag== -1){
                    flag=1;
                }else if(flag == 1){
                    flag=-1;
                }
                return flag;
            }else {
                // When either createTime is null, o1 is always placed after o2.
                int flag = 1;
                return flag;
            }

        });
    }

    /**
     *  处理传递的服务类型问题
     * @param businessDoctorPageQuery
     */
    private void initDoctorTeamParam(BusinessDoctorPageQuery businessDoctorPageQuery){
        // Runs only for a non-blank serviceCodes value; null or blank input is left as it is.
        if (StringUtils.isNotBlank(businessDoctorPageQuery.getServiceCodes())){
            String[] split = businessDoctorPageQuery.getServiceCodes().split(",");
            List<String> serviceCodeList = Arrays.asList(split);
            // The list is empty only when the input holds nothing but commas, e.g. ",", because
            // split drops trailing empty strings; serviceCodes then becomes "".
            if (!serviceCodeList.isEmpty()){
                // Each code is quoted and the results joined, e.g. "a,b" becomes "'a','b'", so the
                // queries can use it as an IN-list of literals.
                String serviceCodes = serviceCodeList.stream().map(DoctorTeamServiceImpl::toSqlLiteral).collect(Collectors.joining(","));
                businessDoctorPageQuery.setServiceCodes(serviceCodes);
            }else {
                businessDoctorPageQuery.setServiceCodes("");
            }
        }
    }

    /**
     * Doubles backslashes first and then single quotes before wrapping in quotes, e.g. x'y becomes
     * 'x''y'; the order matters because the quotes added afterwards must stay as written.
     */
    private static String toSqlLiteral(String value) {
        return "'" + value.replace("\\", "\\\\").replace("'", "''") + "'";
    }

}
