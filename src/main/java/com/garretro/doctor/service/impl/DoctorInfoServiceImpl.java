/*
 * Answers doctor lookups by reading doctor, workplace, organization, department and dictionary
 * rows through mappers and copying selected columns into response objects wrapped in BaseResponse.
 * Single-doctor reads that take an organ go through getByDoctorIdAndOrganId, which first finds the
 * workplace row for that organ and doctor and then loads the doctor with the ids from that row.
 * List and page reads query doctors first, then usually fetch their organizations in one batch
 * keyed by Integer organ id. Most paged methods build a Page from the request's page number and
 * size, write status 1 into the query, and copy total and page count back as ints. Service-code
 * and department filters become comma-joined single-quoted lists via quoteSqlLiteral, and
 * getDoctorList also calls a remote schedule endpoint before matching its doctors to platform
 * rows.
 */
package com.garretro.doctor.service.impl;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.elrivia.basedata.api.vo.QueryHisDoctorScheduleVo;
import com.elrivia.basedata.api.vo.ScheduleDoctorParamVo;
import com.elrivia.basedata.api.vo.ScheduleDoctorResVo;
import com.garretro.api.common.enums.DoctorTypeEnum;
import com.garretro.api.pojo.base.dto.DoctorBaseInfoDTO;
import com.garretro.api.pojo.base.dto.FeignQueryDocAndTeamInfoDTO;
import com.garretro.api.pojo.base.dto.basedata.ListDoctorReq;
import com.garretro.api.pojo.base.dto.doctor.DoctorIdBatch;
import com.garretro.api.pojo.base.dto.doctor.DoctorNameAndBaseInfo;
import com.garretro.api.pojo.base.dto.doctor.ImInfosReq;
import com.garretro.api.pojo.base.dto.doctor.QueryCodeInfoReq;
import com.garretro.api.pojo.base.dto.doctor.QueryDocBaseInfoDTO;
import com.garretro.api.pojo.base.dto.doctor.QueryDocDeviceIdReq;
import com.garretro.api.pojo.base.dto.doctor.QueryDoctorAndTeamInfoDTO;
import com.garretro.api.pojo.base.dto.doctor.QueryPersonnelInfoReq;
import com.garretro.api.pojo.base.dto.verify.DocAllInfoDto;
import com.garretro.api.pojo.base.entity.DepartmentEntity;
import com.garretro.api.pojo.base.entity.DoctorEntity;
import com.garretro.api.pojo.base.query.BusinessDoctorPageQuery;
import com.garretro.api.pojo.base.query.DoctorInfoQuery;
import com.garretro.api.pojo.base.query.ExecutorInformationQuery;
import com.garretro.api.pojo.base.query.QueryDoctorImInformInfoReq;
import com.garretro.api.pojo.base.query.ZxmzDoctorPageQuery;
import com.garretro.api.pojo.base.vo.BaseDoctorInfoVo;
import com.garretro.api.pojo.base.vo.DocBaseInfoVo;
import com.garretro.api.pojo.base.vo.DoctorAllInfoVo;
import com.garretro.api.pojo.base.vo.DoctorIdVo;
import com.garretro.api.pojo.base.vo.DoctorImInformInfo;
import com.garretro.api.pojo.base.vo.DoctorInfoForBaseVo;
import com.garretro.api.pojo.base.vo.DoctorNameAndOrganNameRes;
import com.garretro.api.pojo.base.vo.DoctorNameInfoVo;
import com.garretro.api.pojo.base.vo.DoctorNameVo;
import com.garretro.api.pojo.base.vo.ExecutorInformationVO;
import com.garretro.api.pojo.base.vo.FeignQueryDocAndTeamInfoVo;
import com.garretro.api.pojo.base.vo.ImInfosRes;
import com.garretro.api.pojo.base.vo.QueryCodeInfoRes;
import com.garretro.api.pojo.base.vo.QueryDocDeviceIdRes;
import com.garretro.api.pojo.base.vo.basedata.DocInfoVO;
import com.garretro.api.pojo.base.vo.basedata.GuideBaseResponse;
import com.garretro.api.pojo.base.vo.doctor.DoctorBasicInfoVo;
import com.garretro.api.pojo.base.vo.doctor.DoctorDetailsVO;
import com.garretro.api.pojo.base.vo.doctor.DoctorQueryParam;
import com.garretro.api.pojo.base.vo.doctor.DoctorQueryReq;
import com.garretro.api.pojo.base.vo.doctor.PersonnelInfo;
import com.garretro.api.pojo.base.vo.doctor.ShareCodeQueryReqVO;
import com.garretro.api.pojo.base.vo.doctor.ShareCodeQueryRespVO;
import com.garretro.api.pojo.vo.GuideDoctorInfoVo;
import com.garretro.api.pojo.vo.OrganManageDetailVO;
import com.garretro.api.pojo.vo.basedata.organization.QueryOrganDetailVO;
import com.garretro.doctor.mapper.DepartmentMapper;
import com.garretro.doctor.mapper.DictionaryMapper;
import com.garretro.doctor.mapper.DocDoctorWorkplacesMapper;
import com.garretro.doctor.mapper.DoctorMapper;
import com.garretro.doctor.mapper.NewCommonMapper;
import com.garretro.doctor.mapper.OrganizationMapper;
import com.garretro.doctor.pojo.dto.DoctorInfoDTO;
import com.garretro.doctor.pojo.entity.DictionaryEntity;
import com.garretro.doctor.pojo.entity.DocDoctorWorkplacesEntity;
import com.garretro.doctor.pojo.entity.DoctorInfoEntity;
import com.garretro.doctor.pojo.entity.OrganizationEntity;
import com.garretro.doctor.pojo.vo.DoctorAccount;
import com.garretro.doctor.pojo.vo.DoctorInfoVO;
import com.garretro.doctor.pojo.vo.OrganProfessionDoctorReqVo;
import com.garretro.doctor.pojo.vo.QueryDoctorParam;
import com.garretro.doctor.service.DoctorInfoService;
import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.framework.response.IError;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.web.client.RestTemplate;

/**
 * Holds no per-request state: its fields are the injected mappers and two configured URL prefixes,
 * so the single Spring bean can serve concurrent calls. Several methods do change the request
 * objects they are given, writing a status, rewritten service codes or department ids back into
 * them.
 */
@Service
public class DoctorInfoServiceImpl implements DoctorInfoService {

    /**
     * Used for the error logs in queryShareCode and getDoctorList and for info-level JSON dumps of
     * the paged service-doctor queries and their results.
     */
    private static final Logger log = LoggerFactory.getLogger(DoctorInfoServiceImpl.class);

    /**
     * Prefix of the remote schedule URL built in getDoctorList; the organ's app code is appended
     * directly after it with no separator added by the code.
     */
    @Value("${domainName}")
    private String domainName;

    /**
     * Source of doctor rows for single, batch and paged lookups, plus the IM, account, phone and
     * service-filtered queries.
     */
    @Autowired
    private DoctorMapper doctorMapper;

    /**
     * Resolves the doctor-organ workplace link; only getByDoctorIdAndOrganId uses it.
     */
    @Autowired
    private DocDoctorWorkplacesMapper doctorWorkplacesMapper;

    /**
     * Supplies organizations by primary key, batches keyed by Integer organ id, and the detail
     * views read in getDoctorList and getDoctorBasicInfoVos.
     */
    @Autowired
    private OrganizationMapper organizationMapper;

    /**
     * Looked up by hospital or service department id, as a long, to supply department codes,
     * names, English names and the department's own xId.
     */
    @Autowired
    private DepartmentMapper departmentMapper;

    /**
     * Turns a doctor's profession code into a display name and remark; every call in this class
     * passes the same type code "100".
     */
    @Autowired
    private DictionaryMapper dictionaryMapper;

    /**
     * Prefix of the share link built in queryShareCode; "qrcode/" is appended straight after it,
     * so any separator must already be part of this value.
     */
    @Value("${extranetDomain}")
    private String extranetDomain;

    /**
     * Used only by getDoctorUserId to list user-id rows for a batch of doctor ids.
     */
    @Autowired
    private NewCommonMapper newCommonMapper;

    /**
     * 根据医生ID与机构ID查询医生基本信息
     *
     * @param param
     * @return
     */
    @Override
    public BaseResponse<DocBaseInfoVo> queryBaseInfoById(QueryDocBaseInfoDTO param) {
        // Resolves the doctor through the workplace link for the requested organ, so a doctor row
        // that exists but has no matching workplace row yields an empty success, not an error.
        DoctorInfoEntity doctorEntity = getByDoctorIdAndOrganId(param.getOrganId(), param.getDoctorId());

        if (Objects.nonNull(doctorEntity)) {
            // Only five fields are copied; the telephone is the registration mobile, not the
            // contact mobile that queryPersonnelInfo reports.
            DocBaseInfoVo docBaseInfoVo = new DocBaseInfoVo();
            docBaseInfoVo.setDepartment(doctorEntity.getHospitalDeptName());
            docBaseInfoVo.setDoctorId(String.valueOf(doctorEntity.getId()));
            docBaseInfoVo.setDoctorName(doctorEntity.getName());
            docBaseInfoVo.setPortrait(doctorEntity.getHeadPortrait());
            docBaseInfoVo.setTelephone(doctorEntity.getRegisterMobile());
            return BaseResponse.success(docBaseInfoVo);
        } else {
            // A miss is reported as success with no data, unlike findDoctorAllInfo, which returns
            // DATA_NOT_EXIST; callers must check the payload for null.
            return BaseResponse.success();
        }

    }

    /**
     * 根据doctorId查询设备ID
     *
     * @param param
     * @return
     */
    @Override
    public BaseResponse<QueryDocDeviceIdRes> queryDocDeviceId(QueryDocDeviceIdReq param) {

        return null;
    }

    @Override
    public BaseResponse<List<ImInfosRes>> queryDoctorImInfos(ImInfosReq param) {
        // Passes the request straight to the mapper and wraps whatever list it returns, with no
        // mapping or filtering here.
        List<ImInfosRes> list = doctorMapper.queryDoctorImInfo(param);
        return BaseResponse.success(list);
    }

