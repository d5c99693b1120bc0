/*
 * Records patients following doctors and builds a hospital, department and team tree for one app
 * code. saveRelation handles a request naming one group: it checks the group, returns early for
 * patients who already follow the doctor, opens a chat session through the remote node service,
 * stores the relation and posts a PatientEvent. focusDoctor follows several doctors in one
 * transaction, placing each new relation in the doctor's default group and creating that group
 * when it is absent. Both methods get patient contact details through getPatientPhone.
 * getDoctorTeamTree merges hospital, first-level department and team rows into one flat list and
 * nests them with TreeUtils.
 */
package com.garretro.doctor.service.impl;

import com.garretro.api.pojo.base.vo.organization.DepartmentVO;
import com.garretro.doctor.listener.EventManager;
import com.garretro.doctor.listener.event.PatientEvent;
import com.garretro.doctor.mapper.DocDepartmentMapper;
import com.garretro.doctor.mapper.DocPatientRelationMapper;
import com.garretro.doctor.mapper.DocRelationGroupMapper;
import com.garretro.doctor.mapper.DoctorTeamInfoMapper;
import com.garretro.doctor.mapper.OrganizationMapper;
import com.garretro.doctor.pojo.dto.BaseTree;
import com.garretro.doctor.pojo.dto.DoctorInfoDTO;
import com.garretro.doctor.pojo.dto.SessionGroupUser;
import com.garretro.doctor.pojo.entity.DocPatientRelationEntity;
import com.garretro.doctor.pojo.entity.DocRelationGroupEntity;
import com.garretro.doctor.pojo.vo.FocusDoctorVO;
import com.garretro.doctor.pojo.vo.GetPatientInfoVo;
import com.garretro.doctor.pojo.vo.PatientAttentionVO;
import com.garretro.doctor.pojo.vo.PatientRelationVO;
import com.garretro.doctor.remote.NodeRemoteService;
import com.garretro.doctor.service.DocPatientRelationService;
import com.garretro.doctor.service.DocRelationGroupService;
import com.garretro.doctor.service.V2DocPatientRelationService;
import com.garretro.doctor.utils.TreeUtils;
import com.tormeria.framework.response.BaseResponse;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * 患者与医生关系服务
 **/
@Service
public class V2DocPatientRelationServiceImpl implements V2DocPatientRelationService {

    private static final Logger log = LoggerFactory.getLogger(V2DocPatientRelationServiceImpl.class);

    @Autowired
    private DocPatientRelationMapper docPatientRelationMapper;

    @Autowired
    private DocRelationGroupMapper docRelationGroupMapper;

    @Autowired
    private NodeRemoteService nodeRemoteService;

    @Autowired
    private EventManager eventManager;

    @Autowired
    private DocPatientRelationService docPatientRelationService;

    @Autowired
    private DocRelationGroupService docRelationGroupService;

    @Resource
    private OrganizationMapper organizationMapper;

    @Autowired
    private DocDepartmentMapper docDepartmentMapper;

    @Autowired
    private DoctorTeamInfoMapper doctorTeamInfoMapper;


    /**
     * Name of the fallback group: addDefaultGroup looks up a doctor's group by this name before
     * creating one with it.
     */
    private static final String DEFAULT_GROUP = "慢病患者";

