/*
 * Keeps doctor-patient relation rows in two forms, told apart by focus type. Focus type 1 rows
 * link an app user (userId) to a doctor the user follows. Focus type 2 rows link a doctor to a
 * patient, placed in one of the doctor's relation groups. Reads go through the MyBatis mappers and
 * are enriched with doctor, organization, score and ID-card-derived age and sex. Patient identity
 * for doctor-side adds comes from a remote card service, reached by a JSON POST to domainName plus
 * the URL-encoded app code plus a fixed path. Most lookups filter on status 1, while unregistered
 * patients are stored with status 0 and may trigger an SMS event.
 */
package com.garretro.doctor.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.elrivia.basedata.api.vo.UserPatientListRespVO;
import com.garretro.api.pojo.vo.DoctorPatientRelationVo;
import com.garretro.api.pojo.vo.basedata.doctor.UserDoctorRelationVo;
import com.garretro.doctor.enums.EHErrorEnum;
import com.garretro.doctor.listener.EventManager;
import com.garretro.doctor.listener.event.SmsPatientEvent;
import com.garretro.doctor.mapper.DocPatientRelationMapper;
import com.garretro.doctor.mapper.DocPatientReportLogMapper;
import com.garretro.doctor.mapper.DocRelationGroupMapper;
import com.garretro.doctor.mapper.DoctorMapper;
import com.garretro.doctor.mapper.OrganizationMapper;
import com.garretro.doctor.pojo.entity.DocPatientRelationEntity;
import com.garretro.doctor.pojo.entity.DocRelationGroupEntity;
import com.garretro.doctor.pojo.entity.DoctorInfoEntity;
import com.garretro.doctor.pojo.entity.OrganizationEntity;
import com.garretro.doctor.pojo.vo.DocPatientRelationRepVo;
import com.garretro.doctor.pojo.vo.DoctorFocusQuery;
import com.garretro.doctor.pojo.vo.DoctorPatientFocusInfoVo;
import com.garretro.doctor.pojo.vo.DoctorPatientQuery;
import com.garretro.doctor.pojo.vo.DoctorRelationGroupRepVo;
import com.garretro.doctor.pojo.vo.FocusPatientVo;
import com.garretro.doctor.pojo.vo.GetPatientInfoVo;
import com.garretro.doctor.pojo.vo.GetPatientReqVo;
import com.garretro.doctor.pojo.vo.ManagerRelationReqVo;
import com.garretro.doctor.pojo.vo.ManagerRelationVo;
import com.garretro.doctor.pojo.vo.PatientLabelVO;
import com.garretro.doctor.pojo.vo.QueryDoctorParam;
import com.garretro.doctor.pojo.vo.QueryRelationGroupVo;
import com.garretro.doctor.pojo.vo.RegisterPatientVO;
import com.garretro.doctor.pojo.vo.RelationGroupReqVo;
import com.garretro.doctor.pojo.vo.RelationInfoVo;
import com.garretro.doctor.pojo.vo.RemoveRelationVo;
import com.garretro.doctor.pojo.vo.SaveDoctorRelationReqVo;
import com.garretro.doctor.pojo.vo.SummaryRelationVo;
import com.garretro.doctor.pojo.vo.UcCardListReqVO;
import com.garretro.doctor.pojo.vo.UnRegisterPatientReqVO;
import com.garretro.doctor.pojo.vo.UserFocusVo;
import com.garretro.doctor.service.DocPatientRelationService;
import com.garretro.doctor.service.IUserEvaluationService;
import com.garretro.doctor.utils.GenderUtils;
import com.garretro.doctor.utils.HttpClientUtil;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.framework.utils.IdCardUtil;
import com.github.pagehelper.util.StringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @Description 医生患者关系业务
 */
@Service
public class DocPatientRelationServiceImpl implements DocPatientRelationService {

    private static final Logger log = LoggerFactory.getLogger(DocPatientRelationServiceImpl.class);

    @Autowired
    private DocPatientRelationMapper docPatientRelationMapper;
    @Autowired
    private DoctorMapper doctorMapper;
    @Autowired
    private OrganizationMapper organizationMapper;
    @Autowired
    private DocRelationGroupMapper docRelationGroupMapper;

    /**
     * Base address for every remote call. The encoded app code is appended directly after it with
     * no separator, so any slash between the two must already be part of this property value.
     */
    @Value("${domainName}")
    private String domainName;

    @Autowired
    private IUserEvaluationService userEvaluationService;
    /**
     * Injected as the concrete implementation class. Its only use is in insertDoctorFocusPatient,
     * to fetch the doctor's default relation group.
     */
    @Autowired
    private DocRelationGroupServiceImpl docRelationGroupService;

    /**
     * 根据身份证号获取患者信息
     */
    public static final String GET_PATIENT_INFO_FOR_CARD_SERVICE = "/cardservice/getpatientinfobycrednoAndType";
    /**
     * 根据患者ID获取患者信息
     */
    public static final String GET_PATIENT_INFO_FOR_CARD_SERVICE_BY_ID = "/cardservice/getpatientinfobyid";

    /**
     * Receives the SmsPatientEvent posted by saveUnRegisterPatient when an unregistered patient
     * has a phone number.
     */
    @Autowired
    private EventManager eventManager;

    /**
     * Its rows are deleted alongside the relation in deleteDoctorPatientRelation, inside the same
     * transaction.
     */
    @Autowired
    private DocPatientReportLogMapper docPatientReportLogMapper;