    @Override
    public BaseResponse<FeignQueryDocAndTeamInfoVo> feignQueryDocAndTeamInfo(FeignQueryDocAndTeamInfoDTO dto) {
        List<DocAllInfoDto> doctorInfoList = dto.getDoctorDTOs();
        // Organ ids are parsed with Long.valueOf and de-duplicated before one batch fetch, so five
        // doctors spread over two organs cost a single organization query; a null or non-numeric
        // organ id throws NumberFormatException before any doctor is read.
        List<Long> organIds = doctorInfoList.stream().map(item -> Long.valueOf(item.getOrganId()))
                .distinct().collect(Collectors.toList());
        Map<Integer, OrganizationEntity> organMap = organizationMapper.getOrgansByIds(organIds);
        List<DoctorAllInfoVo> doctorList = new ArrayList<>();
        // Each item costs two more queries through getByDoctorIdAndOrganId. Items without a
        // matching workplace or doctor are skipped, so the result can be shorter than the input
        // and does not say which items were dropped.
        for (DocAllInfoDto docAllInfoDto : doctorInfoList) {
            DoctorInfoEntity doctorEntity = getByDoctorIdAndOrganId(docAllInfoDto.getOrganId(), docAllInfoDto.getDoctorId());
            if (Objects.nonNull(doctorEntity)) {
                DoctorAllInfoVo doctorAllInfoVo = new DoctorAllInfoVo();
                doctorAllInfoVo.setDeptName(doctorEntity.getHospitalDeptName());
                doctorAllInfoVo.setDoctorId(String.valueOf(doctorEntity.getId()));
                doctorAllInfoVo.setDoctorName(doctorEntity.getName());
                doctorAllInfoVo.setHospitalTitle(doctorEntity.getProfession());
                // String.valueOf on a null organ id gives the text "null" rather than null.
                doctorAllInfoVo.setOrganId(String.valueOf(doctorEntity.getOrganId()));
                // The map is keyed by Integer organ id and read with the doctor row's own organ
                // id, not the request string; a missing organization leaves name and app code as
                // empty strings.
                OrganizationEntity organizationEntity = organMap.get(doctorEntity.getOrganId());
                doctorAllInfoVo.setOrganName(Objects.isNull(organizationEntity) ? "" : organizationEntity.getOrganName());
                doctorAllInfoVo.setPortrait(doctorEntity.getHeadPortrait());
                doctorAllInfoVo.setAppCode(Objects.isNull(organizationEntity) ? "" : organizationEntity.getAppCode());
                doctorList.add(doctorAllInfoVo);
            }
        }
        FeignQueryDocAndTeamInfoVo feignQueryDocAndTeamInfoVo = new FeignQueryDocAndTeamInfoVo();
        feignQueryDocAndTeamInfoVo.setDoctorInfos(doctorList);
        return BaseResponse.success(feignQueryDocAndTeamInfoVo);
    }

    /**
     * Two-step lookup: the workplace row for (organ, doctor) with the third argument fixed at 1,
     * then the doctor loaded with that row's ids. The organ id comes first and the doctor id
     * second, and every caller in this class passes them in that order. Both strings go through
     * Long.valueOf, so null, blank or non-numeric ids throw NumberFormatException instead of
     * returning null. Returns null when either step finds nothing.
     */
    private DoctorInfoEntity getByDoctorIdAndOrganId(String organId, String doctorId) {
        DocDoctorWorkplacesEntity doctorWorkplacesEntity =
                doctorWorkplacesMapper.getByDoctorIdAndOrganId(Long.valueOf(organId), Long.valueOf(doctorId), 1);
        DoctorInfoEntity doctorEntity = null;
        if (Objects.nonNull(doctorWorkplacesEntity)) {
            // The second query uses the ids taken from the workplace row rather than the caller's
            // strings, so both steps key on the same numeric values.
            QueryDoctorParam queryDoctorParam = new QueryDoctorParam();
            queryDoctorParam.setDoctorId(doctorWorkplacesEntity.getDoctorId());
            queryDoctorParam.setOrganId(doctorWorkplacesEntity.getOrganId());
            doctorEntity = doctorMapper.querySingleDoctor(queryDoctorParam);
        }
        return doctorEntity;
    }

    @Override
    public BaseResponse<List<DoctorNameAndBaseInfo>> queryDoctorNameBatch(DoctorIdBatch req) {
        // Ids are parsed and de-duplicated, so ["7","7","9"] becomes [7, 9]. The output follows
        // the mapper's row order and leaves out ids that have no doctor row.
        List<Long> doctorIds = req.getDoctorIdList().stream().map(Long::valueOf).distinct().collect(Collectors.toList());
        List<DoctorInfoEntity> doctorList = doctorMapper.getDoctorListByIds(doctorIds);
        List<DoctorNameAndBaseInfo> batchDoctorInfo = doctorList.stream().map(item -> {
            DoctorNameAndBaseInfo doctorNameAndBaseInfo = new DoctorNameAndBaseInfo();
            doctorNameAndBaseInfo.setDoctorId(String.valueOf(item.getId()));
            doctorNameAndBaseInfo.setDoctorName(item.getName());
            return doctorNameAndBaseInfo;
        }).collect(Collectors.toList());
        return BaseResponse.success(batchDoctorInfo);
    }

    /**
     * 查询医生或者团队信息
     *
     * @param param
     * @return
     */
    @Override
    public BaseResponse<List<DoctorInfoForBaseVo>> findDoctorOrTeamInfo(List<QueryDoctorAndTeamInfoDTO> param) {
        // Groups the request entries by doctor type into lists of parsed ids. For example, entries
        // (typeA,"4"), (typeA,"6") and (typeB,"8") become {typeA: [4, 6], typeB: [8]}.
        // Collectors.groupingBy throws NullPointerException for an entry whose doctor type is
        // null.
        HashMap<Integer, List<Long>> doctorIdsPart = param.stream()
                .collect(Collectors.groupingBy(QueryDoctorAndTeamInfoDTO::getDoctorType, HashMap::new,
                        Collectors.mapping(item -> Long.valueOf(item.getDoctorId()), Collectors.toList())));
        // Only the PERSONAL group is queried; ids grouped under any other type produce no output
        // here. If no entry has the PERSONAL type, get returns null and that null is what the
        // mapper receives.
        List<Long> personalIds = doctorIdsPart.get(DoctorTypeEnum.PERSONAL.getValue());
        List<DoctorInfoEntity> doctorList = doctorMapper.getDoctorListByIds(personalIds);
        // Null organ ids are dropped and the rest de-duplicated before the one batch fetch of
        // organizations.
        List<Long> organIds = doctorList.stream().map(DoctorInfoEntity::getOrganId).filter(Objects::nonNull).distinct()
                .map(Long::valueOf).collect(Collectors.toList());
        Map<Integer, OrganizationEntity> organInfoMap = organizationMapper.getOrgansByIds(organIds);
        List<DoctorInfoForBaseVo> resultList = new ArrayList<>();
        for (DoctorInfoEntity doctorInfoEntity : doctorList) {
            DoctorInfoForBaseVo doctorInfoForBaseVo = new DoctorInfoForBaseVo();
            doctorInfoForBaseVo.setDeptName(doctorInfoEntity.getHospitalDeptName());
            doctorInfoForBaseVo.setDoctorId(String.valueOf(doctorInfoEntity.getId()));
            doctorInfoForBaseVo.setDoctorName(doctorInfoEntity.getName());
            // The doctor type is copied from the stored row, not from the request entry, so it can
            // differ from the type the caller grouped by.
            doctorInfoForBaseVo.setDoctorType(doctorInfoEntity.getDoctorType());
            doctorInfoForBaseVo.setHospitalTitle(doctorInfoEntity.getProfession());
            doctorInfoForBaseVo.setOrganId(String.valueOf(doctorInfoEntity.getOrganId()));
            doctorInfoForBaseVo.setPortrait(doctorInfoEntity.getHeadPortrait());
            OrganizationEntity organizationEntity = organInfoMap.get(doctorInfoEntity.getOrganId());
            doctorInfoForBaseVo.setOrganName(Objects.isNull(organizationEntity) ? "" : organizationEntity.getOrganName());
            resultList.add(doctorInfoForBaseVo);
        }
        return BaseResponse.success(resultList);
    }

    /**
     * 查询医生全部信息
     *
     * @param param
     * @return
     */
    @Override
    public BaseResponse<DoctorAllInfoVo> findDoctorAllInfo(DocAllInfoDto param) {
        // Uses the same workplace-scoped lookup as queryBaseInfoById, but here a miss becomes an
        // error response instead of an empty success.
        DoctorInfoEntity doctorInfoEntity = getByDoctorIdAndOrganId(param.getOrganId(), param.getDoctorId());
        if (Objects.nonNull(doctorInfoEntity)) {
            // Unlike the batch methods, the organization is read by primary key for this one
            // doctor; a missing row leaves organ name and code as empty strings.
            OrganizationEntity organizationEntity = organizationMapper.selectById(doctorInfoEntity.getOrganId());
            DoctorAllInfoVo doctorAllInfoVo = new DoctorAllInfoVo();
            // The department name here is the second-level standard department name, while
            // feignQueryDocAndTeamInfo and getSingleDoctorInfo fill the same field with the
            // hospital department name.
            doctorAllInfoVo.setDeptName(doctorInfoEntity.getStdSecondDeptName());
            doctorAllInfoVo.setPortrait(doctorInfoEntity.getHeadPortrait());
            doctorAllInfoVo.setOrganName(Objects.isNull(organizationEntity) ? "" : organizationEntity.getOrganName());
            doctorAllInfoVo.setOrganId(String.valueOf(doctorInfoEntity.getOrganId()));
            doctorAllInfoVo.setOrganCode(Objects.isNull(organizationEntity) ? "" : organizationEntity.getOrganCode());
            doctorAllInfoVo.setHospitalTitle(doctorInfoEntity.getProfession());
            doctorAllInfoVo.setDoctorId(String.valueOf(doctorInfoEntity.getId()));
            doctorAllInfoVo.setDoctorName(doctorInfoEntity.getName());
            return BaseResponse.success(doctorAllInfoVo);
        } else {
            return BaseResponse.error(IError.DATA_NOT_EXIST);
        }
    }