    /**
     * @Description: 患者关注医生
     * @param reqVO
     * @return
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public BaseResponse<PatientRelationVO> saveRelation(PatientAttentionVO reqVO) {
        PatientRelationVO relationVO = new PatientRelationVO();
        // Long.parseLong throws NumberFormatException on a null or non-numeric id, which ends the
        // call before any write. A missing group returns the error asking the user to check and
        // rescan the code.
        DocRelationGroupEntity groupEntity = docRelationGroupMapper.selectByPrimaryKey(Long.parseLong(reqVO.getGroupId()));
        if (groupEntity == null) {
            return BaseResponse.error("二维码信息有误，请核对后重新扫描");
        }
        //判断当前医生是否与患者有关注关系
        DocPatientRelationEntity relationEntity = docPatientRelationMapper.getByPatientIdAndDoctorId(Long.parseLong(reqVO.getPatientId()), Long.parseLong(reqVO.getDoctorId()), (byte) 1);
        // The lookup passes 1, the same value written as status on insert, so an active relation
        // counts as already followed: attention is true, and no session is opened and no row is
        // written.
        if (Objects.nonNull(relationEntity)) {
            relationVO.setAttention(true);
            //关注
            return BaseResponse.success(relationVO);
        }
        //创建或者发生会话
        reqVO.setGroupName(groupEntity.getName());
        // The group name is copied into the request first because the same request object goes to
        // createSession. A failed remote call returns its message, and nothing is stored.
        BaseResponse<SessionGroupUser> baseResponse = nodeRemoteService.createSession(reqVO);
        if (!baseResponse.isSuccess()) {
            return BaseResponse.error(baseResponse.getMsg());
        }
        relationVO.setSessionGroupUser(baseResponse.getData());
        // attention false tells the caller that this call created the relation and that
        // sessionGroupUser holds the new session.
        relationVO.setAttention(false);
        //保存与医生的关系
        DocPatientRelationEntity docPatientRelation = new DocPatientRelationEntity();
        docPatientRelation.setGroupId(Long.parseLong(reqVO.getGroupId()));
        docPatientRelation.setPatientId(Long.parseLong(reqVO.getPatientId()));
        docPatientRelation.setPatientName(reqVO.getPatientName());
        docPatientRelation.setCardNo(reqVO.getCardNo());
        // When the request carries no phone, it is fetched from the patient service. If that
        // lookup yields nothing, the phone is stored as an empty string rather than null.
        if (StringUtils.isEmpty(reqVO.getPhone())) {
            GetPatientInfoVo patientInfo = this.getPatientPhone(reqVO.getPatientId(), reqVO.getAppCode());
            reqVO.setPhone(Objects.isNull(patientInfo) ? "" : patientInfo.getContactMobile());
        }
        docPatientRelation.setPhone(reqVO.getPhone());
        docPatientRelation.setUserId(reqVO.getDoctorUserId());
        docPatientRelation.setAppCode(reqVO.getAppCode());
        docPatientRelation.setDoctorId(Long.parseLong(reqVO.getDoctorId()));
        docPatientRelation.setStatus((byte) 1);
        //关注类型
        docPatientRelation.setFocusType((byte) 1);
        docPatientRelationMapper.insertSelective(docPatientRelation);
        // The event is posted only on the new-relation path, after the insert, and carries just
        // the doctor id and app code.
        PatientEvent event = new PatientEvent();
        event.setDoctorId(Long.parseLong(reqVO.getDoctorId()));
        event.setAppCode(reqVO.getAppCode());
        eventManager.post(event);
        return BaseResponse.success(relationVO);
    }

    /**
     * Runs for each doctor in getDoctorIds inside one transaction, so an exception on any doctor
     * rolls back the rows inserted for earlier ones. Patient details are fetched once and reused.
     * Unlike saveRelation, this method creates no session and posts no event.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse<String> focusDoctor(FocusDoctorVO reqVO) {
        GetPatientInfoVo patientInfo = this.getPatientPhone(reqVO.getPatientId(), reqVO.getAppCode());
        log.info("患者:{},关注医生入参:{}", patientInfo, reqVO);
        for (DoctorInfoDTO doctor : reqVO.getDoctorIds()) {
            DocPatientRelationEntity relationEntity = docPatientRelationMapper.getByPatientIdAndDoctorId(Long.parseLong(reqVO.getPatientId()), doctor.getDoctorId(), (byte) 1);
            // Doctors the patient already follows with status 1 are skipped rather than inserted
            // again.
            if (relationEntity != null) {
                log.info("患者:{}，已关注医生{}", reqVO.getPatientId(), doctor);
                continue;
            }
            BaseResponse<DocRelationGroupEntity> docRelationGroupEntityBaseResponse = docRelationGroupService.getDoctorDefaultGroup(doctor.getDoctorId(), reqVO.getAppCode());
            DocRelationGroupEntity groupEntity = docRelationGroupEntityBaseResponse.getData();
            // If the group service returns no default group, addDefaultGroup reuses or creates the
            // group named DEFAULT_GROUP for that doctor and app code.
            if (groupEntity == null) {
                groupEntity = this.addDefaultGroup(reqVO.getAppCode(), doctor.getDoctorId());
            }
            DocPatientRelationEntity docPatientRelation = new DocPatientRelationEntity();
            docPatientRelation.setGroupId(groupEntity.getId());
            docPatientRelation.setPatientId(Long.parseLong(reqVO.getPatientId()));
            // A null patient lookup leaves name, card number and phone as empty strings for every
            // doctor in the list.
            docPatientRelation.setPatientName(Objects.isNull(patientInfo) ? "" : patientInfo.getName());
            docPatientRelation.setCardNo(Objects.isNull(patientInfo) ? "" : patientInfo.getCredNo());
            docPatientRelation.setPhone(Objects.isNull(patientInfo) ? "" : patientInfo.getContactMobile());
            docPatientRelation.setUserId(String.valueOf(doctor.getUserId()));
            docPatientRelation.setAppCode(reqVO.getAppCode());
            docPatientRelation.setDoctorId(doctor.getDoctorId());
            docPatientRelation.setStatus((byte) 1);
            docPatientRelation.setFocusType((byte) 1);
            docPatientRelationMapper.insertSelective(docPatientRelation);
        }
        return BaseResponse.success();
    }

    /**
     * Builds the tree from three flat layers: hospitals for the app code, first-level departments
     * whose pid is their hospital id, and teams. TreeUtils.createTree then nests them by pid, so
     * only nodes whose pid is 0 become roots.
     */
    @Override
    public BaseResponse<List<BaseTree>> getDoctorTeamTree(String appCode) {
        // 查询医院信息
        List<BaseTree> organList = organizationMapper.queryOrganTree(appCode);
        log.info("医院信息查询入参{},返回值{}", appCode, organList);
        // isEmpty()=true--->空：list==null||list.size()==0
        if (CollectionUtils.isEmpty(organList)) {
            // No hospitals for the app code gives an empty list, not an error.
            return BaseResponse.success(new ArrayList<>());
        }
        List<Integer> organIdList = organList.stream().map(BaseTree::getId).collect(Collectors.toList());
        List<DepartmentVO> departmentList = docDepartmentMapper.queryDeptByOrganIds(organIdList);
        // 查询科室
        Set<BaseTree> deptList = new HashSet<>(departmentList.size());
        // With no departments, the hospital list is returned flat, without passing through
        // createTree.
        if (CollectionUtils.isEmpty(departmentList)) {
            return BaseResponse.success(organList);
        }
        // Several department rows can share one first-level department, so each row becomes a node
        // keyed by firstDeptId and goes into a set. Whether duplicates collapse depends on
        // BaseTree's equals and hashCode.
        departmentList.forEach(dept -> {
            BaseTree parent = new BaseTree().setPid(dept.getOrganId()).setId(dept.getFirstDeptId()).setLabel(dept.getFirstDeptName());
            deptList.add(parent);
        });
        organList.addAll(deptList);
        log.info("科室信息查询入参{},返回值{}", organIdList, deptList);
        // 查询团队
        List<Integer> deptIdList = departmentList.stream().map(DepartmentVO::getSecondDeptId).distinct().collect(Collectors.toList());
        List<BaseTree> teamList = doctorTeamInfoMapper.getTeamTree(deptIdList);
        organList.addAll(teamList);
        log.info("团队信息查询入参{},返回值{}", deptIdList, teamList);
        return BaseResponse.success(TreeUtils.createTree(organList));
    }