    /**
     * Upserts a focus type 1 (user follows doctor) relation. It inserts when no row exists for the
     * app code, doctor and user, and otherwise rewrites only status and visited on the found row.
     * The success payload is the affected row count from the mapper.
     */
    @Override
    public BaseResponse saveUserDoctorRelation(UserDoctorRelationVo userDoctorRelationVo) {
        // 医生ID不为空
        if (userDoctorRelationVo.getDoctorId() == 0) {
            // A doctor id of 0 is treated as missing and rejected before any database access.
            return BaseResponse.error(EHErrorEnum.DOCTOR_ID_MUST);
        }
        // The trailing byte 1 restricts the lookup to user-side (focus type 1) relations. The same
        // call with the same arguments decides the boolean in getUserDoctorRelation.
        DocPatientRelationEntity docPatientRelationEntity = docPatientRelationMapper.selectByDoctorIdAndUserIdAndCode(userDoctorRelationVo.getAppCode(), userDoctorRelationVo.getDoctorId(), userDoctorRelationVo.getUserId(), (byte) 1);
        log.info("查询到的用户医生关系数据:[{}]", JSON.toJSONString(docPatientRelationEntity));
        if (Objects.isNull(docPatientRelationEntity)) {
            // New rows take status and visited straight from the request, and focus type is fixed
            // at 1.
            DocPatientRelationEntity docPatientRelation = new DocPatientRelationEntity();
            docPatientRelation.setUserId(userDoctorRelationVo.getUserId());
            docPatientRelation.setAppCode(userDoctorRelationVo.getAppCode());
            docPatientRelation.setDoctorId(userDoctorRelationVo.getDoctorId());
            docPatientRelation.setStatus(userDoctorRelationVo.getStatus());
            docPatientRelation.setVisited(userDoctorRelationVo.getVisited());
            docPatientRelation.setFocusType((byte) 1);
            int insert = docPatientRelationMapper.insertSelective(docPatientRelation);
            return BaseResponse.success(insert);
        } else {
            // Only status and visited change on an existing row. User, doctor and app code stay as
            // stored, so a second call with the same keys updates rather than duplicates.
            docPatientRelationEntity.setStatus(userDoctorRelationVo.getStatus());
            docPatientRelationEntity.setVisited(userDoctorRelationVo.getVisited());
            int update = docPatientRelationMapper.updateByPrimaryKeySelective(docPatientRelationEntity);
            return BaseResponse.success(update);
        }
    }

    /**
     * Lists the doctors a user follows. It loads the user's type 1 relations, batch-loads those
     * doctors and their organizations, and builds one UserFocusVo per relation whose doctor is
     * active. An empty relation list returns an empty list before any doctor or organization query
     * runs.
     */
    @Override
    public BaseResponse<List<UserFocusVo>> getUserDoctorRelationList(String appCode, String userId) {

        List<DocPatientRelationEntity> relationList = docPatientRelationMapper.getUserDoctorRelation(appCode, userId, (byte) 1
                , 1);
        List<UserFocusVo> userFocusList = new ArrayList<>();
        if (relationList.isEmpty()) {
            return BaseResponse.success(userFocusList);
        }
        List<Long> doctorIds = relationList
                .stream().map(DocPatientRelationEntity::getDoctorId)
                .collect(Collectors.toList());
        List<DoctorInfoEntity> doctorInfoList = doctorMapper.getDoctorListByIds(doctorIds);
        // Only doctors with status 1 enter the map. Relations whose doctor is inactive or not
        // found are silently left out of the result in the loop below.
        Map<Long, DoctorInfoEntity> doctorInfoMap = doctorInfoList
                .stream().filter(item -> 1 == item.getStatus())
                .collect(Collectors.toMap(DoctorInfoEntity::getId, Function.identity()));

        // Organization ids are gathered from every loaded doctor, inactive ones included, and null
        // ids are skipped. The Integer ids are widened to Long for the mapper call, while the
        // returned map is keyed by Integer.
        List<Long> organIds = doctorInfoList
                .stream().map(DoctorInfoEntity::getOrganId)
                .filter(Objects::nonNull)
                .map(Long::valueOf)
                .collect(Collectors.toList());
        Map<Integer, OrganizationEntity> organInfoMap = organizationMapper.getOrgansByIds(organIds);

        for (DocPatientRelationEntity relationEntity : relationList) {
            DoctorInfoEntity doctorInfo = doctorInfoMap.get(relationEntity.getDoctorId());
            if (Objects.nonNull(doctorInfo)) {
                UserFocusVo userFocus = new UserFocusVo();
                userFocus.setDeptName(doctorInfo.getHospitalDeptName());
                userFocus.setDoctorId(relationEntity.getDoctorId());
                userFocus.setDoctorName(doctorInfo.getName());
                Integer organId = doctorInfo.getOrganId();
                // A doctor without an organization gets organ id 0 and, through the lookup below,
                // an empty organization name.
                userFocus.setOrganId(Objects.isNull(organId) ? 0L : organId.longValue());
                OrganizationEntity organization = organInfoMap.get(doctorInfo.getOrganId());
                userFocus.setOrganName(Objects.isNull(organization) ? "":organization.getOrganName());
                userFocus.setPortrait(doctorInfo.getHeadPortrait());
                userFocus.setProfession(doctorInfo.getProfession());
                userFocus.setVisited(relationEntity.getVisited());
                // One score call is made per listed relation, so a user following N active doctors
                // causes N calls to the evaluation service.
                BaseResponse<String> doctorAverageScoreData = userEvaluationService.getDoctorAverageScore(String.valueOf(relationEntity.getDoctorId()));
                String score = doctorAverageScoreData.getData();
                log.info("======获取到的医生分数[{}]",score);
                // A null score from the evaluation service is shown as "5.0". For example, a
                // doctor with no score data appears with "5.0", not blank.
                userFocus.setDoctorScore(Objects.isNull(score) ? "5.0" : score);
                userFocus.setStatus(relationEntity.getStatus());
                userFocusList.add(userFocus);
            }
        }
        return BaseResponse.success(userFocusList);
    }