    /**
     * 查询医生、科室、机构编码信息
     *
     * @param param
     * @return
     */
    @Override
    public BaseResponse<QueryCodeInfoRes> queryCodeInfo(QueryCodeInfoReq param) {
        // A doctor with no workplace link to the organ gives an empty success.
        DoctorInfoEntity doctorInfoEntity = getByDoctorIdAndOrganId(param.getOrganId(), param.getDoctorId());
        if (Objects.nonNull(doctorInfoEntity)) {
            // longValue is called on the hospital department id directly, so that id must be
            // non-null. A missing department or organization row leaves its code null here, not
            // the empty string used by other methods.
            DepartmentEntity docDepartmentEntity = departmentMapper.selectById(doctorInfoEntity.getHospitalDeptId().longValue());
            OrganizationEntity organizationEntity = organizationMapper.selectById(doctorInfoEntity.getOrganId());
            QueryCodeInfoRes queryCodeInfo = new QueryCodeInfoRes();
            queryCodeInfo.setDeptCode(Objects.isNull(docDepartmentEntity) ? null : docDepartmentEntity.getDeptCode());
            queryCodeInfo.setOrganCode(Objects.isNull(organizationEntity) ? null : organizationEntity.getOrganCode());
            // The doctor code is the numeric doctor id as text; no separate code column is read.
            queryCodeInfo.setDoctorCode(String.valueOf(doctorInfoEntity.getId()));
            queryCodeInfo.setDoctorName(doctorInfoEntity.getName());
            return BaseResponse.success(queryCodeInfo);
        } else {
            return BaseResponse.success();
        }
    }

    /**
     * 查询医生的IM账号信息
     *
     * @param reqVo
     * @return
     */
    @Override
    public BaseResponse<List<DoctorImInformInfo>> queryDoctorImInfo(QueryDoctorImInformInfoReq reqVo) {
        // Ids are parsed but not de-duplicated; the same list feeds both mapper calls, and the
        // original strings drive the output loop.
        List<Long> doctorIds = reqVo.getDoctorIds().stream().map(Long::valueOf).collect(Collectors.toList());
        List<DoctorAccount> doctorAccount = doctorMapper.getDoctorAccount(doctorIds);
        List<DoctorInfoEntity> doctorInfoList = doctorMapper.getDoctorListByIds(doctorIds);
        // Collectors.toMap throws IllegalStateException when two rows share a doctor id and
        // NullPointerException when an account number or name is null. The mappers therefore need
        // to return at most one row per doctor, with non-null values.
        Map<Long, String> doctorAccountMap = doctorAccount.stream().collect(Collectors.toMap(DoctorAccount::getDoctorId, DoctorAccount::getAccountNo));
        Map<Long, String> doctorNameMap = doctorInfoList.stream().collect(Collectors.toMap(DoctorInfoEntity::getId, DoctorInfoEntity::getName));
        List<DoctorImInformInfo> accountInfoList = new ArrayList<>();
        // The output follows the request order, with one entry per requested id, repeats included.
        // Ids without an account or doctor row still appear, with a null account or name. For
        // example, a request ["5","9"] where only doctor 5 has an account gives an account for 5
        // and a null account for 9.
        for (String doctorId : reqVo.getDoctorIds()) {
            DoctorImInformInfo doctorImInformInfo = new DoctorImInformInfo();
            doctorImInformInfo.setDoctorId(doctorId);
            doctorImInformInfo.setAccount(doctorAccountMap.get(Long.valueOf(doctorId)));
            doctorImInformInfo.setName(doctorNameMap.get(Long.valueOf(doctorId)));
            accountInfoList.add(doctorImInformInfo);
        }
        return BaseResponse.success(accountInfoList);
    }

    /**
     * 根据手机号查询医生姓名
     *
     * @param phoneNum
     * @return
     */
    @Override
    public BaseResponse<DoctorNameInfoVo> selectDoctorNameByPhone(String phoneNum) {
        // Looks the doctor up by phone, with the second argument fixed at 1; no match gives an
        // empty success.
        DoctorInfoEntity doctorInfoEntity = doctorMapper.getDoctorByPhone(phoneNum, 1);
        if (Objects.isNull(doctorInfoEntity)) {
            return BaseResponse.success();
        }
        DoctorNameInfoVo doctorNameInfoVo = new DoctorNameInfoVo();
        doctorNameInfoVo.setDoctorName(doctorInfoEntity.getName());
        doctorNameInfoVo.setPortrait(doctorInfoEntity.getHeadPortrait());
        return BaseResponse.success(doctorNameInfoVo);
    }

    /**
     * 根据doctorId查询医生姓名与医院名称
     *
     * @param param
     * @return
     */
    @Override
    public BaseResponse<DoctorNameAndOrganNameRes> queryDoctorInfoForBank(DoctorIdVo param) {
        // Reads the doctor by primary key only, with no workplace check, so the organ named is
        // whatever organ id the doctor row holds.
        DoctorInfoEntity doctorInfoEntity = doctorMapper.selectById(param.getDoctorId());
        if (Objects.nonNull(doctorInfoEntity)) {
            DoctorNameAndOrganNameRes doctorNameAndOrganName = new DoctorNameAndOrganNameRes();
            doctorNameAndOrganName.setDoctorName(doctorInfoEntity.getName());
            OrganizationEntity organizationEntity = organizationMapper.selectById(doctorInfoEntity.getOrganId());
            // A missing organization gives an empty organ name, not an error.
            doctorNameAndOrganName.setOrganName(Objects.isNull(organizationEntity) ? "" : organizationEntity.getOrganName());
            return BaseResponse.success(doctorNameAndOrganName);
        } else {
            return BaseResponse.success();
        }
    }

    /**
     * 分页列出医生基础数据
     */
    @Override
    public BaseResponse<PageResult<DocInfoVO>> listBaseData(ListDoctorReq param) {
        // Page is used as a raw type. The request's page number and size are narrowed with
        // intValue, so both must be non-null.
        Page page = new Page();
        page.setCurrent(param.getPageNum().intValue());
        page.setSize(param.getPageSize().intValue());
        // Writes status 1 onto the caller's request object itself, so any status the client sent
        // is replaced before the mapper sees the request.
        param.setStatus(1);
        IPage<DoctorInfoEntity> doctorPage = doctorMapper.listBaseData(page, param);
        List<DoctorInfoEntity> records = doctorPage.getRecords();
        // Organ ids are collected without de-duplication, and the batch fetch is issued even when
        // the page has no rows.
        List<Long> organIds = records.stream().map(DoctorInfoEntity::getOrganId).filter(Objects::nonNull).map(Long::valueOf).collect(Collectors.toList());
        Map<Integer, OrganizationEntity> organMap = organizationMapper.getOrgansByIds(organIds);
        List<DocInfoVO> result = new ArrayList<>();
        for (DoctorInfoEntity record : records) {
            DocInfoVO docInfoVO = new DocInfoVO();
            docInfoVO.setCertificateNum(record.getCredNo());
            // String.valueOf on the hospital department id yields the text "null" when the id is
            // absent; the doctor code is likewise the doctor id as text.
            docInfoVO.setDeptCode(String.valueOf(record.getHospitalDeptId()));
            docInfoVO.setDeptName(record.getHospitalDeptName());
            docInfoVO.setDoctorCode(String.valueOf(record.getId()));
            docInfoVO.setDoctorName(record.getName());
            docInfoVO.setEmail(record.getEmail());
            // A null gender or 0 maps to the first label, and any other value, such as 1 or 2,
            // maps to the second.
            docInfoVO.setGender(Objects.isNull(record.getGender()) || record.getGender().equals(0) ? "男" : "女");
            docInfoVO.setIntroduction(record.getProfile());
            OrganizationEntity organizationEntity = organMap.get(record.getOrganId());
            docInfoVO.setOrganCode(Objects.isNull(organizationEntity) ? "" : organizationEntity.getOrganCode());
            docInfoVO.setOrganName(Objects.isNull(organizationEntity) ? "" : organizationEntity.getOrganName());
            docInfoVO.setPortrait(record.getHeadPortrait());
            // The output's profession is the speciality column; the stored title text
            // (getProfession) is not copied into this object.
            docInfoVO.setProfession(record.getSpeciality());
            docInfoVO.setTelephone(record.getRegisterMobile());
            result.add(docInfoVO);
        }
        // Page number and size echo the request, while total and page count come from the mapper's
        // page and are cast from long to int. A total of 3,000,000,000 would not fit in an int and
        // would come out as -1294967296.
        PageResult<DocInfoVO> pageResult = new PageResult();
        pageResult.setContent(result);
        pageResult.setPageNum(param.getPageNum());
        pageResult.setPageSize(param.getPageSize());
        pageResult.setTotal((int) doctorPage.getTotal());
        pageResult.setTotalPages((int) doctorPage.getPages());
        return BaseResponse.success(pageResult);
    }

    /**
     * 根据医生id 查询医生详情
     */
    @Override
    public BaseResponse<DoctorDetailsVO> queryDocBaseDataInOrgan(String doctorId, String organId) {
        // The helper takes the organ id first, so the arguments are passed in the reverse of this
        // method's own parameter order.
        DoctorInfoEntity doctorInfoEntity = getByDoctorIdAndOrganId(organId, doctorId);
        if (Objects.nonNull(doctorInfoEntity)) {
            DoctorDetailsVO doctorDetailsVO = new DoctorDetailsVO();
            doctorDetailsVO.setDeptId(doctorInfoEntity.getHospitalDeptId());
            doctorDetailsVO.setDeptName(doctorInfoEntity.getHospitalDeptName());
            doctorDetailsVO.setDoctorCode(String.valueOf(doctorInfoEntity.getId()));
            // The long id is narrowed to int for doctorId, so an id above 2147483647 wraps:
            // 2147483648 becomes -2147483648. doctorCode keeps the full value as text.
            doctorDetailsVO.setDoctorId(doctorInfoEntity.getId().intValue());
            doctorDetailsVO.setDoctorName(doctorInfoEntity.getName());
            // A null gender becomes 0 here, whereas listBaseData turns it into a label and
            // getOrganDoctorPage passes it through unchanged.
            doctorDetailsVO.setGender(Objects.isNull(doctorInfoEntity.getGender()) ? 0 : doctorInfoEntity.getGender());
            doctorDetailsVO.setIntroduction(doctorInfoEntity.getProfile());
            doctorDetailsVO.setOrganId(doctorInfoEntity.getOrganId());
            OrganizationEntity organizationEntity = organizationMapper.selectById(doctorInfoEntity.getOrganId());
            doctorDetailsVO.setOrganName(Objects.isNull(organizationEntity) ? "" : organizationEntity.getOrganName());
            doctorDetailsVO.setPhoneNum(doctorInfoEntity.getRegisterMobile());
            doctorDetailsVO.setPortrait(doctorInfoEntity.getHeadPortrait());
            doctorDetailsVO.setProfession(doctorInfoEntity.getSpeciality());
            // The second-level standard department id stays null when absent instead of throwing.
            doctorDetailsVO.setStdSecondDeptId(Objects.isNull(doctorInfoEntity.getStdSecondDeptId()) ? null : Long.valueOf(doctorInfoEntity.getStdSecondDeptId()));
            doctorDetailsVO.setTitle(doctorInfoEntity.getProfession());
            // The title id is the profession code parsed with Long.valueOf, so a null or
            // non-numeric code throws NumberFormatException; the title is the stored profession
            // text.
            doctorDetailsVO.setTitleId(Long.valueOf(doctorInfoEntity.getProfessionCode()));
            return BaseResponse.success(doctorDetailsVO);
        }
        return BaseResponse.success();
    }