    /**
     * @Description: 获取患者信息
     * @param patientId
     * @param appCode
     * @return {@link GetPatientInfoVo}
     */
    private GetPatientInfoVo getPatientPhone(String patientId, String appCode) {
        // Returns the whole patient record, not only the phone. A failed response and empty data
        // both yield null, which both callers turn into empty strings.
        BaseResponse<GetPatientInfoVo> baseResponse = docPatientRelationService.getPatientInfoByPatientId(patientId, appCode);
        log.info("获取患者信息返回值:{}", baseResponse);
        if (baseResponse.isSuccess() && baseResponse.getData() != null) {
            return baseResponse.getData();
        }
        return null;
    }

    /**
     * Returns the doctor's existing group named DEFAULT_GROUP when getByNameAndDoctor finds one.
     * Otherwise it inserts a new group with status 1 and seq 1, so a later call for the same
     * doctor and app code finds and reuses that group.
     */
    private DocRelationGroupEntity addDefaultGroup(String appCode, Long doctorId){
        DocRelationGroupEntity docRelationGroup = docRelationGroupMapper.getByNameAndDoctor(appCode, doctorId, DEFAULT_GROUP, 1);
        if(Objects.nonNull(docRelationGroup)){
            return docRelationGroup;
        }
        DocRelationGroupEntity relationGroupEntity = new DocRelationGroupEntity();
        relationGroupEntity.setDoctorId(doctorId);
        relationGroupEntity.setStatus((byte) 1);
        relationGroupEntity.setName(DEFAULT_GROUP);
        relationGroupEntity.setAppCode(appCode);
        relationGroupEntity.setSeq((byte) 1);
        docRelationGroupMapper.insertSelective(relationGroupEntity);
        return relationGroupEntity;
    }
}