    /**
     * Reports whether the user actively follows the doctor. The result is true only when a type 1
     * row exists and its status is 1, so a row with status 0 yields false just as a missing row
     * does.
     */
    @Override
    public BaseResponse<Boolean> getUserDoctorRelation(String appCode, String userId, Long doctorId) {

        UserDoctorRelationVo userDoctorRelationVo = new UserDoctorRelationVo();
        userDoctorRelationVo.setAppCode(appCode);
        userDoctorRelationVo.setDoctorId(doctorId);
        userDoctorRelationVo.setUserId(userId);
        DocPatientRelationEntity docPatientRelation = docPatientRelationMapper.selectByDoctorIdAndUserIdAndCode(userDoctorRelationVo.getAppCode(), userDoctorRelationVo.getDoctorId(), userDoctorRelationVo.getUserId(), (byte) 1);
        Boolean isFocused = !Objects.isNull(docPatientRelation) && 1 == docPatientRelation.getStatus();
        return BaseResponse.success(isFocused);
    }

    /**
     * Builds a paged relation list plus summary figures for a management view. The page number and
     * size come straight from the request and go into a MyBatis-Plus Page.
     */
    @Override
    public BaseResponse<ManagerRelationVo> getManagerRelationList(ManagerRelationReqVo managerRelationReq) {
        // 分页
        Page page = new Page();
        page.setCurrent(managerRelationReq.getPageNum());
        page.setSize(managerRelationReq.getPageSize());

        // 患者-医生关系数据
        managerRelationReq.setStatus((byte) 1);
        // The request has just been given status 1, and the same mutated request object feeds both
        // this page query and getSummaryRelation below. Both therefore count only status 1
        // relations, whatever status the caller sent.
        IPage<RelationInfoVo> iPage = docPatientRelationMapper.getManagerRelationPage(page, managerRelationReq);
        List<RelationInfoVo> pageRecords = iPage.getRecords();

        // 组装机构信息
        List<Long> organIds = pageRecords.stream().map(RelationInfoVo::getOrganId).collect(Collectors.toList());
        // One batch query resolves organizations for all records on the current page. The map is
        // keyed by Integer, while the page records carry Long organ ids.
        Map<Integer, OrganizationEntity> organMap = organizationMapper.getOrgansByIds(organIds);

        for (RelationInfoVo pageRecord : pageRecords) {
            // intValue() converts the Long organ id to the map's Integer key. A record with no
            // matching organization gets an empty organization name.
            OrganizationEntity organizationEntity = organMap.get(pageRecord.getOrganId().intValue());
            pageRecord.setOrganName(Objects.isNull(organizationEntity) ? "" : organizationEntity.getOrganName());
        }

        // 汇总统计数据
        SummaryRelationVo summaryData = docPatientRelationMapper.getSummaryRelation(managerRelationReq);

        // 返回数据
        ManagerRelationVo managerRelationVo = new ManagerRelationVo();
        managerRelationVo.setSummaryRelationVo(summaryData);
        managerRelationVo.setPageData(pageRecords);
        // Total is the full match count reported by the paged query, not the size of this page.
        managerRelationVo.setTotal(iPage.getTotal());

        return BaseResponse.success(managerRelationVo);
    }