    @Override
    public BaseResponse<ShareCodeQueryRespVO> queryShareCode(ShareCodeQueryReqVO reqVO) {
        // A null or empty doctor id is not treated as an error: the response carries an empty
        // share code string.
        if (StringUtils.isEmpty(reqVO.getDoctorId())) {
            ShareCodeQueryRespVO shareCodeQueryRespVO = new ShareCodeQueryRespVO();
            shareCodeQueryRespVO.setShareCode("");
            return BaseResponse.success(shareCodeQueryRespVO);
        }

        // The doctor is read by primary key only; a missing doctor is logged and reported as
        // DATA_ERROR.
        DoctorInfoEntity doctorInfoEntity = doctorMapper.selectById(reqVO.getDoctorId());
        if (Objects.isNull(doctorInfoEntity)) {
            log.error("=====医生[{}],信息不存在=====", reqVO.getDoctorId());
            return BaseResponse.error(IError.DATA_ERROR);
        }
        OrganizationEntity organizationEntity =
                organizationMapper.selectById(doctorInfoEntity.getOrganId());
        // The organization must exist and have a non-empty app code, because both the link path
        // and its query string use it.
        if (Objects.isNull(organizationEntity) || StringUtils.isEmpty(organizationEntity.getAppCode())) {
            log.error("=====医生执业平台[{}],信息不存在=====", doctorInfoEntity.getOrganId());
            return BaseResponse.error(IError.DATA_ERROR);
        }
        // The link is the extranet prefix, the path qrcode/<appCode>, and four query parameters
        // whose values are concatenated without URL encoding. For example, prefix P, app code ab,
        // doctor 7 and organ 3 give
        // Pqrcode/ab?doctorId=7&appCode=ab&organId=3&businessCode=attention. The organ id is taken
        // from the organization row.
        String qrCode = extranetDomain + "qrcode/" + organizationEntity.getAppCode()
                + "?doctorId=" + doctorInfoEntity.getId()
                + "&appCode=" + organizationEntity.getAppCode()
                + "&organId=" + organizationEntity.getId()
                + "&businessCode=attention";

        ShareCodeQueryRespVO shareCodeQueryRespVO = new ShareCodeQueryRespVO();
        shareCodeQueryRespVO.setShareCode(qrCode);
        return BaseResponse.success(shareCodeQueryRespVO);
    }

    @Override
    public BaseResponse<PersonnelInfo> queryPersonnelInfo(QueryPersonnelInfoReq param) {
        // The doctor is read by primary key only; a missing doctor gives an empty success.
        DoctorInfoEntity doctorInfoEntity = doctorMapper.selectById(param.getDoctorId());
        if (Objects.nonNull(doctorInfoEntity)) {
            PersonnelInfo personnelInfo = new PersonnelInfo();
            personnelInfo.setDoctorId(String.valueOf(doctorInfoEntity.getId()));
            personnelInfo.setDoctorName(doctorInfoEntity.getName());
            personnelInfo.setPortrait(doctorInfoEntity.getHeadPortrait());
            // The title starts as the stored profession text and the title id as the parsed
            // profession code. If the dictionary has a row for that code, its name replaces the
            // title and its remark becomes the English title; otherwise the English title stays
            // unset.
            personnelInfo.setTitle(doctorInfoEntity.getProfession());
            personnelInfo.setTitleId(Long.valueOf(doctorInfoEntity.getProfessionCode()));
            DictionaryEntity profession = dictionaryMapper.findByDicCodeAndTypeCode(doctorInfoEntity.getProfessionCode(), "100");
            if (Objects.nonNull(profession)) {
                personnelInfo.setTitle(profession.getDicName());
                personnelInfo.setTitleEnglishName(profession.getRemark());
            }
            personnelInfo.setOrganId(doctorInfoEntity.getOrganId());
            // The department name also starts from the stored value and is replaced from the
            // department row when one is found. The hospital department id must be non-null for
            // longValue to succeed.
            personnelInfo.setDeptId(doctorInfoEntity.getHospitalDeptId());
            personnelInfo.setDeptName(doctorInfoEntity.getHospitalDeptName());
            DepartmentEntity department = departmentMapper.selectById(doctorInfoEntity.getHospitalDeptId().longValue());
            if (Objects.nonNull(department)) {
                personnelInfo.setDeptName(department.getDeptName());
                personnelInfo.setDeptEnglishName(department.getEnglishName());
            }
            // The second-level standard department id must be non-null here too, unlike
            // queryDocBaseDataInOrgan, which maps null to null.
            personnelInfo.setStdSecondDeptId(doctorInfoEntity.getStdSecondDeptId().longValue());
            // The phone is the contact mobile, while every other method here that reports a phone
            // uses the registration mobile.
            personnelInfo.setPhoneNum(doctorInfoEntity.getContactMobile());
            personnelInfo.setGender(doctorInfoEntity.getGender());
            personnelInfo.setProfession(doctorInfoEntity.getSpeciality());
            personnelInfo.setIntroduction(doctorInfoEntity.getProfile());
            // String concatenation turns a null employee code into the text "null" instead of
            // leaving it null.
            personnelInfo.setEmplCode(doctorInfoEntity.getEmplCode() + "");
            OrganizationEntity organizationEntity = organizationMapper.selectById(doctorInfoEntity.getOrganId());
            personnelInfo.setOrganName(Objects.isNull(organizationEntity) ? "" : organizationEntity.getOrganName());

            return BaseResponse.success(personnelInfo);
        } else {
            return BaseResponse.success();
        }

    }

    /**
     * 医院医生查询
     *
     * @param param
     * @return
     */
    @Override
    public BaseResponse<PageResult<DoctorDetailsVO>> queryDocBaseDataList(DoctorQueryParam param) {

        return null;
    }

    /**
     * 查询医生基础信息
     *
     * @param doctorId
     * @param organId
     * @return
     */
    @Override
    public BaseResponse<DoctorBaseInfoDTO> getDoctorInfo(Long doctorId, String organId) {
        // The Long doctor id is turned into text so the helper can parse it back. A null doctor id
        // becomes "null" and fails that parse.
        DoctorInfoEntity doctorInfoEntity =
                getByDoctorIdAndOrganId(organId, String.valueOf(doctorId));
        if (Objects.nonNull(doctorInfoEntity)) {
            DoctorBaseInfoDTO doctorBaseInfoDTO = new DoctorBaseInfoDTO();
            // The country is always the constant "0" and the first word the empty string; neither
            // is read from the doctor row.
            doctorBaseInfoDTO.setCountry("0");
            doctorBaseInfoDTO.setDeptId(doctorInfoEntity.getHospitalDeptId().longValue());
            doctorBaseInfoDTO.setDeptName(doctorInfoEntity.getHospitalDeptName());
            doctorBaseInfoDTO.setDoctorCode(String.valueOf(doctorInfoEntity.getId()));
            doctorBaseInfoDTO.setDoctorName(doctorInfoEntity.getName());
            doctorBaseInfoDTO.setEmail(doctorInfoEntity.getEmail());
            // A null gender is sent as 0. The hospital department id and organ id are unboxed with
            // longValue and must be present.
            doctorBaseInfoDTO.setGender(Objects.isNull(doctorInfoEntity.getGender()) ? 0 : doctorInfoEntity.getGender());
            doctorBaseInfoDTO.setFirstWord("");
            doctorBaseInfoDTO.setIntroduction(doctorInfoEntity.getProfile());
            doctorBaseInfoDTO.setOrganId(doctorInfoEntity.getOrganId().longValue());
            OrganizationEntity organizationEntity =
                    organizationMapper.selectById(doctorInfoEntity.getOrganId());
            doctorBaseInfoDTO.setOrganName(Objects.isNull(organizationEntity) ? "" : organizationEntity.getOrganName());
            doctorBaseInfoDTO.setPortrait(doctorInfoEntity.getHeadPortrait());
            doctorBaseInfoDTO.setProfession(doctorInfoEntity.getSpeciality());
            // Both standard department ids are converted only when present, so a missing value
            // stays null instead of throwing.
            Integer stdFirstDeptId = doctorInfoEntity.getStdFirstDeptId();
            doctorBaseInfoDTO.setStdFirstDeptId(Objects.isNull(stdFirstDeptId) ? null : Long.valueOf(stdFirstDeptId));
            Integer stdSecondDeptId = doctorInfoEntity.getStdSecondDeptId();
            doctorBaseInfoDTO.setStdSecondDeptId(Objects.isNull(stdSecondDeptId) ? null : Long.valueOf(stdSecondDeptId));
            doctorBaseInfoDTO.setTelphone(doctorInfoEntity.getRegisterMobile());
            doctorBaseInfoDTO.setTitleName(doctorInfoEntity.getProfession());
            doctorBaseInfoDTO.setXId(doctorInfoEntity.getId());
            // The doctor type is set here but not in getDoctorInfoList, which otherwise fills the
            // same object type.
            doctorBaseInfoDTO.setDoctorType(doctorInfoEntity.getDoctorType());
            return BaseResponse.success(doctorBaseInfoDTO);
        } else {
            return BaseResponse.success();
        }
    }

