/*
 * Keeps each doctor's patient groups per appCode. Lookups pass status 1, and deletion writes
 * status -1 instead of removing the row; isDefault marks built-in groups. The list methods create
 * missing default groups when they read: the plain pair creates one group and the "New" pair
 * creates two. Deleting a group first moves its patient relation rows into the doctor's isDefault
 * 1 group, which getDocDefaultRelationGroup creates if absent, and then marks the group deleted.
 * Before an insert or a rename, the code checks that no status-1 group with the same name exists
 * for that appCode and doctor.
 */
package com.garretro.doctor.service.impl;

import com.alibaba.druid.util.StringUtils;
import com.garretro.doctor.enums.EHErrorEnum;
import com.garretro.doctor.mapper.DocPatientRelationMapper;
import com.garretro.doctor.mapper.DocRelationGroupMapper;
import com.garretro.doctor.pojo.entity.DocPatientRelationEntity;
import com.garretro.doctor.pojo.entity.DocRelationGroupEntity;
import com.garretro.doctor.pojo.vo.DocRelationGroupReqVo;
import com.garretro.doctor.pojo.vo.DocRelationGroupRespVo;
import com.garretro.doctor.pojo.vo.QueryRelationGroupVo;
import com.garretro.doctor.service.DocRelationGroupService;
import com.tormeria.framework.response.BaseResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class DocRelationGroupServiceImpl implements DocRelationGroupService {
    private static final Logger log = LoggerFactory.getLogger(DocRelationGroupServiceImpl.class);

    /** 慢病管理分组名称（患者报到时医生的慢病患者分组） */
    private static final String CHRONIC_GROUP_NAME = "慢病患者";


    @Autowired
    private DocRelationGroupMapper docRelationGroupMapper;

    /**
     * Used only by the two delete methods, to find relation rows still attached to a group and
     * move them to the default group.
     */
    @Autowired
    private DocPatientRelationMapper docPatientRelationMapper;


    /**
     * Rejects a duplicate name among the doctor's status-1 groups in this appCode. Otherwise it
     * copies matching request properties and then forces status 1 and isDefault 0, overriding
     * anything the copy set for those fields. An insert count other than 1 becomes ADD_GROUP_FAIL;
     * on success the inserted entity is copied into the response.
     */
    @Override
    public BaseResponse<DocRelationGroupRespVo> addDocRelationGroup(DocRelationGroupReqVo reqVo) {
        DocRelationGroupEntity docRelationGroup = docRelationGroupMapper.getByNameAndDoctor(reqVo.getAppCode(),reqVo.getDoctorId(),reqVo.getName(),1);
        if (Objects.nonNull(docRelationGroup)) {
            return BaseResponse.error(EHErrorEnum.SAME_NAME_GROUP_EXISTS);
        }
        DocRelationGroupEntity relationGroupEntity = new DocRelationGroupEntity();
        BeanUtils.copyProperties(reqVo,relationGroupEntity);
        relationGroupEntity.setStatus((byte) 1);
        relationGroupEntity.setIsDefault((byte) 0);
        int insert = docRelationGroupMapper.insertSelective(relationGroupEntity);
        if (insert != 1) {
            return BaseResponse.error(EHErrorEnum.ADD_GROUP_FAIL);
        }
        DocRelationGroupRespVo respVo = new DocRelationGroupRespVo();
        BeanUtils.copyProperties(relationGroupEntity,respVo);
        return BaseResponse.success(respVo);
    }

    /**
     * If none of the status-1 groups has isDefault 1, one default group is inserted and appended.
     * For example, a doctor with two custom groups and no default gets a three-element list whose
     * last entry is the new default. Every entry is copied property by property into a response
     * object.
     */
    @Override
    public BaseResponse<List<DocRelationGroupRespVo>> getDocRelationGroupList(Long doctorId,String appCode) {
        List<DocRelationGroupEntity> groupData = docRelationGroupMapper.getDocRelationGroupList(doctorId, appCode, 1);
        List<DocRelationGroupEntity> defaultGroupList = groupData.stream().filter(item -> item.getIsDefault().intValue() == 1).collect(Collectors.toList());
        if (defaultGroupList.isEmpty()) {
            DocRelationGroupEntity defaultRelationGroup = createDefaultRelationGroup(doctorId, appCode);
            groupData.add(defaultRelationGroup);
        }

        List<DocRelationGroupRespVo> resultData =new ArrayList<>();
        groupData.stream().map(group -> {
            DocRelationGroupRespVo respVo =new DocRelationGroupRespVo();
            BeanUtils.copyProperties(group,respVo);
            return respVo;
        }).forEach(resultData::add);
        return BaseResponse.success(resultData);
    }

    /**
     * Groups with isDefault 1 cannot be deleted here; any other isDefault value passes this check.
     * Patients still in the group are moved before the group is marked deleted.
     */
    @Override
    public BaseResponse deleteDocRelationGroup(Long groupId) {
        DocRelationGroupEntity relationGroup = docRelationGroupMapper.selectByPrimaryKey(groupId);
        if (Objects.isNull(relationGroup)) {
            return BaseResponse.error(EHErrorEnum.GROUP_NON_EXISTENT);
        }
        if (relationGroup.getIsDefault().byteValue() == 1) {
            //无法操作默认分组
            return BaseResponse.error(EHErrorEnum.DEFAULT_CONCERNS_GROUP);
        }

        // Moving these rows first keeps patients out of a group that status-1 lookups will no
        // longer return.
        List<DocPatientRelationEntity> groupPatient = docPatientRelationMapper.getGroupPatient(groupId, (byte) 2, 1);
        if (!groupPatient.isEmpty()) {
            QueryRelationGroupVo queryGroupVo = new QueryRelationGroupVo();
            queryGroupVo.setAppCode(relationGroup.getAppCode());
            queryGroupVo.setDoctorId(relationGroup.getDoctorId());
            queryGroupVo.setIsDefault(1);
            queryGroupVo.setStatus(1);

            // This helper creates a single default group if the doctor has none, so the move
            // always has a target entity.
            DocRelationGroupEntity defaultRelationGroup = getDocDefaultRelationGroup(queryGroupVo);
            List<Long> recordIdList = groupPatient.stream().map(DocPatientRelationEntity::getId).collect(Collectors.toList());
            // The move is keyed by relation record ids, not patient ids; the logged count is
            // whatever the mapper reports.
            int moveCount = docPatientRelationMapper.movePatientToDefaultGroup(recordIdList, defaultRelationGroup.getId());
            log.info("删除分组存在患者,移动到默认分组,移动患者数量:{}",moveCount);
        }
        // Only id and status are set, so this update marks the row deleted. The update count is
        // returned as data and is not checked.
        DocRelationGroupEntity docRelationGroupEntity = new DocRelationGroupEntity();
        docRelationGroupEntity.setId(groupId);
        docRelationGroupEntity.setStatus((byte) -1);
        int update = docRelationGroupMapper.updateByPrimaryKeySelective(docRelationGroupEntity);
        return BaseResponse.success(update);
    }

    /**
     * Field values come from initDefaultGroup; appCode and doctor are set afterwards. The insert
     * count is ignored and the entity is returned as inserted.
     */
    private DocRelationGroupEntity createDefaultRelationGroup(Long doctorId, String appCode) {
        DocRelationGroupEntity docRelationGroupEntity = new DocRelationGroupEntity();
        docRelationGroupEntity.initDefaultGroup();
        docRelationGroupEntity.setAppCode(appCode);
        docRelationGroupEntity.setDoctorId(doctorId);
        docRelationGroupMapper.insertSelective(docRelationGroupEntity);
        return docRelationGroupEntity;
    }

    /**
     * Writes the new name with no existence, default-group or duplicate-name check, unlike
     * updateRelationGroupNameNew, and returns the update count.
     */
    @Override
    public BaseResponse updateRelationGroupName(Long groupId, String groupName) {
        DocRelationGroupEntity docRelationGroupEntity = new DocRelationGroupEntity();
        docRelationGroupEntity.setId(groupId);
        docRelationGroupEntity.setName(groupName);
        int update = docRelationGroupMapper.updateByPrimaryKeySelective(docRelationGroupEntity);
        return BaseResponse.success(update);
    }

    /**
     * Same flow as addDocRelationGroup, but it also sets seq.
     */
    @Override
    public BaseResponse<DocRelationGroupRespVo> addDocRelationGroupNew(DocRelationGroupReqVo docRelationGroupReqVo) {
        DocRelationGroupEntity docRelationGroup = docRelationGroupMapper.getByNameAndDoctor(docRelationGroupReqVo.getAppCode(),docRelationGroupReqVo.getDoctorId(),docRelationGroupReqVo.getName(),1);
        if (Objects.nonNull(docRelationGroup)) {
            return BaseResponse.error(EHErrorEnum.SAME_NAME_GROUP_EXISTS);
        }
        DocRelationGroupEntity relationGroupEntity = new DocRelationGroupEntity();
        BeanUtils.copyProperties(docRelationGroupReqVo,relationGroupEntity);
        relationGroupEntity.setStatus((byte) 1);
        relationGroupEntity.setIsDefault((byte) 0);
        // A null or empty seq becomes 3. Otherwise the text is parsed as a byte: "5" gives 5,
        // while "abc" or "200" (above 127) makes Byte.parseByte throw NumberFormatException.
        if (StringUtils.isEmpty(docRelationGroupReqVo.getSeq())) {
            relationGroupEntity.setSeq((byte)3);
        }else{
            relationGroupEntity.setSeq(Byte.parseByte(docRelationGroupReqVo.getSeq()));
        }

        int insert = docRelationGroupMapper.insertSelective(relationGroupEntity);
        if (insert != 1) {
            return BaseResponse.error(EHErrorEnum.ADD_GROUP_FAIL);
        }
        DocRelationGroupRespVo respVo = new DocRelationGroupRespVo();
        BeanUtils.copyProperties(relationGroupEntity,respVo);
        return BaseResponse.success(respVo);
    }

    /**
     * Works like getDocRelationGroupList, but a missing isDefault 1 group leads to creating two
     * default groups. The transaction means both inserts roll back together if either fails.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse<List<DocRelationGroupRespVo>> getDocRelationGroupListNew(Long doctorId, String appCode) {
        List<DocRelationGroupEntity> groupData = docRelationGroupMapper.getDocRelationGroupList(doctorId, appCode, 1);
        List<DocRelationGroupEntity> defaultGroupList = groupData.stream().filter(item -> item.getIsDefault().intValue() == 1).collect(Collectors.toList());
        if (defaultGroupList.isEmpty()) {
            // The created groups are appended in insertion order, the my-patients group first and
            // then the focus group.
            List<DocRelationGroupEntity> defaultRelationGroup = createDefaultRelationGroupNew(doctorId, appCode);
            for (DocRelationGroupEntity docRelationGroupEntity : defaultRelationGroup) {
                groupData.add(docRelationGroupEntity);
            }
        }
        List<DocRelationGroupRespVo> resultData =new ArrayList<>();
        groupData.stream().map(group -> {
            DocRelationGroupRespVo respVo =new DocRelationGroupRespVo();
            BeanUtils.copyProperties(group,respVo);
            return respVo;
        }).forEach(resultData::add);
        return BaseResponse.success(resultData);
    }

    /**
     * Unlike deleteDocRelationGroup, this rejects both isDefault 1 and isDefault 2. The
     * transaction makes the patient move and the status change commit or roll back together.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse deleteDocRelationGroupNew(Long groupId) {
        DocRelationGroupEntity relationGroup = docRelationGroupMapper.selectByPrimaryKey(groupId);
        if (Objects.isNull(relationGroup)) {
            return BaseResponse.error(EHErrorEnum.GROUP_NON_EXISTENT);
        }
        if (relationGroup.getIsDefault().byteValue() == 1 ||
                relationGroup.getIsDefault().byteValue() == 2) {
            //无法操作默认分组
            return BaseResponse.error(EHErrorEnum.DEFAULT_CONCERNS_GROUP);
        }

        List<DocPatientRelationEntity> groupPatient = docPatientRelationMapper.getGroupPatient(groupId, (byte) 2, 1);
        if (!groupPatient.isEmpty()) {
            QueryRelationGroupVo queryGroupVo = new QueryRelationGroupVo();
            queryGroupVo.setAppCode(relationGroup.getAppCode());
            queryGroupVo.setDoctorId(relationGroup.getDoctorId());
            queryGroupVo.setIsDefault(1);
            queryGroupVo.setStatus(1);

            // The target is the isDefault 1 group. If it is missing, the single-group
            // createDefaultRelationGroup is used, not the two-group version.
            DocRelationGroupEntity defaultRelationGroup = getDocDefaultRelationGroup(queryGroupVo);
            List<Long> recordIdList = groupPatient.stream().map(DocPatientRelationEntity::getId).collect(Collectors.toList());
            int moveCount = docPatientRelationMapper.movePatientToDefaultGroup(recordIdList, defaultRelationGroup.getId());
            log.info("删除分组存在患者,移动到默认分组,移动患者数量:{}",moveCount);
        }
        DocRelationGroupEntity docRelationGroupEntity = new DocRelationGroupEntity();
        docRelationGroupEntity.setId(groupId);
        docRelationGroupEntity.setStatus((byte) -1);
        int update = docRelationGroupMapper.updateByPrimaryKeySelective(docRelationGroupEntity);
        return BaseResponse.success(update);
    }

    /**
     * Only groups with isDefault 0 can be renamed.
     */
    @Override
    public BaseResponse updateRelationGroupNameNew(Long groupId, String groupName) {
        DocRelationGroupEntity docRelationGroupEntityDb = docRelationGroupMapper.selectByPrimaryKey(groupId);
        if (Objects.isNull(docRelationGroupEntityDb)) {
            return BaseResponse.error(EHErrorEnum.GROUP_NON_EXISTENT);
        }
        if (docRelationGroupEntityDb.getIsDefault().byteValue() != 0) {
            //无法操作默认分组
            return BaseResponse.error(EHErrorEnum.DEFAULT_CONCERNS_GROUP);
        }
        //判断分组名称是否重复
        DocRelationGroupEntity docRelationGroup = docRelationGroupMapper.getByNameAndDoctor(docRelationGroupEntityDb.getAppCode(),docRelationGroupEntityDb.getDoctorId(),groupName,1);
        // The duplicate check also matches the group itself, so renaming a status-1 group to its
        // current name returns SAME_NAME_GROUP_EXISTS.
        if (Objects.nonNull(docRelationGroup)) {
            return BaseResponse.error(EHErrorEnum.SAME_NAME_GROUP_EXISTS);
        }

        DocRelationGroupEntity docRelationGroupEntity = new DocRelationGroupEntity();
        docRelationGroupEntity.setId(groupId);
        docRelationGroupEntity.setName(groupName);
        // The update count is ignored, and success carries no data.
        docRelationGroupMapper.updateByPrimaryKeySelective(docRelationGroupEntity);
        return BaseResponse.success();
    }

    /**
     * Assigns seq 1, 2, 3 and so on in list order. The byte cast wraps, so the 128th id gets -128.
     * An empty list makes no updates and still succeeds. Any exception rolls back all the updates
     * made so far.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse sortRelationGroup(List<Long> groupIdList) {
        byte seq = 1;
        for (int i=0;i<groupIdList.size();i++) {
            DocRelationGroupEntity docRelationGroupEntity = new DocRelationGroupEntity();
            docRelationGroupEntity.setId(groupIdList.get(i));
            docRelationGroupEntity.setSeq(seq);
            docRelationGroupMapper.updateByPrimaryKeySelective(docRelationGroupEntity);
            seq = (byte)(seq+1);
        }

        return BaseResponse.success();
    }

    @Override
    public BaseResponse<DocRelationGroupEntity> getDoctorDefaultGroup(Long doctorId, String appCode) {
        QueryRelationGroupVo queryRelationGroupVo =new QueryRelationGroupVo();
        queryRelationGroupVo.setAppCode(appCode);
        queryRelationGroupVo.setDoctorId(doctorId);
        queryRelationGroupVo.setStatus(1);
        queryRelationGroupVo.setIsDefault(1);
        // Unlike getDocDefaultRelationGroup, this query never creates a group, so the response
        // data is null when the doctor has no default group.
        DocRelationGroupEntity docDefaultRelationGroup = docRelationGroupMapper.getDocDefaultRelationGroup(queryRelationGroupVo);
        return BaseResponse.success(docDefaultRelationGroup);
    }

    /**
     * Inserts the my-patients and focus groups, each initialised by its own init method before
     * appCode and doctor are set.
     */
    private List<DocRelationGroupEntity> createDefaultRelationGroupNew(Long doctorId, String appCode) {
        //默认分组处理
        List<DocRelationGroupEntity> docRelationGroupEntityList =new ArrayList<>();
        try{
            //我的患者分组
            DocRelationGroupEntity docRelationMyPatientGroupEntity = new DocRelationGroupEntity();
            docRelationMyPatientGroupEntity.initDefaultMyPatientGroup();
            docRelationMyPatientGroupEntity.setAppCode(appCode);
            docRelationMyPatientGroupEntity.setDoctorId(doctorId);
            docRelationGroupMapper.insertSelective(docRelationMyPatientGroupEntity);
            docRelationGroupEntityList.add(docRelationMyPatientGroupEntity);

            //关注分组
            DocRelationGroupEntity docRelationFucosOnGroupEntity = new DocRelationGroupEntity();
            docRelationFucosOnGroupEntity.initDefaultFocusOnGroup();
            docRelationFucosOnGroupEntity.setAppCode(appCode);
            docRelationFucosOnGroupEntity.setDoctorId(doctorId);
            docRelationGroupMapper.insertSelective(docRelationFucosOnGroupEntity);
            docRelationGroupEntityList.add(docRelationFucosOnGroupEntity);
            return docRelationGroupEntityList;
        }catch(Exception e){
            log.error("初始化初始分组失败!!!");
            throw new RuntimeException(e.getMessage());
        }

    }

    /**
     * 患者报到用的慢病管理分组：医生在该 appCode 下名为“慢病患者”的有效分组（与 V2DocPatientRelationServiceImpl 报到时建的同一分组），
     * 不存在时按同样方式新建后返回。
     */
    @Override
    public BaseResponse<DocRelationGroupRespVo> getChronicGroup(Long doctorId, String appCode) {
        // A newly created chronic group gets isDefault 0 and seq 1, so the "New" methods can
        // rename or delete it like any custom group.
        DocRelationGroupEntity chronicGroup = docRelationGroupMapper.getByNameAndDoctor(appCode, doctorId, CHRONIC_GROUP_NAME, 1);
        if (Objects.isNull(chronicGroup)) {
            chronicGroup = new DocRelationGroupEntity();
            chronicGroup.setDoctorId(doctorId);
            chronicGroup.setAppCode(appCode);
            chronicGroup.setName(CHRONIC_GROUP_NAME);
            chronicGroup.setStatus((byte) 1);
            chronicGroup.setIsDefault((byte) 0);
            chronicGroup.setSeq((byte) 1);
            int insert = docRelationGroupMapper.insertSelective(chronicGroup);
            if (insert != 1) {
                return BaseResponse.error(EHErrorEnum.ADD_GROUP_FAIL);
            }
            log.info("医生{}在{}下无慢病分组,已新建:{}", doctorId, appCode, chronicGroup.getId());
        }
        DocRelationGroupRespVo respVo = new DocRelationGroupRespVo();
        BeanUtils.copyProperties(chronicGroup, respVo);
        return BaseResponse.success(respVo);
    }

    /**
     * Looks up or creates the doctor's isDefault 1, status-1 group; both delete methods use it to
     * find where orphaned patients go.
     */
    public DocRelationGroupEntity getDocDefaultRelationGroup(QueryRelationGroupVo queryGroupVo) {
        DocRelationGroupEntity defaultRelationGroup = docRelationGroupMapper.getDocDefaultRelationGroup(queryGroupVo);
        if (Objects.isNull(defaultRelationGroup)) {
            defaultRelationGroup = createDefaultRelationGroup(queryGroupVo.getDoctorId(), queryGroupVo.getAppCode());
        }
        return defaultRelationGroup;
    }
}