    /**
     * Adds a doctor-side (type 2) relation for a known patient id. It first asks queryDoctorFocus
     * for an existing row with the same app code, doctor and patient, and returns PATIENT_EXISTS
     * if one is found. The success payload is the insert count from insertDoctorFocus.
     */
    @Override
    public BaseResponse saveDoctorPatientRelation(DoctorPatientRelationVo reqVo) {
        // 查询是否已添加
        DocPatientRelationEntity docPatientRelationEntity = queryDoctorFocus(reqVo);
        if (Objects.nonNull(docPatientRelationEntity)) {
            log.info("患者已经存在,请勿重复添加,{}", JSON.toJSONString(docPatientRelationEntity));
            return BaseResponse.error(EHErrorEnum.PATIENT_EXISTS);
        }
        // 入库
        int insert = insertDoctorFocus(reqVo);
        return BaseResponse.success(insert);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse deleteDoctorPatientRelation(RemoveRelationVo removeRelationVo) {

        // Runs inside the method's transaction together with the report-log delete below. If
        // either mapper call throws, both changes roll back. The payload is the relation mapper's
        // affected-row count.
        int update = docPatientRelationMapper.removeDoctorPatientRelation(removeRelationVo);
        // 删除医生患者上报日志数据
        docPatientReportLogMapper.deleteByRelation(removeRelationVo);

        return BaseResponse.success(update);
    }

    /**
     * Returns the doctor's status 1 groups, each carrying its type 1... correction: each carrying
     * its active type 2 patients. Group properties are copied by name with BeanUtils. Output order
     * follows the group query, and a group with no patients gets an empty list rather than null.
     */
    @Override
    public BaseResponse<List<DoctorPatientFocusInfoVo>> getDoctorFocusPatientInfo(String appCode, Long doctorId) {
        // 查询分组
        List<DocRelationGroupEntity> docRelationGroupList = docRelationGroupMapper.getDocRelationGroupList(doctorId, appCode, 1);

        // 查询关注患者
        DoctorFocusQuery doctorFocusQuery = new DoctorFocusQuery();
        doctorFocusQuery.setAppCode(appCode);
        doctorFocusQuery.setDoctorId(doctorId);
        doctorFocusQuery.setFocusType((byte) 2);
        doctorFocusQuery.setStatus((byte) 1);
        List<FocusPatientVo> focusList = docPatientRelationMapper.getDoctorFocusList(doctorFocusQuery);

        // 组装数据
        Map<Long, List<FocusPatientVo>> groupFocusList = focusList.stream().collect(Collectors.groupingBy(FocusPatientVo::getGroupId));

        // Patients are matched to groups through the groupingBy map by group id. A patient whose
        // group id is not among the doctor's listed groups does not appear in the result.
        List<DoctorPatientFocusInfoVo> resultList = new ArrayList<>();
        for (DocRelationGroupEntity docRelationGroupEntity : docRelationGroupList) {
            DoctorPatientFocusInfoVo doctorPatientFocusInfoVo = new DoctorPatientFocusInfoVo();
            BeanUtils.copyProperties(docRelationGroupEntity, doctorPatientFocusInfoVo);

            List<FocusPatientVo> focusPatientVos = groupFocusList.get(docRelationGroupEntity.getId());
            doctorPatientFocusInfoVo.setFocusPatientList(Objects.isNull(focusPatientVos) ? new ArrayList<>(): focusPatientVos);
            resultList.add(doctorPatientFocusInfoVo);
        }

        return BaseResponse.success(resultList);
    }

    @Override
    public BaseResponse<List<FocusPatientVo>> queryDoctorFocusInfo(String appCode, Long doctorId, String searchParam) {

        // 查询关注患者
        DoctorFocusQuery doctorFocusQuery = new DoctorFocusQuery();
        doctorFocusQuery.setAppCode(appCode);
        doctorFocusQuery.setDoctorId(doctorId);
        doctorFocusQuery.setFocusType((byte) 2);
        doctorFocusQuery.setStatus((byte) 1);
        // Same focus query as getDoctorFocusPatientInfo but with a search parameter and no
        // grouping. The mapper decides how searchParam is matched.
        doctorFocusQuery.setSearchParam(searchParam);
        List<FocusPatientVo> doctorFocusList = docPatientRelationMapper.getDoctorFocusList(doctorFocusQuery);

        return BaseResponse.success(doctorFocusList);
    }

    @Override
    public BaseResponse updateRelationGroup(RelationGroupReqVo relationGroupReqVo) {

        DocPatientRelationEntity docPatientRelationEntity = new DocPatientRelationEntity();
        // Only the relation id and the new group id are set on the entity handed to the selective
        // update, so the call targets the group assignment of that one row.
        docPatientRelationEntity.setId(relationGroupReqVo.getRelationId());
        docPatientRelationEntity.setGroupId(relationGroupReqVo.getGroupId());

        int update = docPatientRelationMapper.updateByPrimaryKeySelective(docPatientRelationEntity);

        return BaseResponse.success(update);
    }

    @Override
    public BaseResponse<Long> getDoctorFocusCount(String appCode, Long doctorId) {

        // 查询关注患者
        DoctorPatientQuery doctorFocusQuery = new DoctorPatientQuery();
        doctorFocusQuery.setAppCode(appCode);
        doctorFocusQuery.setDoctorId(doctorId);
        doctorFocusQuery.setFocusType((byte) 2);
        doctorFocusQuery.setStatus((byte) 1);
        // Counts the doctor's type 2, status 1 relations. getUserFocusCount runs the same query
        // with focus type 1.
        Long doctorFocusCount = docPatientRelationMapper.getFocusCount(doctorFocusQuery);

        return BaseResponse.success(doctorFocusCount);
    }

    /**
     * Adds a doctor-side relation from card-service data. Without a patient id the patient is
     * looked up by ID card number, otherwise by patient id. A found patient is then checked for
     * duplicates and inserted as an active type 2 row, and the inserted entity is the success
     * payload.
     */
    @Override
    public BaseResponse savePatientDoctorRelation(SaveDoctorRelationReqVo saveDoctorRelationReqVo) {
        // Both branches compare the lookup response's code with this string. When they match, that
        // response is returned to the caller as is.
        String code="0";
        GetPatientInfoVo patientInfo=new GetPatientInfoVo();
        //若患者不存在  查找数据时查找患者是否存在于系统
        if (StringUtil.isEmpty(saveDoctorRelationReqVo.getPatientId())){
            // getPatientInfo also returns an error response when the card service call fails or
            // returns no data. Those responses reach this check too.
            BaseResponse<GetPatientInfoVo> patientInfoDb=getPatientInfo(saveDoctorRelationReqVo.getCardNo(), saveDoctorRelationReqVo.getAppCode());
            if (code.equals(patientInfoDb.getCode())) {
                return patientInfoDb;
            }
            patientInfo = patientInfoDb.getData();
            // A response whose data is null is reported as a missing patient.
            if (Objects.isNull(patientInfo)) {
                return BaseResponse.error("当前系统不存在该患者,请核对信息后重新输入");
            }
        }else {
            // Looked up through the public getPatientInfoByPatientId, which sends a fixed channel
            // code and gives a fixed message when the data is empty.
            BaseResponse<GetPatientInfoVo> patientInfoDb=getPatientInfoByPatientId(saveDoctorRelationReqVo.getPatientId(), saveDoctorRelationReqVo.getAppCode());
            if (code.equals(patientInfoDb.getCode())) {
                return patientInfoDb;
            }
            patientInfo = patientInfoDb.getData();
            if (Objects.isNull(patientInfo)) {
                return BaseResponse.error("当前系统不存在该患者,请核对信息后重新输入");
            }

        }

        log.info("调用卡服务获取的患者信息是:{}",patientInfo);
        // The duplicate check uses the credential number returned by the card service, not the one
        // in the request. A patient added earlier by patient id is therefore still caught when
        // re-added by card number.
        DocPatientRelationEntity byCardNoAndDoctorIdAndAppCode = docPatientRelationMapper.getByCardNoAndDoctorIdAndAppCode(patientInfo.getCredNo(), saveDoctorRelationReqVo.getDoctorId(), saveDoctorRelationReqVo.getAppCode(), (byte) 2);
        if (Objects.nonNull(byCardNoAndDoctorIdAndAppCode)){
            return BaseResponse.error("该患者已存在,请勿重复添加");
        }
        DocPatientRelationEntity docPatientRelationEntity =new DocPatientRelationEntity();
        // The card service's patient id is parsed with Long.valueOf, so a non-numeric id throws
        // NumberFormatException and nothing is inserted.
        docPatientRelationEntity.setPatientId(Long.valueOf(patientInfo.getPatientId()));
        docPatientRelationEntity.setPatientName(patientInfo.getName());
        docPatientRelationEntity.setCardNo(patientInfo.getCredNo());
        docPatientRelationEntity.setUserId(saveDoctorRelationReqVo.getUserId());
        docPatientRelationEntity.setGroupId(Long.valueOf(saveDoctorRelationReqVo.getGroupId()));
        docPatientRelationEntity.setStatus((byte) 1);
        docPatientRelationEntity.setAppCode(saveDoctorRelationReqVo.getAppCode());
        docPatientRelationEntity.setDoctorId(Long.valueOf(saveDoctorRelationReqVo.getDoctorId()));
        docPatientRelationEntity.setFocusType((byte) 2);
        docPatientRelationEntity.setLabel(saveDoctorRelationReqVo.getLabel());
        docPatientRelationEntity.setPhone(saveDoctorRelationReqVo.getPhone());
        // Rows added here start active (status 1), unvisited (visited 0) and as focus type 2. This
        // differs from saveUnRegisterPatient, which stores status 0.
        docPatientRelationEntity.setVisited((byte)0);
        //插入患者数据
        docPatientRelationMapper.insert(docPatientRelationEntity);

        return BaseResponse.success(docPatientRelationEntity);
    }

    /**
     * Returns the doctor's status 1 groups with their type 2, status 1 patients. It issues one
     * getGroupPatient query per group, so D groups cost D + 1 queries.
     */
    @Override
    public BaseResponse myGroupPatientInfo(String appCode, Long doctorId) {
        //查询出医生的分组情况
        List<DocRelationGroupEntity> docRelationGroupList = docRelationGroupMapper.getDocRelationGroupList(doctorId, appCode, 1);
        List<DoctorRelationGroupRepVo> doctorRelationGroupRepVoList=new ArrayList<>();
        //根据获取每个组的患者情况
        for (DocRelationGroupEntity docRelationGroupEntity : docRelationGroupList) {
            List<DocPatientRelationRepVo> docPatientRelationRepVoList=new ArrayList<>();
            //查询出每个分组下的患者
            List<DocPatientRelationEntity> groupPatient = docPatientRelationMapper.getGroupPatient(docRelationGroupEntity.getId(), (byte) 2, 1);
            for (DocPatientRelationEntity docPatientRelationEntity : groupPatient) {
                DocPatientRelationRepVo docPatientRelationRepVo = new DocPatientRelationRepVo();
                BeanUtils.copyProperties(docPatientRelationEntity,docPatientRelationRepVo);
                //获取患者的性别,头像,年龄
                if(!"".equals(docPatientRelationRepVo.getCardNo())) {
                    // Age and sex are derived from the stored card number each time rather than
                    // read from columns. The head portrait is always set to an empty string when
                    // this block runs.
                    docPatientRelationRepVo.setPatientAge((byte)GenderUtils.getAgeByIdCard(docPatientRelationEntity.getCardNo()));
                    docPatientRelationRepVo.setPatientHeadPortrait("");
                    docPatientRelationRepVo.setPatientSexCode(GenderUtils.getSexCode(IdCardUtil.getGenderByIdCard(docPatientRelationEntity.getCardNo())));
                    docPatientRelationRepVo.setPatientSexName(GenderUtils.getSexName(IdCardUtil.getGenderByIdCard(docPatientRelationEntity.getCardNo())));
                }
                docPatientRelationRepVoList.add(docPatientRelationRepVo);
            }
            DoctorRelationGroupRepVo  doctorRelationGroupRepVo=new DoctorRelationGroupRepVo();
            BeanUtils.copyProperties(docRelationGroupEntity,doctorRelationGroupRepVo);
            // patientCount is the number of rows returned for the group, so it always matches the
            // length of the list attached just after.
            doctorRelationGroupRepVo.setPatientCount((long)groupPatient.size());
            doctorRelationGroupRepVo.setDocPatientRelationRepVoList(docPatientRelationRepVoList);
            doctorRelationGroupRepVoList.add(doctorRelationGroupRepVo);
        }


        return BaseResponse.success(doctorRelationGroupRepVoList);
    }

    @Override
    public BaseResponse getPatientByName(String name, Long doctorId) {
        // Name matching is done by the mapper, and only type 2 relations of the given doctor are
        // searched.
        List<DocPatientRelationEntity> byLikeNameAndDoctorId = docPatientRelationMapper.getByLikeNameAndDoctorId(name, doctorId, (byte) 2);
        return BaseResponse.success(byLikeNameAndDoctorId);
    }

    @Override
    public BaseResponse getPatientByPatientIdAndDoctorId(Long doctorId, Long patientId) {
        DocPatientRelationEntity byPatientIdAndDoctorId = docPatientRelationMapper.getByPatientIdAndDoctorId(patientId, doctorId, (byte) 2);
        // A missing relation is a success with null data, not an error, so callers must check the
        // payload for null.
        if (Objects.isNull(byPatientIdAndDoctorId)){
            return BaseResponse.success(null);
        }
        DocPatientRelationRepVo docPatientRelationRepVo = new DocPatientRelationRepVo();
        BeanUtils.copyProperties(byPatientIdAndDoctorId,docPatientRelationRepVo);
        //获取患者的性别,头像,年龄
        if(!"".equals(docPatientRelationRepVo.getCardNo())) {
            // Same card-number derivation of age and sex as in myGroupPatientInfo, applied to a
            // single relation.
            docPatientRelationRepVo.setPatientAge((byte)GenderUtils.getAgeByIdCard(byPatientIdAndDoctorId.getCardNo()));
            docPatientRelationRepVo.setPatientHeadPortrait("");
            docPatientRelationRepVo.setPatientSexCode(GenderUtils.getSexCode(IdCardUtil.getGenderByIdCard(byPatientIdAndDoctorId.getCardNo())));
            docPatientRelationRepVo.setPatientSexName(GenderUtils.getSexName(IdCardUtil.getGenderByIdCard(byPatientIdAndDoctorId.getCardNo())));
        }
        return BaseResponse.success(docPatientRelationRepVo);
    }

    @Override
    public BaseResponse getPatientLabelByPatientId(Long patientId) {

        return BaseResponse.success(docPatientRelationMapper.getPatientLabelByPatientId(patientId));
    }

    @Override
    public BaseResponse<Long> getUserFocusCount(String appCode, Long doctorId) {
        // 查询关注患者
        DoctorPatientQuery doctorFocusQuery = new DoctorPatientQuery();
        doctorFocusQuery.setAppCode(appCode);
        doctorFocusQuery.setDoctorId(doctorId);
        // Same count query as getDoctorFocusCount, but for focus type 1 (user follows doctor) rows
        // of this doctor.
        doctorFocusQuery.setFocusType((byte) 1);
        doctorFocusQuery.setStatus((byte) 1);
        Long doctorFocusCount = docPatientRelationMapper.getFocusCount(doctorFocusQuery);

        return BaseResponse.success(doctorFocusCount);
    }

    /**
     * 未注册 添加患者
     * @param reqVO
     * @return com.tormeria.framework.response.BaseResponse
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse saveUnRegisterPatient(UnRegisterPatientReqVO reqVO) {
        // An unregistered patient has no patient id or card number, so the row holds only name,
        // group, phone and label, with status 0 and focus type 2.
        DocPatientRelationEntity docPatientRelationEntity = new DocPatientRelationEntity();
        docPatientRelationEntity.setPatientName(reqVO.getPatientName());
        docPatientRelationEntity.setGroupId(reqVO.getGroupId());
        docPatientRelationEntity.setStatus((byte)0);
        docPatientRelationEntity.setAppCode(reqVO.getAppCode());
        docPatientRelationEntity.setDoctorId(reqVO.getDoctorId());
        docPatientRelationEntity.setFocusType((byte)2);
        docPatientRelationEntity.setLabel(reqVO.getLabel());
        docPatientRelationEntity.setPhone(reqVO.getPhone());
        docPatientRelationEntity.setVisited((byte)0);
        // Inserted before the SMS branch. Because the method rolls back on any exception, a
        // failure in the doctor lookup or the event post also undoes this insert.
        docPatientRelationMapper.insertSelective(docPatientRelationEntity);
        //未注册普通患者发送短信  发送短信通知
        if (!StringUtils.isEmpty(reqVO.getPhone())){
            // The SMS branch runs only for a non-empty phone. StringUtils.isEmpty treats both null
            // and "" as empty, so neither sends anything.
            QueryDoctorParam param = new QueryDoctorParam();
            param.setDoctorId(reqVO.getDoctorId());
            // The doctor's name is put into the SMS event. If the query returns null, getName()
            // throws and the transaction rolls back.
            DoctorInfoEntity doctorInfo = doctorMapper.querySingleDoctor(param);
            // Arguments are the doctor name, app code, phone and the fixed action "open", handed
            // to the event manager.
            SmsPatientEvent event = new SmsPatientEvent(doctorInfo.getName(),reqVO.getAppCode(),reqVO.getPhone(),"open");
            log.info("患者报道-邀请患者开通就诊卡-短信通知入参: {}",event);
            eventManager.post(event);
        }
        return BaseResponse.success();
    }

    /**
     * 更新 未注册患者
     * @param reqVO
     * @return
     */
    @Override
    public BaseResponse updateUnRegisterPatient(RegisterPatientVO reqVO) {

        return null;
    }

    /**
     * 更新患者标签
     * @param labelVO
     * @return com.tormeria.framework.response.BaseResponse
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse updatePatientLabel(PatientLabelVO  labelVO ) {
        // The mapper decides which rows the label update touches, based on the fields of labelVO.
        docPatientRelationMapper.updatePatientLabel(labelVO);

        return BaseResponse.success();
    }

    /**
     * Links a doctor to every patient card bound to a user. It fetches the user's cards from the
     * user center, resolves the doctor's default group, and inserts an active type 2 relation for
     * each patient that has none yet. Input fields used are the entity's userId, appCode and
     * doctorId.
     */
    private void insertDoctorFocusPatient(DocPatientRelationEntity docPatientRelation) {
        //获取当前关注的就诊人
        UcCardListReqVO ucCardListReqVO = new UcCardListReqVO();
        // The card list request is sent with the fixed channel code "cloud_doctor".
        ucCardListReqVO.setChannelCode("cloud_doctor");
        ucCardListReqVO.setUserId(docPatientRelation.getUserId());
        ucCardListReqVO.setAppCode(docPatientRelation.getAppCode());
        // The URL is built like the card-service calls: domainName, then the encoded app code,
        // then the user-center path.
        BaseResponse baseResponse = HttpClientUtil.doJsonPost(ucCardListReqVO, domainName+encodePathSegment(docPatientRelation.getAppCode())+"/usercenter/card/cardlist");
        String json = JSON.toJSONString(baseResponse.getData());
        // The response data is serialised back to JSON and reparsed as a list, turning the generic
        // payload into typed UserPatientListRespVO objects.
        List<UserPatientListRespVO> userPatientList = JSONArray.parseArray(json, UserPatientListRespVO.class);
        log.info("用户绑定的患者信息:{}",userPatientList);
        // 默认分组
        QueryRelationGroupVo queryGroupVo = new QueryRelationGroupVo();
        // The default group is requested with isDefault 1 and status 1. Every patient added in the
        // loop goes into that group's id.
        queryGroupVo.setAppCode(docPatientRelation.getAppCode());
        queryGroupVo.setDoctorId(docPatientRelation.getDoctorId());
        queryGroupVo.setIsDefault(1);
        queryGroupVo.setStatus(1);
        DocRelationGroupEntity docDefaultRelationGroup = docRelationGroupService.getDocDefaultRelationGroup(queryGroupVo);
        for (UserPatientListRespVO userPatient : userPatientList) {
            log.info("校验医生关注患者,患者数据:{}",JSON.toJSONString(userPatient));
            DoctorPatientRelationVo docPatientRelationVo = new DoctorPatientRelationVo();
            docPatientRelationVo.setAppCode(docPatientRelation.getAppCode());
            docPatientRelationVo.setDoctorId(docPatientRelation.getDoctorId());
            // Taken from the single default group fetched before the loop, so all new relations
            // for this user share one group.
            docPatientRelationVo.setGroupId(docDefaultRelationGroup.getId());
            docPatientRelationVo.setPatientId(Long.valueOf(userPatient.getPatientId()));
            docPatientRelationVo.setPatientName(userPatient.getPatientName());
            docPatientRelationVo.setStatus((byte)1);
            docPatientRelationVo.setUserId(docPatientRelation.getUserId());
            // 查询是否存在
            DocPatientRelationEntity relationEntity = queryDoctorFocus(docPatientRelationVo);
            if (Objects.isNull(relationEntity)) {
                //未添加则插入
                insertDoctorFocus(docPatientRelationVo);
            }
        }
    }

    /**
     * Finds a doctor-side relation for one doctor and patient in one app. Both
     * saveDoctorPatientRelation and insertDoctorFocusPatient use it as their duplicate check
     * before insertDoctorFocus.
     */
    private DocPatientRelationEntity queryDoctorFocus(DoctorPatientRelationVo reqVo) {
        DoctorPatientQuery doctorPatientQuery = new DoctorPatientQuery();
        doctorPatientQuery.setAppCode(reqVo.getAppCode());
        doctorPatientQuery.setDoctorId(reqVo.getDoctorId());
        // The query is fixed to focus type 2 and status 1 whatever the request holds. Only the app
        // code, doctor id and patient id come from reqVo.
        doctorPatientQuery.setFocusType((byte) 2);
        doctorPatientQuery.setPatientId(reqVo.getPatientId());
        doctorPatientQuery.setStatus((byte) 1);
        DocPatientRelationEntity docPatientRelationEntity = docPatientRelationMapper.selectByDoctorIdAndPatientIdAndCode(doctorPatientQuery);

        log.info("查询到的医生患者关系数据:[{}]", JSON.toJSONString(docPatientRelationEntity));
        return docPatientRelationEntity;
    }

    /**
     * Maps the request onto a new entity and inserts it, returning the mapper's row count. Focus
     * type is forced to 2, while status, group and user come from the request, and visited is not
     * set here.
     */
    private int insertDoctorFocus(DoctorPatientRelationVo reqVo) {
        DocPatientRelationEntity docPatientRelation = new DocPatientRelationEntity();
        docPatientRelation.setDoctorId(reqVo.getDoctorId());
        docPatientRelation.setPatientId(reqVo.getPatientId());
        docPatientRelation.setPatientName(reqVo.getPatientName());
        docPatientRelation.setGroupId(reqVo.getGroupId());
        docPatientRelation.setFocusType((byte) 2);
        docPatientRelation.setStatus(reqVo.getStatus());
        docPatientRelation.setAppCode(reqVo.getAppCode());
        docPatientRelation.setUserId(reqVo.getUserId());
        log.info("添加医生关注患者信息:[{}]", JSON.toJSONString(docPatientRelation));
        return docPatientRelationMapper.insertSelective(docPatientRelation);
    }

    /**
     * Looks up a patient by credential number through the card service. A null response gives a
     * fixed error, and a response without data passes on the remote message. Otherwise the data is
     * reparsed into GetPatientInfoVo and returned as success.
     */
    private BaseResponse<GetPatientInfoVo> getPatientInfo(String cardNo, String appCode) {
        GetPatientReqVo getPatientReqVo =new GetPatientReqVo();
        getPatientReqVo.setCredNo(cardNo);
        // The credential type code "01" is sent with every card-number lookup made here.
        getPatientReqVo.setCredTypeCode("01");
        getPatientReqVo.setAppCode(appCode);
       log.info("根据患者身份证获取患者信息调用卡服务参数为:{}",getPatientReqVo);
        //调用卡服务根据证件号获取患者信息
        BaseResponse baseResponse = HttpClientUtil.doJsonPost(getPatientReqVo, domainName + encodePathSegment(appCode) + GET_PATIENT_INFO_FOR_CARD_SERVICE);

        // A null result from the HTTP helper is turned into an error response instead of being
        // dereferenced below.
        if (Objects.isNull(baseResponse)){
            return BaseResponse.error("卡服务调用失败");
        }
        if (Objects.isNull(baseResponse.getData())) {
            return BaseResponse.error(baseResponse.getMsg());
        }
        String json = JSON.toJSONString(baseResponse.getData());
        // The generic data object is serialised and parsed again to obtain a typed
        // GetPatientInfoVo.
        GetPatientInfoVo getPatientInfoVo = JSONArray.parseObject(json, GetPatientInfoVo.class);
        return BaseResponse.success(getPatientInfoVo);

    }

    /**
     * Same pattern as getPatientInfo but keyed by patient id. Unlike getPatientInfo, missing data
     * gives a fixed message instead of the remote one.
     */
    @Override
    public BaseResponse<GetPatientInfoVo> getPatientInfoByPatientId(String patientId, String appCode) {
        GetPatientReqVo getPatientReqVo =new GetPatientReqVo();
        getPatientReqVo.setPatientId(patientId);
        getPatientReqVo.setAppCode(appCode);
        // The channel code "PATIENT_IOS" is sent with every patient-id lookup made here.
        getPatientReqVo.setChannelCode("PATIENT_IOS");
        log.info("根据患者ID获取患者信息调用卡服务参数为:{}",getPatientReqVo);
        //调用卡服务根据患者ID获取患者信息
        BaseResponse baseResponse = HttpClientUtil.doJsonPost(getPatientReqVo, domainName + encodePathSegment(appCode) + GET_PATIENT_INFO_FOR_CARD_SERVICE_BY_ID);

        // The null-response and missing-data checks below make sure getData() is only reparsed
        // when present.
        if (Objects.isNull(baseResponse)){
            return BaseResponse.error("卡服务调用失败");
        }
        if (Objects.isNull(baseResponse.getData())) {
            return BaseResponse.error("卡服务返回信息异常");
        }
        String json = JSON.toJSONString(baseResponse.getData());
        GetPatientInfoVo getPatientInfoVo = JSONArray.parseObject(json, GetPatientInfoVo.class);
        return BaseResponse.success(getPatientInfoVo);
    }

    /**
     * Makes the app code safe to use as one URL path segment before it is placed between
     * domainName and a service path.
     */
    private static String encodePathSegment(String segment) {
        try {
            // URLEncoder uses form encoding, which turns a space into "+". Replacing "+" with
            // "%20" gives path-style encoding: "ab c" becomes "ab%20c". A literal plus has already
            // been encoded as "%2B", so it is not affected. String.valueOf makes a null app code
            // become the text "null".
            String encoded = URLEncoder.encode(String.valueOf(segment), StandardCharsets.UTF_8.name()).replace("+", "%20");
            // URLEncoder leaves dots unencoded. A segment made only of dots, such as ".." or ".",
            // is rewritten to "%2E%2E" or "%2E" so it cannot act as a dot-segment in the path. A
            // value like "a.b" does not match the pattern and keeps its dot.
            if (encoded.matches("\\.+")) {
                encoded = encoded.replace(".", "%2E");
            }
            return encoded;
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this checked exception is
            // only wrapped and rethrown as unchecked.
            throw new IllegalStateException(e);
        }
    }
}