    /**
     * 查询医生基础信息
     *
     * @param doctorIdList
     * @param organId
     * @return
     */
    @Override
    public BaseResponse<List<DoctorBaseInfoDTO>> getDoctorInfoList(List<Long> doctorIdList, String organId) {
        // The mapper filters by the id list and the organ id, with the third argument fixed at 1.
        // Ids that belong to other organs or fail that filter are absent from the result without
        // any notice.
        List<DoctorInfoEntity> doctorInfoEntityList =
                doctorMapper.getDoctorInfoList(doctorIdList, organId, 1);
        // The organization is read once by the organ id argument, and its name is reused for every
        // row, because all rows were filtered to that organ.
        OrganizationEntity organizationEntity = organizationMapper.selectById(organId);
        List<DoctorBaseInfoDTO> resultList = new ArrayList<>();
        for (DoctorInfoEntity doctorInfoEntity : doctorInfoEntityList) {
            DoctorBaseInfoDTO doctorBaseInfoDTO = new DoctorBaseInfoDTO();
            doctorBaseInfoDTO.setCountry("0");
            doctorBaseInfoDTO.setDeptId(doctorInfoEntity.getHospitalDeptId().longValue());
            doctorBaseInfoDTO.setDeptName(doctorInfoEntity.getHospitalDeptName());
            doctorBaseInfoDTO.setDoctorCode(String.valueOf(doctorInfoEntity.getId()));
            doctorBaseInfoDTO.setDoctorName(doctorInfoEntity.getName());
            doctorBaseInfoDTO.setEmail(doctorInfoEntity.getEmail());
            doctorBaseInfoDTO.setGender(Objects.isNull(doctorInfoEntity.getGender()) ? 0 : doctorInfoEntity.getGender());
            doctorBaseInfoDTO.setFirstWord("");
            doctorBaseInfoDTO.setIntroduction(doctorInfoEntity.getProfile());
            // Each item's organ id still comes from the row. The hospital department id and organ
            // id must be non-null for longValue.
            doctorBaseInfoDTO.setOrganId(doctorInfoEntity.getOrganId().longValue());
            doctorBaseInfoDTO.setOrganName(Objects.isNull(organizationEntity) ? "" : organizationEntity.getOrganName());
            doctorBaseInfoDTO.setPortrait(doctorInfoEntity.getHeadPortrait());
            doctorBaseInfoDTO.setProfession(doctorInfoEntity.getSpeciality());
            Integer stdFirstDeptId = doctorInfoEntity.getStdFirstDeptId();
            doctorBaseInfoDTO.setStdFirstDeptId(Objects.isNull(stdFirstDeptId) ? null : Long.valueOf(stdFirstDeptId));
            Integer stdSecondDeptId = doctorInfoEntity.getStdSecondDeptId();
            doctorBaseInfoDTO.setStdSecondDeptId(Objects.isNull(stdSecondDeptId) ? null : Long.valueOf(stdSecondDeptId));
            doctorBaseInfoDTO.setTelphone(doctorInfoEntity.getRegisterMobile());
            doctorBaseInfoDTO.setTitleName(doctorInfoEntity.getProfession());
            doctorBaseInfoDTO.setXId(doctorInfoEntity.getId());
            resultList.add(doctorBaseInfoDTO);
        }
        return BaseResponse.success(resultList);
    }

    /**
     * 分页查询医生基础信息
     */
    @Override
    public BaseResponse<PageResult<DoctorDetailsVO>> getDoctorBaseInfoPage(DoctorQueryReq doctorQueryReq) {
        // Follows the same paging pattern as listBaseData: the request's page fields are narrowed
        // to int, and its status is overwritten with 1 before the query.
        Page page = new Page();
        page.setCurrent(doctorQueryReq.getPageNum().intValue());
        page.setSize(doctorQueryReq.getPageSize().intValue());
        doctorQueryReq.setStatus(1);
        IPage<DoctorInfoEntity> doctorPage = doctorMapper.getDoctorBaseInfoPage(page, doctorQueryReq);
        List<DoctorInfoEntity> records = doctorPage.getRecords();
        List<Long> organIds = records.stream().map(DoctorInfoEntity::getOrganId).filter(Objects::nonNull).map(Long::valueOf).collect(Collectors.toList());
        Map<Integer, OrganizationEntity> organMap = organizationMapper.getOrgansByIds(organIds);
        List<DoctorDetailsVO> list = new ArrayList<>();
        for (DoctorInfoEntity doctorInfoEntity : records) {
            DoctorDetailsVO doctorDetailsVO = new DoctorDetailsVO();
            doctorDetailsVO.setDeptId(doctorInfoEntity.getHospitalDeptId());
            doctorDetailsVO.setDeptName(doctorInfoEntity.getHospitalDeptName());
            doctorDetailsVO.setDoctorCode(String.valueOf(doctorInfoEntity.getId()));
            doctorDetailsVO.setDoctorId(doctorInfoEntity.getId().intValue());
            doctorDetailsVO.setDoctorName(doctorInfoEntity.getName());
            doctorDetailsVO.setGender(Objects.isNull(doctorInfoEntity.getGender()) ? 0 : doctorInfoEntity.getGender());
            doctorDetailsVO.setIntroduction(doctorInfoEntity.getProfile());
            doctorDetailsVO.setOrganId(doctorInfoEntity.getOrganId());
            OrganizationEntity organizationEntity = organMap.get(doctorInfoEntity.getOrganId());
            doctorDetailsVO.setOrganName(Objects.isNull(organizationEntity) ? "" : organizationEntity.getOrganName());
            doctorDetailsVO.setPhoneNum(doctorInfoEntity.getRegisterMobile());
            doctorDetailsVO.setPortrait(doctorInfoEntity.getHeadPortrait());
            doctorDetailsVO.setProfession(doctorInfoEntity.getSpeciality());
            // Unlike queryDocBaseDataInOrgan, the second-level standard department id is unboxed
            // directly, so every row on the page must have one.
            doctorDetailsVO.setStdSecondDeptId(doctorInfoEntity.getStdSecondDeptId().longValue());
            doctorDetailsVO.setTitle(doctorInfoEntity.getProfession());
            doctorDetailsVO.setTitleId(Long.valueOf(doctorInfoEntity.getProfessionCode()));
            list.add(doctorDetailsVO);
        }
        PageResult<DoctorDetailsVO> pageResult = new PageResult();
        pageResult.setContent(list);
        pageResult.setPageNum(doctorQueryReq.getPageNum());
        pageResult.setPageSize(doctorQueryReq.getPageSize());
        pageResult.setTotal((int) doctorPage.getTotal());
        pageResult.setTotalPages((int) doctorPage.getPages());
        return BaseResponse.success(pageResult);
    }

    @Override
    public BaseResponse<String> queryDoctorIds(Long organId, String doctorName) {
        // Returns the matching doctor ids as one comma-joined string; for example, ids 4 and 9
        // give "4,9". No match gives the empty string, not null.
        List<DoctorInfoEntity> list = doctorMapper.queryDoctorIds(organId, doctorName, 1);
        String ids = list.stream().map(doctor -> String.valueOf(doctor.getId())).collect(Collectors.joining(","));
        return BaseResponse.success(ids);
    }

    @Override
    public BaseResponse<List<DoctorEntity>> getDepartmentDoctor(Long organId, Long deptId, String serviceCode) {
        // The mapper filters by organ, department and service code, with the fourth argument fixed
        // at 1. The organization is read once, since every output item is tagged with the same
        // organ argument.
        List<DoctorInfoEntity> doctorList = doctorMapper.getDepartmentDoctor(organId, deptId, serviceCode, 1);
        List<DoctorEntity> resultList = new ArrayList<>();
        OrganizationEntity organizationEntity = organizationMapper.selectById(organId);
        for (DoctorInfoEntity doctorInfoEntity : doctorList) {
            DoctorEntity doctorEntity = new DoctorEntity();
            doctorEntity.setCredentialsNo(doctorInfoEntity.getCredNo());
            doctorEntity.setCredentialsType(doctorInfoEntity.getCredType());
            doctorEntity.setCountry("0");
            doctorEntity.setDeptId(String.valueOf(doctorInfoEntity.getHospitalDeptId()));
            // District is the row's area code; the credential number and type are copied as
            // stored.
            doctorEntity.setDistrict(doctorInfoEntity.getAreaCode());
            doctorEntity.setDoctorCode(String.valueOf(doctorInfoEntity.getId()));
            doctorEntity.setDoctorName(doctorInfoEntity.getName());
            doctorEntity.setPortrait(doctorInfoEntity.getHeadPortrait());
            doctorEntity.setEmail(doctorInfoEntity.getEmail());
            doctorEntity.setGender(Objects.isNull(doctorInfoEntity.getGender()) ? 0 : doctorInfoEntity.getGender());
            // The profession code fills both the hospital and the standard title ids. The organ id
            // in each item is the method argument, not the row's value.
            doctorEntity.setHospitalTitleId(doctorInfoEntity.getProfessionCode());
            doctorEntity.setIntroduction(doctorInfoEntity.getProfile());
            doctorEntity.setProfession(doctorInfoEntity.getSpeciality());
            doctorEntity.setStandardTitleId(doctorInfoEntity.getProfessionCode());
            doctorEntity.setStandardTitle(doctorInfoEntity.getProfession());
            doctorEntity.setTelphone(doctorInfoEntity.getRegisterMobile());
            doctorEntity.setOrganId(String.valueOf(organId));
            doctorEntity.setOrganName(Objects.isNull(organizationEntity) ? "" : organizationEntity.getOrganName());
            doctorEntity.setxId(String.valueOf(doctorInfoEntity.getId()));
            resultList.add(doctorEntity);
        }
        return BaseResponse.success(resultList);
    }

    /**
     * 查询单个医生信息
     *
     * @param doctorId
     * @param organId
     * @return
     */
    @Override
    public BaseResponse<DoctorAllInfoVo> getSingleDoctorInfo(Long doctorId, Long organId) {
        // Both ids are turned into text for the helper, which parses them back to longs.
        DoctorInfoEntity doctorInfoEntity = getByDoctorIdAndOrganId(String.valueOf(organId), String.valueOf(doctorId));
        if (Objects.nonNull(doctorInfoEntity)) {
            DoctorAllInfoVo doctorAllInfoVo = new DoctorAllInfoVo();
            doctorAllInfoVo.setDoctorName(doctorInfoEntity.getName());
            doctorAllInfoVo.setDoctorId(String.valueOf(doctorInfoEntity.getId()));
            doctorAllInfoVo.setHospitalTitle(doctorInfoEntity.getProfession());
            // The organization is read by the doctor row's organ id to supply both its name and
            // its code.
            OrganizationEntity organizationEntity = organizationMapper.selectById(doctorInfoEntity.getOrganId());
            doctorAllInfoVo.setOrganName(organizationEntity.getOrganName());
            doctorAllInfoVo.setOrganCode(organizationEntity.getOrganCode());
            doctorAllInfoVo.setOrganId(String.valueOf(doctorInfoEntity.getOrganId()));
            doctorAllInfoVo.setPortrait(doctorInfoEntity.getHeadPortrait());
            doctorAllInfoVo.setDeptName(doctorInfoEntity.getHospitalDeptName());
            return BaseResponse.success(doctorAllInfoVo);
        } else {
            return BaseResponse.success();
        }
    }

    @Override
    public BaseResponse<List<DoctorNameVo>> getOpenServiceDoctor(List<Long> hospitalIds, String serviceCode) {
        // An empty hospital list returns an empty success without querying; a null list throws on
        // isEmpty.
        List<DoctorNameVo> list = new ArrayList<>();
        if (hospitalIds.isEmpty()) {
            return BaseResponse.success(list);
        }
        // The hospital ids travel as one comma-joined string in the organ id field, so [3, 5]
        // becomes "3,5".
        String idsStr = hospitalIds.stream().map(String::valueOf).collect(Collectors.joining(","));
        DoctorQueryReq doctorQueryReq = new DoctorQueryReq();
        doctorQueryReq.setOrganId(idsStr);
        // Service codes are split on commas and each one quoted, so "a,b" becomes "'a','b'"; a
        // null or empty code leaves the filter unset. A value made only of commas splits into
        // nothing and yields the empty string.
        if (StringUtils.isNotEmpty(serviceCode)) {
            List<String> serviceCodes = Arrays.asList(serviceCode.split(","));
            String serviceCodeStr = serviceCodes.stream().map(DoctorInfoServiceImpl::quoteSqlLiteral).collect(Collectors.joining(","));
            doctorQueryReq.setServiceCode(serviceCodeStr);
        }
        // Status 1 is set on this freshly built query object, not on anything the caller passed
        // in.
        doctorQueryReq.setStatus(1);
        List<DoctorInfoEntity> doctorList =
                doctorMapper.getOpenServiceDoctor(doctorQueryReq);
        for (DoctorInfoEntity doctorInfoEntity : doctorList) {
            DoctorNameVo doctorNameVo = new DoctorNameVo();
            doctorNameVo.setDoctorId(doctorInfoEntity.getId());
            doctorNameVo.setDoctorName(doctorInfoEntity.getName());
            // Each row's organ id is unboxed, so it must be non-null.
            doctorNameVo.setOrganId(doctorInfoEntity.getOrganId().longValue());
            doctorNameVo.setStatus(doctorInfoEntity.getStatus());
            list.add(doctorNameVo);
        }
        return BaseResponse.success(list);
    }

    /**
     * 通过标准部门开通服务的医生
     *
     * @param appCode
     * @param stdDeptId
     * @param serviceCode
     * @return
     */
    @Override
    public BaseResponse<List<BaseDoctorInfoVo>> getStdDeptAndServiceOpenDoctor(String appCode, Long stdDeptId, String serviceCode) {
        // stdDeptId is turned into a string, so a null argument reaches the query as the text
        // "null".
        DoctorQueryReq doctorQueryReq = new DoctorQueryReq();
        doctorQueryReq.setAppCode(appCode);
        doctorQueryReq.setStdDeptId(String.valueOf(stdDeptId));
        doctorQueryReq.setStatus(1);
        if (StringUtils.isNotEmpty(serviceCode)) {
            List<String> serviceCodes = Arrays.asList(serviceCode.split(","));
            String serviceCodeStr = serviceCodes.stream().map(DoctorInfoServiceImpl::quoteSqlLiteral).collect(Collectors.joining(","));
            doctorQueryReq.setServiceCode(serviceCodeStr);
        }
        List<DoctorInfoEntity> doctorList =
                doctorMapper.getOpenServiceDoctor(doctorQueryReq);
        List<Long> organIds = doctorList.stream().map(DoctorInfoEntity::getOrganId).filter(Objects::nonNull).map(Long::valueOf).collect(Collectors.toList());
        // When no returned doctor has an organ id, including when no doctor is found, the method
        // returns success with no data rather than an empty list, unlike getOpenServiceDoctor.
        if (organIds.isEmpty()) {
            return BaseResponse.success();
        }
        Map<Integer, OrganizationEntity> organMap = organizationMapper.getOrgansByIds(organIds);
        List<BaseDoctorInfoVo> resultList = new ArrayList<>();
        for (DoctorInfoEntity doctorInfoEntity : doctorList) {
            BaseDoctorInfoVo baseDoctorInfoVo = new BaseDoctorInfoVo();
            // The account is filled from the registration mobile.
            baseDoctorInfoVo.setAccount(doctorInfoEntity.getRegisterMobile());
            baseDoctorInfoVo.setDeptName(doctorInfoEntity.getHospitalDeptName());
            baseDoctorInfoVo.setDoctorId(doctorInfoEntity.getId());
            baseDoctorInfoVo.setDoctorName(doctorInfoEntity.getName());
            OrganizationEntity organizationEntity = organMap.get(doctorInfoEntity.getOrganId());
            baseDoctorInfoVo.setOrganName(Objects.isNull(organizationEntity) ? "" : organizationEntity.getOrganName());
            baseDoctorInfoVo.setStandardTitle(doctorInfoEntity.getProfession());
            baseDoctorInfoVo.setStatus(doctorInfoEntity.getStatus());
            resultList.add(baseDoctorInfoVo);
        }
        return BaseResponse.success(resultList);
    }

    /**
     * 根据医生姓名获取机构-医生-科室
     *
     * @param param
     * @return
     */
    @Override
    public BaseResponse<PageResult<ExecutorInformationVO>> getDoctorAndDepartmentByDoctorName(ExecutorInformationQuery param) {
        // intValue is called on the request's page fields, so they must be non-null. Status is set
        // on a new query object, so the request itself is left unchanged.
        Page page = new Page();
        page.setCurrent(param.getPageNum().intValue());
        page.setSize(param.getPageSize().intValue());
        List<ExecutorInformationVO> resultList = new ArrayList<>();
        DoctorInfoQuery doctorInfoQuery = new DoctorInfoQuery();
        doctorInfoQuery.setAppCode(param.getAppCode());
        // The doctor name goes into both the name filter and the free search parameter; how the
        // two are combined is decided by the mapper's query.
        doctorInfoQuery.setDoctorName(param.getDoctorName());
        doctorInfoQuery.setStatus(1);
        doctorInfoQuery.setOrganDeptId(param.getOrganDeptId());
        doctorInfoQuery.setSearchParam(param.getDoctorName());
        doctorInfoQuery.setStandardTitleId(param.getStandardTitleId());
        doctorInfoQuery.setStdDeptId(param.getStdDeptId());
        IPage<DoctorInfoEntity> doctorPage = doctorMapper.getDoctorSelective(page, doctorInfoQuery);
        List<DoctorInfoEntity> records = doctorPage.getRecords();
        List<Long> organIds = records.stream().map(DoctorInfoEntity::getOrganId).filter(Objects::nonNull).map(Long::valueOf).collect(Collectors.toList());
        Map<Integer, OrganizationEntity> organsMap = organizationMapper.getOrgansByIds(organIds);
        for (DoctorInfoEntity doctorInfo : records) {
            ExecutorInformationVO executorInformationVO = new ExecutorInformationVO();
            executorInformationVO.setDoctorCode(String.valueOf(doctorInfo.getId()));
            executorInformationVO.setDoctorId(String.valueOf(doctorInfo.getId()));
            executorInformationVO.setDoctorImageUrl(doctorInfo.getHeadPortrait());
            executorInformationVO.setDoctorName(doctorInfo.getName());
            executorInformationVO.setDoctorTitle(doctorInfo.getProfession());
            executorInformationVO.setFirstDeptId(doctorInfo.getStdFirstDeptName());
            executorInformationVO.setHospitalDeptId(String.valueOf(doctorInfo.getHospitalDeptId()));
            executorInformationVO.setHospitalDeptName(doctorInfo.getHospitalDeptName());
            executorInformationVO.setHospitalId(String.valueOf(doctorInfo.getOrganId()));
            // String.valueOf produces the text "null" for an absent hospital department, organ or
            // second-level department id, so these fields are never null but may hold that text.
            executorInformationVO.setSecondDeptId(String.valueOf(doctorInfo.getStdSecondDeptId()));
            OrganizationEntity organizationEntity = organsMap.get(doctorInfo.getOrganId());
            executorInformationVO.setHospitalName(Objects.isNull(organizationEntity) ? "" : organizationEntity.getOrganName());
            resultList.add(executorInformationVO);
        }
        PageResult<ExecutorInformationVO> pageResult = new PageResult();
        pageResult.setContent(resultList);
        pageResult.setPageNum(param.getPageNum());
        pageResult.setPageSize(param.getPageSize());
        pageResult.setTotal((int) doctorPage.getTotal());
        pageResult.setTotalPages((int) doctorPage.getPages());
        return BaseResponse.success(pageResult);
    }

    /**
     * 根据机构分页查询医生
     *
     * @param doctorInfoQuery
     * @return
     */
    @Override
    public BaseResponse<PageResult<DoctorBasicInfoVo>> getOrganDoctorPage(DoctorInfoQuery doctorInfoQuery) {
        Page page = new Page();
        // The page fields are set without narrowing, and status 1 is written back into the
        // caller's query object.
        page.setCurrent(doctorInfoQuery.getPageNum());
        page.setSize(doctorInfoQuery.getPageSize());
        // 查询生效数据
        doctorInfoQuery.setStatus(1);
        IPage<DoctorInfoEntity> doctorPage = doctorMapper.getDoctorSelective(page, doctorInfoQuery);
        List<DoctorInfoEntity> records = doctorPage.getRecords();
        List<Long> organIds = records.stream().map(DoctorInfoEntity::getOrganId).filter(Objects::nonNull).map(Long::valueOf).collect(Collectors.toList());
        // Starts from an empty map and calls the batch fetch only when there are organ ids, so an
        // empty page makes no organization query.
        Map<Integer, OrganizationEntity> organsMap = new HashMap<>();
        if (!organIds.isEmpty()) {
            organsMap = organizationMapper.getOrgansByIds(organIds);
        }
        List<DoctorBasicInfoVo> resultList = new ArrayList<>();
        for (DoctorInfoEntity record : records) {
            DoctorBasicInfoVo doctorBasicInfoVo = new DoctorBasicInfoVo();
            doctorBasicInfoVo.setCountry("0");
            doctorBasicInfoVo.setDeptName(record.getHospitalDeptName());
            // The hospital department id and organ id are unboxed, so they must be present on each
            // row; the gender is passed through and may be null.
            doctorBasicInfoVo.setDeptId(record.getHospitalDeptId().longValue());
            doctorBasicInfoVo.setDoctorCode(String.valueOf(record.getId()));
            doctorBasicInfoVo.setDoctorName(record.getName());
            doctorBasicInfoVo.setEmail(record.getEmail());
            doctorBasicInfoVo.setGender(record.getGender());
            doctorBasicInfoVo.setIntroduction(record.getProfile());
            doctorBasicInfoVo.setOrganId(record.getOrganId().longValue());
            OrganizationEntity organizationEntity = organsMap.get(record.getOrganId());
            doctorBasicInfoVo.setOrganName(Objects.isNull(organizationEntity) ? "" : organizationEntity.getOrganName());
            doctorBasicInfoVo.setPortrait(record.getHeadPortrait());
            doctorBasicInfoVo.setProfession(record.getSpeciality());
            doctorBasicInfoVo.setStandardTitle(record.getProfession());
            doctorBasicInfoVo.setTelephone(record.getRegisterMobile());
            // XId and the doctor code carry the same doctor id, one as a number and one as text.
            doctorBasicInfoVo.setXId(record.getId());
            resultList.add(doctorBasicInfoVo);
        }
        PageResult<DoctorBasicInfoVo> pageResult = new PageResult();
        pageResult.setContent(resultList);
        pageResult.setPageNum(doctorInfoQuery.getPageNum());
        pageResult.setPageSize(doctorInfoQuery.getPageSize());
        pageResult.setTotal((int) doctorPage.getTotal());
        pageResult.setTotalPages((int) doctorPage.getPages());
        return BaseResponse.success(pageResult);
    }

    /**
     * 分页查询服务医生-多种服务
     *
     * @param businessDoctorPageQuery
     * @return
     */
    @Override
    public BaseResponse<PageResult<DoctorBasicInfoVo>> getBusinessDoctorPage(BusinessDoctorPageQuery businessDoctorPageQuery) {
        Page page = new Page();
        page.setCurrent(businessDoctorPageQuery.getPageNum());
        page.setSize(businessDoctorPageQuery.getPageSize());
        // 查询生效数据
        businessDoctorPageQuery.setStatus(1);
        // The request and the raw result rows are both logged in full as JSON at info level, once
        // before and once after the query.
        log.info("查询服务医生列表入参:[{}]", JSON.toJSONString(businessDoctorPageQuery));
        IPage<DoctorInfoEntity> info = doctorMapper.getBusinessDoctorPage(page, businessDoctorPageQuery);
        List<DoctorInfoEntity> records = info.getRecords();
        log.info("查询服务医生列表结果:[{}]", JSON.toJSONString(records));
        List<Long> organIds = records.stream().map(DoctorInfoEntity::getOrganId).filter(Objects::nonNull).map(Long::valueOf).collect(Collectors.toList());
        Map<Integer, OrganizationEntity> organsMap = new HashMap<>();
        if (!organIds.isEmpty()) {
            organsMap = organizationMapper.getOrgansByIds(organIds);
        }
        List<DoctorBasicInfoVo> resultList = new ArrayList<>();
        for (DoctorInfoEntity record : records) {
            DoctorBasicInfoVo doctorBasicInfoVo = new DoctorBasicInfoVo();
            doctorBasicInfoVo.setCountry("0");
            doctorBasicInfoVo.setDeptName(record.getHospitalDeptName());
            // For rows with a hospital department id, the department row replaces the stored
            // department name and supplies the id, parsed from its string xId, and the English
            // name. Otherwise deptId stays unset. This costs one department query per row.
            if (Objects.nonNull(record.getHospitalDeptId())) {
                DepartmentEntity department = departmentMapper.selectById(record.getHospitalDeptId().longValue());
                if (Objects.nonNull(department)) {
                    doctorBasicInfoVo.setDeptId(Long.valueOf(department.getxId()));
                    doctorBasicInfoVo.setDeptName(department.getDeptName());
                    doctorBasicInfoVo.setDeptEnglishName(department.getEnglishName());
                }
            }
            doctorBasicInfoVo.setDoctorCode(String.valueOf(record.getId()));
            doctorBasicInfoVo.setDoctorName(record.getName());
            doctorBasicInfoVo.setEmail(record.getEmail());
            doctorBasicInfoVo.setGender(record.getGender());
            doctorBasicInfoVo.setIntroduction(record.getProfile());
            doctorBasicInfoVo.setOrganId(record.getOrganId().longValue());
            OrganizationEntity organizationEntity = organsMap.get(record.getOrganId());
            doctorBasicInfoVo.setOrganName(Objects.isNull(organizationEntity) ? "" : organizationEntity.getOrganName());
            doctorBasicInfoVo.setPortrait(record.getHeadPortrait());
            doctorBasicInfoVo.setStandardTitle(record.getProfession());
            // 数据字典编码转换
            String professionCode = record.getProfessionCode();
            // Runs one dictionary query per row; when the code has an entry, its name replaces the
            // stored title and its remark becomes the English title.
            DictionaryEntity profession = dictionaryMapper.findByDicCodeAndTypeCode(professionCode, "100");
            if (Objects.nonNull(profession)) {
                doctorBasicInfoVo.setStandardTitle(profession.getDicName());
                doctorBasicInfoVo.setTitleEnglishName(profession.getRemark());
            }
            doctorBasicInfoVo.setProfession(record.getSpeciality());
            doctorBasicInfoVo.setTelephone(record.getRegisterMobile());
            doctorBasicInfoVo.setXId(record.getId());
            resultList.add(doctorBasicInfoVo);
        }
        PageResult<DoctorBasicInfoVo> pageResult = new PageResult();
        pageResult.setContent(resultList);
        pageResult.setPageNum(businessDoctorPageQuery.getPageNum());
        pageResult.setPageSize(businessDoctorPageQuery.getPageSize());
        pageResult.setTotal((int) info.getTotal());
        pageResult.setTotalPages((int) info.getPages());
        return BaseResponse.success(pageResult);
    }

    /**
     * 医院开通的专业中的医生信息
     *
     * @param reqVo
     * @return
     */
    @Override
    public BaseResponse<List<BaseDoctorInfoVo>> getOrganProfessionDoctor(OrganProfessionDoctorReqVo reqVo) {
        List<BaseDoctorInfoVo> resultList = new ArrayList<>();
        // Queries only when the organ id list is non-empty; an empty list returns an empty list,
        // and a null list throws on isEmpty. The mapper's rows are returned as they come.
        if (!reqVo.getOrganIds().isEmpty()) {
            resultList = doctorMapper.getOrganProfessionDoctor(reqVo);
        }
        return BaseResponse.success(resultList);
    }

    /**
     * 在线复诊
     */
    @Override
    public BaseResponse<PageResult<DoctorBasicInfoVo>> queryDoctorZxmz(ZxmzDoctorPageQuery zxmzDoctorPageQuery) {
        //处理查询条件
        setServiceCode(zxmzDoctorPageQuery);
        // setServiceCode has already rewritten the service codes and department ids on this
        // request object into quoted lists. It must run first, because the mapper receives that
        // same object.
        Page page = new Page();
        page.setCurrent(zxmzDoctorPageQuery.getPageNum());
        page.setSize(zxmzDoctorPageQuery.getPageSize());
        // 查询生效数据
        zxmzDoctorPageQuery.setStatus(1);
        log.info("示例医院在线复诊查询服务医生列表入参:[{}]", JSON.toJSONString(zxmzDoctorPageQuery));
        // The mapper returns DoctorInfoVO rows, which carry a service department id that
        // getDoctorBasicInfoVos uses along with the doctor columns.
        IPage<DoctorInfoVO> info = doctorMapper.queryDoctorZxmz(page, zxmzDoctorPageQuery);
        List<DoctorInfoVO> records = info.getRecords();
        log.info("示例医院在线复诊查询服务医生列表结果:[{}]", JSON.toJSONString(records));
        // The conversion runs up to three queries per row (dictionary, optional department,
        // organization detail), so a page of 20 rows can issue 60 more queries.
        List<DoctorBasicInfoVo> resultList = getDoctorBasicInfoVos(records, zxmzDoctorPageQuery);
        PageResult<DoctorBasicInfoVo> pageResult = new PageResult();
        pageResult.setContent(resultList);
        pageResult.setPageNum(zxmzDoctorPageQuery.getPageNum());
        pageResult.setPageSize(zxmzDoctorPageQuery.getPageSize());
        pageResult.setTotal((int) info.getTotal());
        pageResult.setTotalPages((int) info.getPages());
        return BaseResponse.success(pageResult);
    }

    @Override
    public GuideBaseResponse<List<GuideDoctorInfoVo>> getDoctorList(String deptId, String hosId, String branchId) {
        // The remote request carries the organ id and the department code exactly as received.
        ScheduleDoctorParamVo scheduleDoctorParamVo = new ScheduleDoctorParamVo();
        scheduleDoctorParamVo.setOrganId(hosId);
        scheduleDoctorParamVo.setDeptCode(deptId);
        // hosId is parsed with Integer.valueOf, so a non-numeric value throws before any remote
        // call; the organization detail supplies the app code for the URL path.
        OrganManageDetailVO organManageDetailVO = organizationMapper.getOrganDetailById(Integer.valueOf(hosId));

        // The URL is domainName, then the app code, then a fixed path; the code adds no separator
        // between domainName and the app code.
        String queryHisDoctorUrl = domainName + organManageDetailVO.getAppCode() + "/appointment/api/v1/doctor/getSchduleDoctor";
        List<ScheduleDoctorResVo> scheduleDoctorResVoList = null;
        try {
            // A new RestTemplate with default settings is created on every call.
            RestTemplate restTemplate = new RestTemplate();
            String body = restTemplate.postForObject(queryHisDoctorUrl, scheduleDoctorParamVo, String.class);
            log.info("查询his医生信息->{}", body);
            // The body is parsed into a raw BaseResponse, whose data is untyped. Serialising that
            // data again and parsing it as an array is what turns it into ScheduleDoctorResVo
            // objects.
            BaseResponse<List<ScheduleDoctorResVo>> baseResponse = JSON.parseObject(body, BaseResponse.class);
            scheduleDoctorResVoList = JSON.parseArray(JSON.toJSONString(baseResponse.getData()), ScheduleDoctorResVo.class);
        } catch (Exception e) {
            // Any failure in the remote call or the parsing, including a null body that leaves
            // baseResponse null, is logged and answered with the same empty success as having no
            // scheduled doctors.
            log.error("查询his医生信息异常->{}",e);
            return GuideBaseResponse.success(new ArrayList<>(), "操作成功");
        }

        // A null or empty list after parsing also yields the empty success with the standard
        // message.
        if (scheduleDoctorResVoList == null || scheduleDoctorResVoList.isEmpty()) {
            return GuideBaseResponse.success(new ArrayList<>(), "操作成功");
        }

        // Indexes the schedule entries by doctor id. This step is outside the try, so two entries
        // with the same doctor id make Collectors.toMap throw IllegalStateException to the caller.
        Map<Long, ScheduleDoctorResVo> scheduleDoctorResVoMap =
                scheduleDoctorResVoList.stream().collect(Collectors.toMap(ScheduleDoctorResVo::getDoctorId,
                        scheduleDoctorResVo -> scheduleDoctorResVo));

        // The same ids load the platform doctors, so only doctors present in both the schedule
        // reply and the platform table produce output, in the order the mapper returns them.
        List<Long> doctorList = scheduleDoctorResVoList.stream().map(ScheduleDoctorResVo::getDoctorId).collect(Collectors.toList());

        // 获取平台的医生信息
        List<DoctorInfoEntity> doctorInfoEntityList = doctorMapper.getDoctorListByIds(doctorList);

        List<GuideDoctorInfoVo> guideDoctorInfoVoList = new ArrayList<>();

        for (DoctorInfoEntity record : doctorInfoEntityList) {
            // Skips any platform row that has no schedule entry under its id.
            ScheduleDoctorResVo scheduleDoctorResVo = scheduleDoctorResVoMap.get(record.getId());
            if (scheduleDoctorResVo == null) {
                continue;
            }
            GuideDoctorInfoVo guideDoctorInfoVo = new GuideDoctorInfoVo();
            // The output's doctor id and name come from the schedule entry, and its id is the
            // entry's doctor code. Sex, title, image, speciality and intro come from the platform
            // row, with nulls in title, image and speciality replaced by empty strings.
            guideDoctorInfoVo.setDoctorId(scheduleDoctorResVo.getDoctorCode());
            guideDoctorInfoVo.setDoctorName(scheduleDoctorResVo.getDoctorName());
            guideDoctorInfoVo.setDoctorSex(record.getGender());
            guideDoctorInfoVo.setDoctorJobTitle(record.getProfession() == null ? "" : record.getProfession());
            guideDoctorInfoVo.setDoctorImage(record.getHeadPortrait() == null ? "" : record.getHeadPortrait());
            guideDoctorInfoVo.setDoctorGoodat(record.getSpeciality() == null ? "" : record.getSpeciality());
            guideDoctorInfoVo.setExtraData("");
            guideDoctorInfoVo.setIsHTML(false);
            // The intro is trimmed only when it has visible text; a blank or null intro becomes
            // empty.
            if (StringUtils.isNotBlank(record.getProfile())) {
                guideDoctorInfoVo.setDoctorIntro(record.getProfile().trim());
            } else {
                guideDoctorInfoVo.setDoctorIntro("");
            }
            String doctorUrl = "/wisdomTreatment/pages/doctorDetail/index?params=";
            // Builds the schedule query embedded in the detail link. The department and doctor
            // codes come from the schedule entry, and the doctor code is written to both
            // doctorCode and docCode.
            QueryHisDoctorScheduleVo queryHisDoctorScheduleVo = new QueryHisDoctorScheduleVo();
            LocalDate startDate = LocalDate.now();
            queryHisDoctorScheduleVo.setStartDate(startDate.toString());
            // The window runs from today to today plus 6 days, seven days counting both ends, and
            // each date is written in ISO form by LocalDate.toString.
            LocalDate endDate = startDate.plusDays(6);
            queryHisDoctorScheduleVo.setEndDate(endDate.toString());
            queryHisDoctorScheduleVo.setDeptCode(scheduleDoctorResVo.getDeptCode());
            queryHisDoctorScheduleVo.setDoctorCode(scheduleDoctorResVo.getDoctorCode());
            queryHisDoctorScheduleVo.setDocCode(scheduleDoctorResVo.getDoctorCode());
            try {
                // The query object is serialised to JSON, URL-encoded as UTF-8, and appended after
                // params=. Every Java platform must support UTF-8, so this catch is not expected
                // to fire; if it did, the link would end at params=.
                doctorUrl += URLEncoder.encode(JSON.toJSONString(queryHisDoctorScheduleVo), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                log.error("deptUrl编码异常", e);
            }
            guideDoctorInfoVo.setDoctorUrl(doctorUrl);
            guideDoctorInfoVoList.add(guideDoctorInfoVo);
        }
        // If no platform row matched, the response is the empty success with the plain message.
        if (guideDoctorInfoVoList.isEmpty()) {
            return GuideBaseResponse.success(new ArrayList<>(), "操作成功");
        }
        // MessageFormat formats the count with the default locale's number format, so 3 gives
        // 共查询3条数据, while a count of 1234 may be shown with grouping, such as 1,234.
        return GuideBaseResponse.success(guideDoctorInfoVoList, MessageFormat.format("查询成功，共查询{0}条数据", guideDoctorInfoVoList.size()));
    }

    @Override
    public BaseResponse<List<DoctorInfoDTO>> getDoctorUserId(List<String> doctorIds) {
        // Null or empty input returns an empty list without a query. Otherwise each id is parsed
        // with Long.valueOf, so a non-numeric id throws NumberFormatException.
        if (CollectionUtils.isEmpty(doctorIds)) {
            return BaseResponse.success(new ArrayList<>());
        }
        List<Long> doctorIdList = doctorIds.stream().map(Long::valueOf).collect(Collectors.toList());
        List<DoctorInfoDTO> doctorList = newCommonMapper.listUserId(doctorIdList);
        return BaseResponse.success(doctorList);
    }

    /**
     * Converts online revisit rows into DoctorBasicInfoVo objects in input order. The title starts
     * as the stored profession text and is replaced by the dictionary entry for the profession
     * code when one exists. Department details are looked up only when the query has a department
     * filter, and then from the row's service department id rather than its hospital department.
     * Each row also triggers an organization detail query for the organ name, so rows need an
     * organ id.
     */
    private List<DoctorBasicInfoVo> getDoctorBasicInfoVos(List<DoctorInfoVO> records, ZxmzDoctorPageQuery zxmzDoctorPageQuery) {
        List<DoctorBasicInfoVo> resultList = new ArrayList<>();
        for (DoctorInfoVO record : records) {
            DoctorBasicInfoVo doctorBasicInfoVo = new DoctorBasicInfoVo();
            doctorBasicInfoVo.setCountry("0");
            doctorBasicInfoVo.setDoctorCode(String.valueOf(record.getId()));
            doctorBasicInfoVo.setDoctorName(record.getName());
            doctorBasicInfoVo.setEmail(record.getEmail());
            doctorBasicInfoVo.setGender(record.getGender());
            doctorBasicInfoVo.setIntroduction(record.getProfile());
            doctorBasicInfoVo.setOrganId(record.getOrganId().longValue());
            doctorBasicInfoVo.setPortrait(record.getHeadPortrait());
            doctorBasicInfoVo.setStandardTitle(record.getProfession());
            // 数据字典编码转换
            String professionCode = record.getProfessionCode();
            DictionaryEntity profession = dictionaryMapper.findByDicCodeAndTypeCode(professionCode, "100");
            if (Objects.nonNull(profession)) {
                doctorBasicInfoVo.setStandardTitle(profession.getDicName());
                doctorBasicInfoVo.setTitleEnglishName(profession.getRemark());
            }
            doctorBasicInfoVo.setProfession(record.getSpeciality());
            doctorBasicInfoVo.setTelephone(record.getRegisterMobile());
            doctorBasicInfoVo.setXId(record.getId());
            // The filter here holds the quoted list written by setServiceCode; only whether it is
            // null matters to this branch, not its contents.
            if (null != zxmzDoctorPageQuery.getOrganDeptId()) {
                DepartmentEntity department = departmentMapper.selectById(Long.valueOf(record.getServiceDeptId()));
                if (Objects.nonNull(department)) {
                    doctorBasicInfoVo.setDeptId(Long.valueOf(department.getxId()));
                    doctorBasicInfoVo.setDeptName(department.getDeptName());
                    doctorBasicInfoVo.setDeptEnglishName(department.getEnglishName());
                }
            }
            // The organization detail is fetched per row without caching, so rows from the same
            // organ repeat the same query.
            QueryOrganDetailVO queryOrganDetailVO = organizationMapper.queryOrganDetailnfo(record.getOrganId());
            doctorBasicInfoVo.setOrganName(queryOrganDetailVO.getOrganName());
            resultList.add(doctorBasicInfoVo);
        }
        return resultList;
    }

    /**
     * Rewrites two comma-separated filters on the request, in place, into quoted lists for the
     * mapper: service codes "a,b" become "'a','b'" and department ids "12" become "'12'". Blank
     * values are left as they are. Because String.split drops trailing empty strings, a value of
     * "," splits into nothing and is replaced with the empty string. A second call on the same
     * request would quote again, turning 'a' into '''a''', so it runs once per request.
     */
    private void setServiceCode(ZxmzDoctorPageQuery zxmzDoctorPageQuery) {
        if (StringUtils.isNotBlank(zxmzDoctorPageQuery.getServiceCodes())) {
            String[] split = zxmzDoctorPageQuery.getServiceCodes().split(",");
            List<String> serviceCodeList = Arrays.asList(split);
            if (serviceCodeList.isEmpty()) {
                zxmzDoctorPageQuery.setServiceCodes("");
            } else {
                String serviceCodes = serviceCodeList.stream().map(DoctorInfoServiceImpl::quoteSqlLiteral).collect(Collectors.joining(","));
                zxmzDoctorPageQuery.setServiceCodes(serviceCodes);
            }
        }

        if (StringUtils.isNotBlank(zxmzDoctorPageQuery.getOrganDeptId())) {
            String[] split = zxmzDoctorPageQuery.getOrganDeptId().split(",");
            List<String> deptList = Arrays.asList(split);
            if (deptList.isEmpty()) {
                zxmzDoctorPageQuery.setOrganDeptId("");
            } else {
                String depts = deptList.stream().map(DoctorInfoServiceImpl::quoteSqlLiteral).collect(Collectors.joining(","));
                zxmzDoctorPageQuery.setOrganDeptId(depts);
            }
        }
    }

    /**
     * Wraps a value in single quotes after doubling each backslash and each single quote, so it's
     * becomes 'it''s' and a\b becomes 'a\\b'. A null value throws NullPointerException.
     */
    private static String quoteSqlLiteral(String value) {
        return "'" + value.replace("\\", "\\\\").replace("'", "''") + "'";
    }

}
