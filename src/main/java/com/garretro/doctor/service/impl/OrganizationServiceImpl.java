/*
 * Serves the organization endpoints declared by IOrganizationService. These cover organization
 * listings with and without paging, maintenance of the two-level standard department tree,
 * organization creation, update and status changes, distance-sorted lookups, and hospital and
 * department feeds for the guide endpoints. Almost every method reads or writes through
 * OrganizationMapper and adds counts from the working-service, department, doctor and workplace
 * mappers, plus remote calls to the doctor-detail and cloud-account clients. Paging uses either a
 * MyBatis-Plus Page passed into a mapper method, or PageHelper.startPage, which affects only the
 * next query on the current thread. The guide methods answer blank or unmatched input with an
 * empty list and a success message rather than an error.
 */
package com.garretro.doctor.service.impl;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.elrivia.basedata.api.vo.HospitalModel;
import com.elrivia.basedata.api.vo.OrganDistanceLocationReqVO;
import com.elrivia.basedata.api.vo.OrganInfoReqVO;
import com.elrivia.basedata.api.vo.OrganManageDetailVo;
import com.elrivia.basedata.api.vo.OrganSupervisionVo;
import com.elrivia.basedata.api.vo.QueryHisDeptScheduleVo;
import com.garretro.api.common.enums.OrganizationStatusEnum;
import com.garretro.api.pojo.base.entity.OrganWorkingServiceEntity;
import com.garretro.api.pojo.base.entity.OrganizationConfigEntity;
import com.garretro.api.pojo.base.entity.StandardDepartmentEntity;
import com.garretro.api.pojo.base.vo.OrganizationVo;
import com.garretro.api.pojo.base.vo.basedata.GuideBaseResponse;
import com.garretro.api.pojo.base.vo.doctor.StandardDeptResVO;
import com.garretro.api.pojo.base.vo.organization.DepartmentVO;
import com.garretro.api.pojo.dto.BaseDTO;
import com.garretro.api.pojo.dto.OrganInfoListDTO;
import com.garretro.api.pojo.dto.OrganInfoReq;
import com.garretro.api.pojo.dto.OrganizationReq;
import com.garretro.api.pojo.dto.organization.DeptByParamDTO;
import com.garretro.api.pojo.dto.organization.ListOrganByAppCodeDTO;
import com.garretro.api.pojo.dto.organization.ListOrganDTO;
import com.garretro.api.pojo.dto.organization.ManagerDeptDTO;
import com.garretro.api.pojo.dto.organization.OrganizationByParamDTO;
import com.garretro.api.pojo.dto.organization.OrganizationStatusDTO;
import com.garretro.api.pojo.dto.organization.QueryOrganNameDTO;
import com.garretro.api.pojo.dto.organization.SaveOrganInCloudDTO;
import com.garretro.api.pojo.dto.organization.UpdateOrganDTO;
import com.garretro.api.pojo.vo.BeanRespVO;
import com.garretro.api.pojo.vo.DoctorRespVO;
import com.garretro.api.pojo.vo.GuideDeptListVo;
import com.garretro.api.pojo.vo.GuideHospitaDetailVo;
import com.garretro.api.pojo.vo.GuideHospitalnfo;
import com.garretro.api.pojo.vo.OrganBasicInfoReqVO;
import com.garretro.api.pojo.vo.OrganBasicInfoRespVO;
import com.garretro.api.pojo.vo.OrganDetailAllRespVO;
import com.garretro.api.pojo.vo.OrganDistanceListRespVO;
import com.garretro.api.pojo.vo.OrganHomePageReqVO;
import com.garretro.api.pojo.vo.OrganInfoAndHospitalVO;
import com.garretro.api.pojo.vo.OrganInfoRespVO;
import com.garretro.api.pojo.vo.SevrCodeGetDeptReqVO;
import com.garretro.api.pojo.vo.basedata.organization.DoctorNumberVO;
import com.garretro.api.pojo.vo.basedata.organization.ListOrganVO;
import com.garretro.api.pojo.vo.basedata.organization.ListStdDeptVO;
import com.garretro.api.pojo.vo.basedata.organization.OrganCodeInfoVO;
import com.garretro.api.pojo.vo.basedata.organization.OrganNodeInfoVO;
import com.garretro.api.pojo.vo.basedata.organization.QueryOrganDetailVO;
import com.garretro.api.pojo.vo.basedata.organization.QueryOrganNameVO;
import com.garretro.api.pojo.vo.basedata.organization.StdSecondDeptVO;
import com.garretro.doctor.enums.EHErrorEnum;
import com.garretro.doctor.mapper.DepartmentStandardMapper;
import com.garretro.doctor.mapper.DictionaryMapper;
import com.garretro.doctor.mapper.DocDepartmentMapper;
import com.garretro.doctor.mapper.DocDoctorWorkplacesInfoMapper;
import com.garretro.doctor.mapper.DoctorMapper;
import com.garretro.doctor.mapper.OrganWorkingServiceMapper;
import com.garretro.doctor.mapper.OrganizationConfigMapper;
import com.garretro.doctor.mapper.OrganizationMapper;
import com.garretro.doctor.pojo.entity.DictionaryEntity;
import com.garretro.doctor.pojo.entity.DoctorInfoEntity;
import com.garretro.doctor.pojo.entity.OrganizationEntity;
import com.garretro.doctor.pojo.vo.OpenHomeVO;
import com.garretro.doctor.pojo.vo.OrganRelVO;
import com.garretro.doctor.service.IOrganizationService;
import com.garretro.doctor.service.feign.ByhCloudAccountClient;
import com.garretro.doctor.service.feign.ByhDoctorDetailInfoClient;
import com.garretro.doctor.utils.LocationUtils;
import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.framework.response.IError;
import com.github.pagehelper.PageHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * 组织机构服务实现类
 */
@Service
public class OrganizationServiceImpl implements IOrganizationService {

    /**
     * Static logger used by most methods. The standard department and doctor-code methods log
     * through the instance logger declared further down instead.
     */
    private static final Logger log = LoggerFactory.getLogger(OrganizationServiceImpl.class);

    /**
     * Main mapper for organization rows, standard department rows and the per-organization doctor
     * counts reused by several listings.
     */
    @Resource
    private OrganizationMapper organizationMapper;

    @Autowired
    private OrganWorkingServiceMapper organWorkingServiceMapper;

    @Autowired
    private DocDepartmentMapper docDepartmentMapper;


    /**
     * Remote client whose getSecondAuditDoctors result is subtracted from doctor totals in
     * getOrganInfoList and getOrganManageDetail.
     */
    @Autowired
    private ByhDoctorDetailInfoClient detailInfoClient;

    @Resource
    private DoctorMapper doctorMapper;

    @Autowired
    private DictionaryMapper dictionaryMapper;

    /**
     * Used only by updateOrganInfoById, to push a changed appCode to the accounts of the
     * hospital's doctors. A failed call there raises an exception that rolls back the local
     * update.
     */
    @Autowired
    private ByhCloudAccountClient byhCloudAccountClient;

    @Autowired
    private DepartmentStandardMapper departmentStandardMapper;

    @Autowired
    private OrganizationConfigMapper organizationConfigMapper;

    /**
     * Used only by listOrganInfo, to count the responsible doctors of each organization on the
     * page.
     */
    @Autowired
    private DocDoctorWorkplacesInfoMapper docDoctorWorkplacesInfoMapper;

    /**
     * Resolved from the domainName property when the bean is created.
     */
    @Value("${domainName}")
    private String domainName;

    @Value("${stdDeptServiceUrl}")
    private String stdDeptServiceUrl;

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Returned as the response data by the standard department save, update and delete methods.
     */
    private static final String SUCCESS = "success";

    private static final String INTO_ARGS = "入参:{}";

    private static final String OUT_ARGS = "出参:{}";

    private static final String DATA_NOT_EXIS = "数据不存在";


    /**
     * Returns one page of alliance organizations limited to the ids in dto.getHospitalId(), with
     * expertNum on each row set to its responsible-doctor count. An empty id list, a null page or
     * a page with no records all return success with no data, not an empty PageResult.
     * dto.getHospitalId() must be non-null, because isEmpty is called on it directly.
     */
    @Override
    public BaseResponse<PageResult<ListOrganVO>> listOrganInfo(ListOrganDTO dto) {
        // The MyBatis-Plus Page carries size and current page number into the mapper, and the
        // mapper fills in records and total on the returned IPage.
        Page page = new Page();
        page.setSize(dto.getPageSize());
        page.setCurrent(dto.getPageNum());

        // The ids are joined with commas before the query, so [3, 7] reaches the mapper as the
        // string "3,7".
        if (!dto.getHospitalId().isEmpty()) {
            String organIds = dto.getHospitalId().stream().map(String::valueOf)
                    .collect(Collectors.joining(","));
            IPage<ListOrganVO> data = organizationMapper.listAllianceOgranInfo(page, dto, organIds);
            if (null != data && !data.getRecords().isEmpty()) {
                // 责任医生数量查询
                if (StringUtils.isNotBlank(dto.getServiceCode())) {
                    // Turns a comma list into a quoted list for an SQL IN clause. For example,
                    // "a,b" becomes "'a','b'". The dto is changed in place, so the caller's object
                    // keeps the quoted form afterwards.
                    String[] split = dto.getServiceCode().split(",");
                    List<String> serviceCodeList = Arrays.asList(split);
                    // Cleared first because a non-blank input such as "," splits into an empty
                    // array. In that case the mapper gets "" instead of the raw text.
                    dto.setServiceCode("");
                    if (!serviceCodeList.isEmpty()) {
                        // joining with prefix and suffix "'" and delimiter "','" wraps each code
                        // in single quotes. For example, ["a","b"] gives "'a'" + "','" + "'b'".
                        String serviceCodes = serviceCodeList.stream().collect(Collectors.joining("','", "'", "'"));
                        dto.setServiceCode(serviceCodes);
                    }
                }
                // One count query per row. Every row uses the same quoted service codes and the
                // same trailing argument 1.
                for (ListOrganVO organVO : data.getRecords()) {
                    // 本机构责任医生数量
                    int doctorCount = docDoctorWorkplacesInfoMapper.getBusinessDoctorCount(organVO.getHospitalId().toString(), dto.getServiceCode(), 1);
                    organVO.setExpertNum(doctorCount);
                }
                // The long page values from IPage are narrowed to int for PageResult.
                PageResult<ListOrganVO> result = new PageResult<>();
                result.setContent(data.getRecords());
                result.setPageNum((int) data.getCurrent());
                result.setPageSize((int) data.getSize());
                result.setTotal((int) data.getTotal());
                return BaseResponse.success(result);
            }
            return BaseResponse.success();
        }
        return BaseResponse.success();
    }

    /**
     * When a code is present, it is resolved to an organization id and written into dto.id before
     * the main query, so the mapper filters by id. A code with no match sets id to null.
     */
    @Override
    public BaseResponse<List<ListOrganVO>> managerQueryAllOrganList(BaseDTO dto) {
        List<ListOrganVO> list = new ArrayList<>();
        if (null != dto.getCode()) {
            Integer id = organizationMapper.queryOrganIdByCode(dto);
            dto.setId(id);
        }
        list = organizationMapper.managerQueryAllOrganInfo(dto);
        return BaseResponse.success(list);
    }

    /**
     * Lists all alliance organizations without paging, with one count query per row for doctor and
     * famous-doctor numbers.
     */
    @Override
    public BaseResponse<List<ListOrganVO>> listAllOrganInfo(ListOrganDTO dto) {
        List<ListOrganVO> data = organizationMapper.queryAllianceOgranInfo(dto);
        for (ListOrganVO vo : data) {
            DoctorNumberVO num = organizationMapper.queryDoctorAndFamousNum(vo.getHospitalId());
            // An organization with no count row shows 0 for both numbers instead of null.
            if (num == null) {
                vo.setDoctorNum(0);
                vo.setExpertNum(0);
            } else {
                vo.setDoctorNum(num.getDoctorNum());
                vo.setExpertNum(num.getFamousDoctorNum());
            }
        }
        return BaseResponse.success(data);
    }

    /**
     * Same paging flow as listOrganInfo, with no id-list precondition and no doctor counting.
     */
    @Override
    public BaseResponse<PageResult<ListOrganVO>> listAreaOrganInfo(ListOrganDTO dto) {
        Page page = new Page();
        page.setSize(dto.getPageSize());
        page.setCurrent(dto.getPageNum());
        IPage<ListOrganVO> data = organizationMapper.listAreaOgranInfo(page, dto);
        if (null != data && !data.getRecords().isEmpty()) {
            PageResult<ListOrganVO> result = new PageResult<>();
            result.setContent(data.getRecords());
            result.setPageNum((int) data.getCurrent());
            result.setPageSize((int) data.getSize());
            result.setTotal((int) data.getTotal());
            return BaseResponse.success(result);
        }
        // An empty page returns success with null data rather than an empty PageResult.
        return BaseResponse.success(null);
    }

    /**
     * Builds the two-level standard department tree: one query for all first-level entries, then
     * one query per first-level id for its second-level children. With no first-level rows the
     * data is null, not an empty list.
     */
    @Override
    public BaseResponse<List<ListStdDeptVO>> listStdDeptInfo() {

        List<ListStdDeptVO> stdDeptVOS = organizationMapper.listFirstStdDeptInfo();
        if (stdDeptVOS.isEmpty()) {
            return BaseResponse.success(null);
        }
        // Issues N+1 queries for N first-level departments. Each child list is attached to its
        // parent object in place.
        for (ListStdDeptVO vo : stdDeptVOS) {
            List<StdSecondDeptVO> secondDeptVOS = organizationMapper.listSecondStdDeptInfo(vo.getStdFirstDeptId());
            vo.setStdSecondDeptVOS(secondDeptVOS);
        }
        return BaseResponse.success(stdDeptVOS);
    }

    @Override
    public BaseResponse<QueryOrganDetailVO> queryOrganDetailsInfo(Integer organId) {
        QueryOrganDetailVO organDetailVO = organizationMapper.queryOrganDetailnfo(organId);
        return BaseResponse.success(organDetailVO);
    }

    @Override
    public BaseResponse<DoctorNumberVO> queryOrganDoctorAndFamousDoctorNum(Integer organId) {
        DoctorNumberVO vo = organizationMapper.queryDoctorAndFamousNum(organId);
        return BaseResponse.success(vo);
    }

    @Override
    public BaseResponse<List<ListOrganVO>> listAllhospital() {
        List<ListOrganVO> data = organizationMapper.listAllHospitalInfo();
        return BaseResponse.success(data);
    }

    /**
     * Saves a standard department row. Type 1 (first level) requires iconUrl, status and name.
     * Type 2 (second level) requires relDeptId, the parent, instead of an icon. Both types use the
     * same insert and differ only in validation. Any other type value skips the insert but still
     * returns success.
     */
    @Transactional(propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
    @Override
    public BaseResponse<String> saveStdDeptInfo(ManagerDeptDTO dto) {

        logger.info("========保存标准科室信息=======param: {}", dto);

        if (null == dto.getType()) {
            return BaseResponse.error(EHErrorEnum.TYPE_NOT_NULL);
        }
        // getType() is unboxed here; the null case was already rejected above.
        if (dto.getType() == 1) {
            if (dto.getIconUrl() == null || dto.getStatus() == null || dto.getStdDeptName() == null) {
                return BaseResponse.error(EHErrorEnum.REQUISITE_PARAMETER_DEFICIENCY);
            }
            organizationMapper.saveStdDeptInfo(dto);
        } else if (dto.getType()==2){
            if(dto.getRelDeptId() == null || dto.getStatus() == null || dto.getStdDeptName() == null){
                return BaseResponse.error(EHErrorEnum.REQUISITE_PARAMETER_DEFICIENCY);
            }
            organizationMapper.saveStdDeptInfo(dto);
        }
        // Reached for type 1, type 2 and any other non-null type, so success alone does not mean a
        // row was written.
        return BaseResponse.success(SUCCESS);
    }

    /**
     * Passes the dto straight to the update without validating any field.
     */
    @Transactional(propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
    @Override
    public BaseResponse<String> updtaeStdDeptInfo(ManagerDeptDTO dto) {
        logger.info("========修改标准科室信息=======param: {}", dto);
        organizationMapper.updateStdDeptInfo(dto);
        return BaseResponse.success(SUCCESS);
    }

    /**
     * Deletes a standard department only when countOrganDept reports no organization department
     * still using it. Type 2 removes the single row. Type 1 removes the parent and then each
     * second-level child. All deletes share one transaction, so an exception part-way rolls every
     * delete back.
     */
    @Transactional(propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
    @Override
    public BaseResponse<String> deleteStdDeptInfo(ManagerDeptDTO dto) {
        logger.info("========删除标准科室信息=======param: {}", dto);
        // A count above 0 returns DELETE_FAIL before anything is deleted.
        Integer num = organizationMapper.countOrganDept(dto.getStdDeptId(), dto.getType());
        if (num > 0) {
            return BaseResponse.error(EHErrorEnum.DELETE_FAIL);
        }
        if (dto.getType() == 2) {
            organizationMapper.deleteStdDeptInfo(dto.getStdDeptId());
        }
        if (dto.getType() == 1) {
            // Children are read before the parent is deleted, and their ids drive the follow-up
            // deletes.
            List<StdSecondDeptVO> stdDeptVOS = organizationMapper.listSecondStdDeptInfo(dto.getStdDeptId());
            organizationMapper.deleteStdDeptInfo(dto.getStdDeptId());
            for (StdSecondDeptVO vo : stdDeptVOS) {
                organizationMapper.deleteStdDeptInfo(vo.getStdSecondDeptId());
            }
        }
        return BaseResponse.success(SUCCESS);
    }

    /**
     * Returns the appCode of the organization. A missing organization gives success with null
     * data.
     */
    @Override
    public BaseResponse<String> queryAppCodeByHospitalId(Integer hospitalId) {
        OrganizationEntity entity = organizationMapper.selectById(hospitalId);
        if (null == entity) {
            return BaseResponse.success(null);
        }
        return BaseResponse.success(entity.getAppCode());
    }

    /**
     * Returns the organization code of the node organization that the hospital's relOrganId points
     * to.
     */
    @Override
    public BaseResponse<String> queryNodeOrganCode(Integer hospitalId) {

        OrganizationEntity entityHospital = organizationMapper.selectById(hospitalId);

        OrganizationEntity entityNode = organizationMapper.selectById(entityHospital.getRelOrganId());
        // A hospital whose related organization is not found gets an empty string, not null.
        if (null == entityNode) {
            return BaseResponse.success("");
        }
        return BaseResponse.success(entityNode.getOrganCode());
    }

    @Override
    public BaseResponse<OrganCodeInfoVO> queryCodeByDoctorId(Integer doctorId) {
        logger.info("=============根据doctorId查询code信息，doctorId = {} ===============", doctorId);
        OrganCodeInfoVO vo = organizationMapper.queryOrganCodeInfoByDoctorId(doctorId);
        logger.info("============code 返回参数，param = {} ==============", vo);
        return BaseResponse.success(vo);
    }


    @Override
    public BaseResponse<List<OrganNodeInfoVO>> queryNodeInfo() {
        List<OrganNodeInfoVO> info = organizationMapper.getOrganNodeInfo(2, 1);
        return BaseResponse.success(info);
    }

    @Override
    public BaseResponse<List<Integer>> queryDoctorIdsInOrgan(List<Integer> list) {
        List<Integer> ids = organizationMapper.listDoctorIdsInOrgan(list);
        return BaseResponse.success(ids);
    }

    /**
     * Creates an organization from cloud data. Bean copy handles fields whose names match; the
     * assignments that follow map the fields whose names differ (address, telephone, third
     * category and its name). Creation and update time are both set to now. The row is inserted
     * with a fixed organization code, read back by that code to get its id, and the id goes to
     * updateOrganCodeById and is returned as the response data.
     */
    @Override
    public BaseResponse<String> saveOrganInCloud(SaveOrganInCloudDTO organ) {
        OrganizationEntity organs = new OrganizationEntity();
        // copyProperties copies only properties whose names and types match on both classes, so
        // differently named fields need the explicit setters below.
        BeanUtils.copyProperties(organ, organs);
        organs.setOrganAddress(organ.getAddress());
        organs.setTelphone(organ.getTelephone());
        organs.setOrganCategory(organ.getThirdCategory());
        organs.setCategoryName(organ.getThirdCategoryName());
        organs.setCreateTime(new Date());
        organs.setUpdateTime(new Date());
        //云端服务的默认机构编码
        organs.setOrganCode("12345678");
        // The parent organization id is looked up by the incoming appCode.
        organs.setRelOrganId(organizationMapper.selectRelOrganIdByCode(organ.getAppCode()));
        // Must run before the lookup by organization code, because that lookup depends on the
        // inserted row.
        organizationMapper.insert(organs);
        //更新被关联的医院id
        String organId = organizationMapper.selectOrganByOrganCode(organs.getOrganCode());
        // Receives the id that was read back by the fixed code; the same id string is returned to
        // the caller.
        organizationMapper.updateOrganCodeById(organId);

        return BaseResponse.success(organId);
    }

    /**
     * The current time is passed separately as the update time.
     */
    @Override
    public BaseResponse<String> updateOrganInCloud(UpdateOrganDTO organ) {
        organizationMapper.updateOrgan(organ, new Date());
        return BaseResponse.success("云端修改成功！");
    }

    /**
     * Sends the IS_DELETE status value with the DTO instead of a plain id.
     */
    @Override
    public void deleteOrgan(OrganizationStatusDTO organ) {
        organizationMapper.deleteOrgan(organ ,OrganizationStatusEnum.IS_DELETE.getValue());
    }

    @Override
    public void updateOrganStatus(OrganizationStatusDTO organ) {
        organizationMapper.updateOrganStatus(organ);
    }

    @Override
    public void delOrganByOrganCode(String organCode) {
        organizationMapper.delByOrganCode(organCode);
    }

    @Override
    public BaseResponse<ArrayList<OrganRelVO>> selRelOrgan() {
        return BaseResponse.success(organizationMapper.selRelOrgan());
    }

    @Override
    public BaseResponse<List<ListOrganVO>> listByAppCode(ListOrganByAppCodeDTO dto) {
        return BaseResponse.success(organizationMapper.listByAppCode(dto.getAppCode()));
    }

    /**
     * Same id resolution as managerQueryAllOrganList, then the Hy variant of the mapper query.
     */
    @Override
    public BaseResponse<List<ListOrganVO>> managerQueryAllOrganListHy(BaseDTO dto) {
        List<ListOrganVO> list = new ArrayList<>();
        if (null != dto.getCode()) {
            Integer id = organizationMapper.queryOrganIdByCode(dto);
            dto.setId(id);
        }
        list = organizationMapper.managerQueryAllOrganInfoHy(dto);
        return BaseResponse.success(list);
    }

    @Override
    public BaseResponse<QueryOrganNameVO> queryOrganName(QueryOrganNameDTO dto) {
        QueryOrganNameVO byOrganCode = organizationMapper.getOrganNameByOrganCode(dto.getOrganCode());
        return BaseResponse.success(byOrganCode);
    }

    /**
     * Pages the organizations of one appCode with status 1 or 2. Each row gets three counts: open
     * services (status "1"), departments, and total doctors. Total doctors is doctorNum plus
     * famousDoctorNum, for example 5 + 2 = 7, or 0 when there is no count row. There are three
     * extra queries per row, and results are copied into new VOs rather than changed in place.
     */
    @Override
    public BaseResponse<PageResult<OrganInfoRespVO>> getOrganInfoListByAppCode(OrganInfoReq organInfoReq) {
        log.info("入参:{}", organInfoReq);
        OrganizationByParamDTO dto = new OrganizationByParamDTO();
        dto.setAppCode(organInfoReq.getAppCode());
        Page page = new Page();
        page.setSize(organInfoReq.getPageSize());
        page.setCurrent(organInfoReq.getPageNum());
        // Both statuses are sent to the mapper as a list.
        List<Integer> statusList = new ArrayList<>();
        statusList.add(1);
        statusList.add(2);
        // The DTO carries only the appCode; the Page supplies size and current page.
        IPage<OrganInfoRespVO> organInfoRespVOIPage = organizationMapper.selectByOrganTypeAndOrganCode(page, dto, statusList);
        List<OrganInfoRespVO> list = new ArrayList<>();
        // organId is a String on the VO and is converted with Integer.valueOf for the count query,
        // so a non-numeric id throws NumberFormatException.
        for (OrganInfoRespVO organizationVo : organInfoRespVOIPage.getRecords()) {
            // 查询开放服务信息
            List<OrganWorkingServiceEntity> workingServiceEntities = organWorkingServiceMapper.queryOrganServiceByOrganId(organizationVo.getOrganId(), String.valueOf(1));
            // 查询科室信息
            DeptByParamDTO dept = new DeptByParamDTO();
            dept.setOrganId(organizationVo.getOrganId());
            List<DepartmentVO> departmentVOS = docDepartmentMapper.queryDeptByParam(dept);
            //查询专家医生数量
            DoctorNumberVO vo = organizationMapper.queryDoctorAndFamousNum(Integer.valueOf(organizationVo.getOrganId()));
            //查询所有医生信息
            int doctorAllNum = vo == null ? 0 : vo.getDoctorNum() + vo.getFamousDoctorNum();
            OrganInfoRespVO organInfoRespVO = new OrganInfoRespVO();
            BeanUtils.copyProperties(organizationVo, organInfoRespVO);
            organInfoRespVO.setServiceNumber(workingServiceEntities.size());
            // The doctor total is stored as is here; second-audit doctors are not subtracted in
            // this method.
            organInfoRespVO.setDoctorNumber(doctorAllNum);
            organInfoRespVO.setDeptNumber(departmentVOS.size());
            list.add(organInfoRespVO);
        }
        PageResult<OrganInfoRespVO> result = new PageResult<>();
        result.setContent(list);
        result.setPageNum((int) organInfoRespVOIPage.getCurrent());
        result.setPageSize((int) organInfoRespVOIPage.getSize());
        result.setTotal((int) organInfoRespVOIPage.getTotal());
        log.info("出参:{}", result);
        return BaseResponse.success(result);
    }

    /**
     * Pages organizations matching the DTO and adds department, service and doctor counts per row.
     * It also counts all matches with status 2 and status 1 across the whole result, not just the
     * current page. An empty status list returns an empty BeanRespVO without querying.
     */
    @Override
    public BaseResponse<BeanRespVO> getOrganInfoList(OrganInfoListDTO listDTO) {
        log.info("入参:{}", listDTO);
        // getStatusArr() must be non-null; both checks test emptiness.
        if (listDTO.getStatusArr().size() == 0 || listDTO.getStatusArr().isEmpty()) {
            log.info("状态为空,不查询");
            BeanRespVO beanRespVO = new BeanRespVO();
            return BaseResponse.success(beanRespVO);
        }
        // startPage applies only to the next mapper query on this thread. Nothing may run between
        // it and selectOrganInfoList, or paging lands on the wrong query.
        PageHelper.startPage(listDTO.getPageNum(), listDTO.getPageSize());
        // The cast works because PageHelper returns its own Page subclass for the intercepted
        // query, which carries pageNum, pageSize and total.
        com.github.pagehelper.Page<OrganInfoAndHospitalVO> organInfoAndHospitalVOS = (com.github.pagehelper.Page<OrganInfoAndHospitalVO>) organizationMapper.selectOrganInfoList(listDTO);
        // Counts are written straight into the paged VOs, which then become the page content.
        for (OrganInfoAndHospitalVO organizationVo : organInfoAndHospitalVOS.getResult()) {
            // 查询开放服务信息
            List<OrganWorkingServiceEntity> workingServiceEntities = organWorkingServiceMapper.queryOrganServiceByOrganId(organizationVo.getOrganId(), String.valueOf(1));
            // 查询科室信息
            DeptByParamDTO dept = new DeptByParamDTO();
            dept.setOrganId(organizationVo.getOrganId());
            List<DepartmentVO> departmentVOS = docDepartmentMapper.queryDeptByParam(dept);
            //查询专家医生数量
            DoctorNumberVO vo = organizationMapper.queryDoctorAndFamousNum(Integer.valueOf(organizationVo.getOrganId()));
            //查询所有医生信息
            int doctorAllNum = vo == null ? 0 : vo.getDoctorNum() + vo.getFamousDoctorNum();
            // Subtracts doctors still in second audit from the total. For example, 7 doctors with
            // 2 in second audit gives 5. A failed remote call, or null data (the size() call then
            // throws), is logged and leaves the total unreduced.
            try{
                BaseResponse<List<DoctorRespVO>> secondAuditDoctors = detailInfoClient.getSecondAuditDoctors(organizationVo.getOrganId());
                log.info("查询用户中心返回二次审核医生数据{}", JSON.toJSONString(secondAuditDoctors));
                List<DoctorRespVO> secondAuditDoctorData = secondAuditDoctors.getData();
                doctorAllNum -=  secondAuditDoctorData.size();
            }catch(Exception e){
                log.error("查询二次审核医生数量失败",e);
            }

            // Department and service counts are set after the try block, so a failed remote call
            // does not affect them.
            organizationVo.setDeptNumber(departmentVOS.size());
            organizationVo.setDoctorNumber(doctorAllNum);
            organizationVo.setServiceNumber(workingServiceEntities.size());
        }
        // Page numbers come from the PageHelper page, so they reflect the query that was actually
        // paged.
        PageResult<OrganInfoAndHospitalVO> result = new PageResult<>();
        result.setContent(organInfoAndHospitalVOS.getResult());
        result.setPageNum(organInfoAndHospitalVOS.getPageNum());
        result.setPageSize(organInfoAndHospitalVOS.getPageSize());
        result.setTotal((int) organInfoAndHospitalVOS.getTotal());
        // The second call is not preceded by startPage, so it returns every match. That lets the
        // status counts cover all pages.
        List<OrganInfoAndHospitalVO> infoAndHospitalVOS = organizationMapper.selectOrganInfoList(listDTO);
        // getStatus() is compared with ==, so each status must be non-null to unbox. Status 2 is
        // counted into lowerLineNumber and status 1 into upLineNumber.
        List<OrganInfoAndHospitalVO> lowerCollect = infoAndHospitalVOS.stream().filter(s -> s.getStatus() == 2).collect(Collectors.toList());
        List<OrganInfoAndHospitalVO> upCollect = infoAndHospitalVOS.stream().filter(s -> s.getStatus() == 1).collect(Collectors.toList());
        BeanRespVO hospitalRespVO = new BeanRespVO();
        hospitalRespVO.setHospitalPage(result);
        hospitalRespVO.setLowerLineNumber(lowerCollect.size());
        hospitalRespVO.setUpLineNumber(upCollect.size());
        log.info("出参:{}", hospitalRespVO);
        return BaseResponse.success(hospitalRespVO);
    }

    /**
     * Returns the management detail of one organization, or success with no data when it is
     * missing. The remote call to the doctor-detail client is not wrapped here, so any exception
     * from it reaches the caller.
     */
    @Override
    public BaseResponse<OrganManageDetailVo> getOrganManageDetail(Integer organId) {
        log.info("入参:{}", organId);
        OrganManageDetailVo organDetailById = organizationMapper.getOrganDetailById(organId);
        // A missing organization still returns success, not DATA_NOT_EXIST.
        if (organDetailById == null) {
            return BaseResponse.success();
        } else {
            // 查询开放服务信息
            List<OrganWorkingServiceEntity> serviceEntities = organWorkingServiceMapper.queryOrganServiceByOrganId(String.valueOf(organId), String.valueOf(1));
            //查询专家医生数量
            DoctorNumberVO vo = organizationMapper.queryDoctorAndFamousNum(organId);
            //查询所有医生信息
            int doctorAllNum = vo == null ? 0 : vo.getDoctorNum() + vo.getFamousDoctorNum();
            //查询线上未认证二级审核医生的信息
            BaseResponse<List<DoctorRespVO>> secondAuditDoctors = detailInfoClient.getSecondAuditDoctors(String.valueOf(organId));
            log.info("查询用户中心返回二次审核医生数据{}", JSON.toJSONString(secondAuditDoctors));
            List<DoctorRespVO> secondAuditDoctorData = secondAuditDoctors.getData();
            // Null remote data counts as 0 unaudited doctors.
            organDetailById.setUnauditedDoctorNumber(Objects.isNull(secondAuditDoctorData) ? 0 : secondAuditDoctorData.size());
            // Reads the unaudited number set just above, so this line must stay after it. For
            // example, 9 doctors with 3 unaudited gives a doctorNumber of 6.
            organDetailById.setDoctorNumber(doctorAllNum - organDetailById.getUnauditedDoctorNumber());
            organDetailById.setOpeningServiceNumber(serviceEntities.size());
            log.info("出参:{}", organDetailById);
            return BaseResponse.success(organDetailById);
        }
    }

    /**
     * Updates an organization by id. It rejects unknown ids and names already used by another
     * organization with status 1 or 2. After the local update, if the appCode changed, the new
     * appCode is pushed to the accounts of that organization's doctors. A failed push throws, and
     * rollbackFor = Exception.class undoes the update already executed in this transaction.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse<String> updateOrganInfoById(OrganizationReq organizationReq) {
        log.info("入参:{}", organizationReq);
        //根据id查询医院信息
        OrganizationEntity entity = organizationMapper.selectById(organizationReq.getId());
        // Checked first so the name check and the update never run against a missing row.
        if (entity == null) {
            log.error("数据不存在");
            return BaseResponse.error(EHErrorEnum.DATA_NOT_EXIST);
        }
        //医院名称不能为重复
        String statusArr = "1,2";
        // The statuses go to the mapper as one comma-separated string.
        List<OrganizationEntity> entityList = organizationMapper.selectOrganizationByName(organizationReq.getOrganName(), statusArr);
        for (OrganizationEntity organizationEntity : entityList) {
            // Re-checks exact equality, so only a different organization with an identical name
            // counts as a conflict. The organization's own row is ignored, which allows saving an
            // unchanged name.
            if (!organizationEntity.getId().equals(organizationReq.getId()) && organizationEntity.getOrganName().equals(organizationReq.getOrganName())) {
                log.error("医院名称已经存在");
                return BaseResponse.error(EHErrorEnum.ORGAN_NAME_EXISTS);
            }
        }
        //修改其余信息
        OrganizationEntity organizationEntity = new OrganizationEntity();
        // The entity holds only what copyProperties finds on the request plus the address mapped
        // next. The selective update then writes those fields for the request's id.
        BeanUtils.copyProperties(organizationReq, organizationEntity);
        organizationEntity.setOrganAddress(organizationReq.getAddress());
        // The old appCode read before this update is still held in entity, so the comparison below
        // sees the value from before the change.
        organizationMapper.updateByPrimaryKeySelective(organizationEntity);
        //如果修改了appCode,则调用core服务,同步该医院下所有账户的appCode
        if (!entity.getAppCode().equals(organizationReq.getAppCode())) {
            log.info("core服务同步数据");
            // Doctor ids are fetched with the same "1,2" status string and sent to the remote
            // service as strings.
            List<Integer> doctorList = doctorMapper.queryDoctorIdByOrganId(organizationReq.getId(), statusArr);
            List<String> doctorIds = doctorList.stream().map(String::valueOf).collect(Collectors.toList());
            if (!doctorIds.isEmpty() && doctorIds.size() != 0) {
                BaseResponse<Object> baseResponse = byhCloudAccountClient.updateAccountAppCode(organizationReq.getAppCode(), doctorIds);
                // The RuntimeException exists to trigger the rollback. Returning an error instead
                // would leave the local row changed while the accounts keep the old appCode.
                if (!baseResponse.isSuccess()) {
                    log.error("调用core服务,同步数据失败");
                    throw new RuntimeException();
                }
            } else {
                log.info("医院下没有医生,不需要同步");
            }
        }
        log.info("编辑医院信息成功");
        return BaseResponse.success();
    }

    /**
     * Sets the status column of one organization. Any status value is accepted. An unknown id
     * returns DATA_NOT_EXIST.
     */
    @Override
    public BaseResponse<String> updateOrganStatusById(int organId, int status) {
        log.info("入参:{hospitalId=" + organId + ",status=" + status + "}");
        OrganizationEntity organizationEntity = organizationMapper.selectById(organId);
        if (organizationEntity == null) {
            log.error("数据不存在");
            return BaseResponse.error(IError.DATA_NOT_EXIST);
        }
        OrganizationEntity entity = new OrganizationEntity();
        entity.setId(organId);
        entity.setStatus(status);
        // The entity carries only the id and status, so the selective update changes just the
        // status.
        int updateNumber = organizationMapper.updateByPrimaryKeySelective(entity);
        // Only an update count of exactly 1 is treated as success; 0 rows gives SYSYTEM_UNKNOW.
        if (updateNumber == 1) {
            log.info("状态修改成功");
            return BaseResponse.success();
        } else {
            log.error("未知错误");
            return BaseResponse.error(IError.SYSYTEM_UNKNOW);
        }
    }

    @Override
    public BaseResponse<OrganDetailAllRespVO> getOrganDetailAllById(int organId) {
        OrganDetailAllRespVO organInfoAll = organizationMapper.getOrganInfoAllById(organId);
        return BaseResponse.success(organInfoAll);
    }

    /**
     * Returns the organizations of an appCode, optionally limited to those offering a service.
     * Organizations whose longitude or latitude is exactly 0.0 are dropped. When the request has
     * both lat and lng, each row gets a distance and the list is sorted. Otherwise the filtered
     * list is returned unsorted and without distances.
     */
    @Override
    public BaseResponse<List<OrganDistanceListRespVO>> getOrganDistanceByAppCode(OrganDistanceLocationReqVO distanceReqVO) {
        log.info("入参:{}", distanceReqVO);
        List<OrganDistanceListRespVO> collect = null;
        List<OrganDistanceListRespVO> distanceByAppCode = organizationMapper.getOrganDistanceByAppCode(distanceReqVO);
        // An empty first query returns at once, before the service and coordinate filters.
        if (distanceByAppCode.isEmpty()) {
            log.info("查询为空");
            return BaseResponse.success(distanceByAppCode);
        }
        // The service filter keeps only organizations with a working-service row for this code and
        // status 1.
        if (StringUtils.isNotBlank(distanceReqVO.getServiceCode())) {
            // Ids are converted to Long for the query, but the filter below matches on the String
            // organId from the service rows.
            List<Long> organIdList = distanceByAppCode.stream().map(s -> Long.valueOf(s.getOrganId())).collect(Collectors.toList());
            List<OrganWorkingServiceEntity> organWorkingServiceEntityList = organWorkingServiceMapper.selectByServiceCodeAndOrganIdList(organIdList, distanceReqVO.getServiceCode(), 1);
            List<String> organIdListFilter = organWorkingServiceEntityList.stream().map(OrganWorkingServiceEntity::getOrganId).collect(Collectors.toList());
            distanceByAppCode = distanceByAppCode.stream()
                    .filter(s -> organIdListFilter.contains(s.getOrganId())).collect(Collectors.toList());
        }
        // Checked again because the service filter can empty the list.
        if (distanceByAppCode.isEmpty()) {
            log.info("查询为空");
            return BaseResponse.success(distanceByAppCode);
        }
        // A zero in either coordinate removes the row, so the result can be empty even though the
        // checks above passed.
        List<OrganDistanceListRespVO> listRespVOS = distanceByAppCode.stream().filter(s -> s.getLongitude() != 0.0 && s.getLatitude() != 0.0).collect(Collectors.toList());
        // Both coordinates are needed; with only one present, the unsorted list is returned.
        if (distanceReqVO.getLat() != null && distanceReqVO.getLng() != null) {
            for (OrganDistanceListRespVO respVO : listRespVOS) {
                double distance = LocationUtils.getDistance(distanceReqVO.getLat(), distanceReqVO.getLng(), respVO.getLatitude(), respVO.getLongitude());
                respVO.setDistance(distance);
            }
            // Sorts by organOnOff ascending, then by distance ascending. For example, (organOnOff
            // 1, 2 km), (0, 5 km) and (0, 1 km) come out as (0, 1 km), (0, 5 km), (1, 2 km).
            collect = listRespVOS.stream().sorted(Comparator.comparing(OrganDistanceListRespVO::getOrganOnOff).thenComparing(OrganDistanceListRespVO::getDistance)).collect(Collectors.toList());
            log.info("根据经纬度返回出参:{}", collect);
            return BaseResponse.success(collect);
        }
        // Without request coordinates, distance is left unset on every row.
        log.info("无经纬度返回出参:{}", listRespVOS);
        return BaseResponse.success(listRespVOS);
    }

    @Override
    public BaseResponse<List<OrganWorkingServiceEntity>> getOrganServiceByOrganId(String organId) {
        // Both service statuses go to the mapper as one comma-separated string.
        String status = "1,-1";
        List<OrganWorkingServiceEntity> serviceEntities = organWorkingServiceMapper.queryOrganServiceByOrganId(organId, status);
        return BaseResponse.success(serviceEntities);
    }

    /**
     * Groups the departments that offer a service in an organization under their first-level
     * standard department. It looks up department ids, removes duplicates, loads their details,
     * groups them by firstDeptId, and makes one header lookup per group. Groups come from a
     * HashMap, so their order in the response is not defined.
     */
    @Override
    public BaseResponse<List<StandardDeptResVO>> getDeptAllByServCode(SevrCodeGetDeptReqVO sevrCodeVo) {
        log.info("入参:{}", sevrCodeVo);
        List<Integer> deptIdList = docDepartmentMapper.getDeptIdBySevrCodeAndOrganId(sevrCodeVo.getOrganId(), sevrCodeVo.getSevrCode());
        List<StandardDeptResVO> deptResVOList = new ArrayList<>();
        // The same department can appear once per matching row, so duplicates are removed before
        // the detail query.
        List<Integer> integers = deptIdList.stream().distinct().collect(Collectors.toList());
        if (integers.isEmpty()) {
            log.info("查询为空");
            return BaseResponse.success(deptResVOList);
        }
        // The request object is changed in place to carry the ids into getDeptInfoByDeptIds.
        sevrCodeVo.setDeptIds(integers);
        List<DepartmentVO> departmentVOS = docDepartmentMapper.getDeptInfoByDeptIds(sevrCodeVo);
        if (departmentVOS.isEmpty()) {
            log.info("查询为空");
            return BaseResponse.success(deptResVOList);
        }
        // Every DepartmentVO must have a non-null firstDeptId, because Collectors.groupingBy
        // rejects null keys.
        Map<Integer, List<DepartmentVO>> listMap = departmentVOS.stream().collect(Collectors.groupingBy(DepartmentVO::getFirstDeptId));
        List<StandardDeptResVO> resVOList = new ArrayList<>();
        for (Integer key : listMap.keySet()) {
            // One query per first-level group. Its result becomes the group header, and the
            // group's departments are attached to it.
            StandardDeptResVO deptlist = docDepartmentMapper.queryFirstOrSecondDeptById(key);
            deptlist.setDeptList(listMap.get(key));
            resVOList.add(deptlist);
        }
        log.info("出参:{}", resVOList);
        return BaseResponse.success(resVOList);
    }

    /**
     * Lists an organization's departments, optionally filtered by standName, grouped under
     * first-level standard departments. Group order follows the organization's own ordering from
     * selectOrderByOrganSeq. Each department gets its second-level name from a lookup and its
     * first-level name from the group header.
     */
    @Override
    public BaseResponse<List<StandardDeptResVO>> getOrganDeptInStdDept(int organId, String standName) {
        // Empty input returns an empty list, not null.
        List<DepartmentVO> departmentVOS = docDepartmentMapper.queryDeptByOrganId(organId, standName, null);
        List<StandardDeptResVO> deptResVOList = new ArrayList<>();
        if (departmentVOS.isEmpty()) {
            return BaseResponse.success(deptResVOList);
        }
        // 机构科室按标准一级科室进行分组
        Map<Integer, List<DepartmentVO>> listMap = departmentVOS.stream().collect(Collectors.groupingBy(DepartmentVO::getFirstDeptId));
        // Only first-level ids that actually have departments in this organization are passed to
        // the ordered lookup.
        List<Integer> stdDeptIds = new ArrayList<>(listMap.keySet());
        // 按机构排序查询标准一级科室
        List<StandardDepartmentEntity> stdDeptList = departmentStandardMapper.selectOrderByOrganSeq(stdDeptIds, (long) organId);
        // The ordered entity list drives the output. A group key that this query does not return
        // is left out of the response.
        for (StandardDepartmentEntity standardDepartmentEntity : stdDeptList) {
            StandardDeptResVO standardDeptResVOS = new StandardDeptResVO();
            standardDeptResVOS.setDisplayName(standardDepartmentEntity.getDisplayName());
            standardDeptResVOS.setIconUrl(standardDepartmentEntity.getIconUrl());
            standardDeptResVOS.setShortName(standardDepartmentEntity.getShortName());
            // xId is converted to an Integer, whose boxed value matches the Integer keys of the
            // grouping map.
            int stdDeptId = Integer.valueOf(standardDepartmentEntity.getxId());
            standardDeptResVOS.setStandDeptId(stdDeptId);
            standardDeptResVOS.setStatus(standardDepartmentEntity.getStatus());
            // Each entity must have a group in the map, because the loop below iterates the
            // looked-up list.
            List<DepartmentVO> departmentVOList = listMap.get(stdDeptId);
            for (DepartmentVO departmentVO : departmentVOList) {
                // One lookup per department. The DepartmentVOs from the mapper are changed in
                // place before being attached.
                StandardDeptResVO deptResVO = docDepartmentMapper.queryFirstDeptById(departmentVO.getSecondDeptId());
                departmentVO.setSecondDeptName(deptResVO.getDisplayName());
                departmentVO.setFirstDeptName(standardDeptResVOS.getDisplayName());
            }
            standardDeptResVOS.setDeptList(departmentVOList);
            deptResVOList.add(standardDeptResVOS);
        }
        return BaseResponse.success(deptResVOList);
    }

    /**
     * Returns the standard department tree trimmed to the departments that have doctors in the
     * hospital for the given appCode and service codes. With no first-level rows, or no matching
     * doctors, the response is success with no data. serviceCodes must be non-null because it is
     * split directly.
     */
    @Override
    public BaseResponse<List<ListStdDeptVO>> getStdDeptListByHospitalIdAndAppCodeAndServiceCodes(String hospitalId, String appCode,String serviceCodes) {
        List<ListStdDeptVO> stdDeptVOS = organizationMapper.listFirstStdDeptInfo();
        if (stdDeptVOS.isEmpty()) {
            return BaseResponse.success();
        }
        // 拼接格式为：'asdf','asdfasdf'
        List<String> serviceCodeList = new ArrayList<>(Arrays.asList(serviceCodes.split(",")));
        // For example, "a,b" becomes "'a','b'" before it is passed to the doctor query.
        serviceCodes = serviceCodeList.stream().collect(Collectors.joining("','", "'", "'"));
        // 查询医院下医生信息
        List<DoctorInfoEntity> doctorInfoEntityList = doctorMapper.getDoctorInfoByHospitalIdAndAppCodeAndServiceCodes(hospitalId,appCode,serviceCodes);
        // 从医生列表中获得一级科室和二级科室
        List<Integer> stdFirstDeptIdList = doctorInfoEntityList.stream().map(DoctorInfoEntity::getStdFirstDeptId).distinct().collect(Collectors.toList());
        // No matching doctors ends the method before any second-level query runs.
        if (stdFirstDeptIdList.isEmpty()) {
            return BaseResponse.success();
        }
        // 过滤掉该机构下无医生的一级科室
        stdDeptVOS = stdDeptVOS.stream().filter(stdDept -> (stdFirstDeptIdList.contains(stdDept.getStdFirstDeptId()))).collect(Collectors.toList());
        // 获取医生所属的二级科室
        List<Integer> stdSecondDeptIdList = doctorInfoEntityList.stream().map(DoctorInfoEntity::getStdSecondDeptId).collect(Collectors.toList());
        // The first-level list was already filtered, so second-level queries run only for
        // departments that have doctors.
        for (ListStdDeptVO vo : stdDeptVOS) {
            // Children are kept only when some doctor's stdSecondDeptId matches. A first-level
            // entry can therefore end up with an empty child list.
            List<StdSecondDeptVO> secondDeptVOS = organizationMapper.listSecondStdDeptInfo(vo.getStdFirstDeptId());
            // 过滤掉该机构下无医生的二级科室
            secondDeptVOS = secondDeptVOS.stream().filter(secondDept -> (stdSecondDeptIdList.contains(secondDept.getStdSecondDeptId()))).collect(Collectors.toList());
            vo.setStdSecondDeptVOS(secondDeptVOS);
        }
        return BaseResponse.success(stdDeptVOS);
    }

    @Override
    public BaseResponse<List<OrganBasicInfoRespVO>> queryOrganBasicInfo(OrganBasicInfoReqVO reqVO) {

        List<OrganBasicInfoRespVO> infoRespVOS = organizationMapper.queryOrganBasicInfoList(reqVO);
        return BaseResponse.success(infoRespVOS);
    }

    /**
     * Lists the hospitals that have a fixed service open and are configured for the partner, as id
     * and name pairs. A blank partnerId, no open organizations or no partner configuration each
     * return an empty list with a success message.
     */
    @Override
    public GuideBaseResponse<List<GuideHospitalnfo>> getAllHospInfoByServiceCode(String partnerId) {
        //服务商ID参数非空校验
        if (StringUtils.isBlank(partnerId)) {
            return GuideBaseResponse.success(new ArrayList<>(), "操作成功");
        }

        //查询开通服务的医院
        OrganizationByParamDTO dto = new OrganizationByParamDTO();
        // The service code is fixed here; callers cannot choose another one.
        dto.setServCode("51140");
        organizationMapper.selectOpenServiceOrgan(dto);
        // The result of this call is the one that gets filtered.
        List<OrganizationVo> organizationVoList = organizationMapper.selectOpenServiceOrgan(dto);
        if (CollectionUtils.isEmpty(organizationVoList)) {
            return GuideBaseResponse.success(new ArrayList<>(), "操作成功");
        }

        //根据服务商ID查询机构配置信息
        List<OrganizationConfigEntity> organizationConfigEntityList = organizationConfigMapper.selectByPartnerId(partnerId);
        if (CollectionUtils.isEmpty(organizationConfigEntityList)) {
            return GuideBaseResponse.success(new ArrayList<>(), "操作成功");
        }
        // Configured hospital ids are turned into strings so they can match the String organId on
        // OrganizationVo.
        List<String> hospitalIdList = organizationConfigEntityList.stream().map(organizationConfigEntity -> organizationConfigEntity.getHospitalId().toString()).collect(Collectors.toList());
        // 过滤且返回数据
        List<GuideHospitalnfo> guideHospitalnfoList = organizationVoList.stream().filter(organizationVo -> hospitalIdList.contains(organizationVo.getOrganId())).map(organizationVo -> {
            GuideHospitalnfo guideHospitalnfo = new GuideHospitalnfo();
            guideHospitalnfo.setHosId(organizationVo.getOrganId());
            guideHospitalnfo.setHosName(organizationVo.getOrganName());
            return guideHospitalnfo;
        }).collect(Collectors.toList());
        log.info("guideHospitalnfoList->{}", guideHospitalnfoList.toString());
        // MessageFormat formats the count with grouping separators, so 1234 rows give "1,234".
        return GuideBaseResponse.success(guideHospitalnfoList, MessageFormat.format("查询成功，共查询{0}条数据", guideHospitalnfoList.size()));
    }

    /**
     * Returns a one-element detail list for a hospital the partner is configured for. Blank
     * partnerId, unknown hospital, no partner configuration or a hospital outside that
     * configuration each return an empty list. hosId is parsed with Integer.valueOf, so a
     * non-numeric value throws NumberFormatException instead of returning an empty list.
     */
    @Override
    public GuideBaseResponse<List<GuideHospitaDetailVo>> getHospDetail(String hosId, String partnerId) {

        //服务商ID参数非空校验
        if (StringUtils.isBlank(partnerId)) {
            return GuideBaseResponse.success(new ArrayList<>(), "操作成功");
        }

        //医院是否存在校验
        OrganizationEntity organizationEntity = organizationMapper.selectById(Integer.valueOf(hosId));
        // A missing hospital is answered with an empty success, like the other failed checks.
        if (organizationEntity == null) {
            return GuideBaseResponse.success(new ArrayList<>(), "操作成功");
        }

        //根据服务商ID查询机构配置信息
        List<OrganizationConfigEntity> organizationConfigEntityList = organizationConfigMapper.selectByPartnerId(partnerId);
        if (CollectionUtils.isEmpty(organizationConfigEntityList)) {
            return GuideBaseResponse.success(new ArrayList<>(), "操作成功");
        }
        List<String> hospitalIdList = organizationConfigEntityList.stream().map(organizationConfigEntity1 -> organizationConfigEntity1.getHospitalId().toString()).collect(Collectors.toList());
        //医院是否匹配校验
        if (!hospitalIdList.contains(organizationEntity.getId().toString())) {
            // The partner check is a string comparison between the configured hospital ids and
            // this hospital's id.
            return GuideBaseResponse.success(new ArrayList<>(), "操作成功");
        }

        //返回数据
        GuideHospitaDetailVo guideHospitaDetailVo = new GuideHospitaDetailVo();
        // Null text fields below become "" so the response never carries null strings.
        guideHospitaDetailVo.setHosId(organizationEntity.getId().toString());
        guideHospitaDetailVo.setBranchId("");
        guideHospitaDetailVo.setHosName(organizationEntity.getOrganName());
        // The introduction is trimmed, and a blank introduction becomes "".
        if (StringUtils.isNotBlank(organizationEntity.getIntroduction())) {
            guideHospitaDetailVo.setHosIntro(organizationEntity.getIntroduction().trim());
        } else {
            guideHospitaDetailVo.setHosIntro("");
        }
        guideHospitaDetailVo.setIsHTML(false);
        guideHospitaDetailVo.setHosLevel(organizationEntity.getLevelName() == null ? "" : organizationEntity.getLevelName());
        guideHospitaDetailVo.setHosAddress(organizationEntity.getAddress() == null ? "" : organizationEntity.getAddress());
        guideHospitaDetailVo.setHosTelephone(organizationEntity.getTelphone() == null ? "" : organizationEntity.getTelphone());
        guideHospitaDetailVo.setHosUrl(organizationEntity.getWebsite() == null ? "" : organizationEntity.getWebsite());
        guideHospitaDetailVo.setHosImage(organizationEntity.getLogo() == null ? "" : organizationEntity.getLogo());
        // Longitude comes first, for example "120.1,30.2". If either coordinate is null, the
        // location is "".
        if (organizationEntity.getLongitude() != null && organizationEntity.getLatitude() != null) {
            guideHospitaDetailVo.setLocation(organizationEntity.getLongitude() + "," + organizationEntity.getLatitude());
        } else {
            guideHospitaDetailVo.setLocation("");
        }
        // Looked up by hospital id, separately from the partner list. Without a config row, both
        // app ids are "".
        OrganizationConfigEntity organizationConfigEntity = organizationConfigMapper.selectByHosId(organizationEntity.getId().toString());
        if (organizationConfigEntity != null) {
            guideHospitaDetailVo.setMiniAppId(organizationConfigEntity.getMiniAppId() == null ? "" : organizationConfigEntity.getMiniAppId());
            guideHospitaDetailVo.setAppId(organizationConfigEntity.getAppId() == null ? "" : organizationConfigEntity.getAppId());
        } else {
            guideHospitaDetailVo.setMiniAppId("");
            guideHospitaDetailVo.setAppId("");
        }
        List<GuideHospitaDetailVo> guideHospitaDetailVoList = new ArrayList<>();
        guideHospitaDetailVoList.add(guideHospitaDetailVo);

        return GuideBaseResponse.success(guideHospitaDetailVoList, MessageFormat.format("查询成功，共查询{0}条数据", guideHospitaDetailVoList.size()));
    }

    /**
     * Builds a flat guide department list: first the first-level standard departments bound to the
     * organization (level 1), then each department that has a deptCode (level 2), linked to its
     * parent by parentDeptId. hosId is parsed with Integer.valueOf. If no first-level entry
     * matches, the response is empty even when departments exist.
     */
    @Override
    public GuideBaseResponse<List<GuideDeptListVo>> getDeptList(String hosId, String branchId) {
        //根据机构ID查询科室信息
        List<DepartmentVO> departmentVOS = docDepartmentMapper.queryHisDeptByOrganId(Integer.valueOf(hosId), "");
        // An organization with no departments returns an empty list before the standard tree is
        // read.
        if (departmentVOS.isEmpty()) {
            return GuideBaseResponse.success(new ArrayList<>(), "操作成功");
        }
        //过滤出机构绑定的标准一级科室code
        List<Integer> stdFirstDeptIdList = departmentVOS.stream().map(DepartmentVO::getFirstDeptId).distinct().collect(Collectors.toList());
        // Every standard first-level entry is loaded, and only ids bound to this organization's
        // departments are kept.
        List<ListStdDeptVO> stdDeptVOS = organizationMapper.listFirstStdDeptInfo();
        //过滤出标准一级科室层级的数据
        List<GuideDeptListVo> guideDeptListVoList = stdDeptVOS.stream().filter(listStdDeptVO -> stdFirstDeptIdList.contains(listStdDeptVO.getStdFirstDeptId())).map(listStdDeptVO -> {
            GuideDeptListVo guideDeptListVo = new GuideDeptListVo();
            // The level-1 deptId is the standard first-level id. Level-2 entries use it as their
            // parentDeptId.
            guideDeptListVo.setDeptId(listStdDeptVO.getStdFirstDeptId().toString());
            guideDeptListVo.setDeptIntro("");
            guideDeptListVo.setTreatrange("");
            guideDeptListVo.setParentDeptId("");
            guideDeptListVo.setDeptAddr("");
            guideDeptListVo.setFeatureFlag(0);
            guideDeptListVo.setDeptName(listStdDeptVO.getStdFirstDeptName());
            guideDeptListVo.setLevel(1);
            guideDeptListVo.setIsHTML(false);
            guideDeptListVo.setDeptUrl("");
            return guideDeptListVo;
        }).collect(Collectors.toList());
        // Departments under unmatched first-level ids are never emitted, because the method
        // returns here.
        if (guideDeptListVoList.isEmpty()) {
            return GuideBaseResponse.success(new ArrayList<>(), "操作成功");
        }
        //过滤出HIS二级科室层级的数据
        List<GuideDeptListVo> guideSecondDeptVoList = departmentVOS.stream().filter(departmentVO -> departmentVO.getDeptCode() != null).map(departmentVO -> {
            // Departments with a null deptCode are skipped, since their code is their id and goes
            // into the URL.
            GuideDeptListVo guideDeptListVo = new GuideDeptListVo();
            guideDeptListVo.setDeptId(String.valueOf(departmentVO.getDeptCode()));
            // A null popularity flag is sent as 0.
            int isPopular = (departmentVO.getIsPopular() == null) ? 0 : departmentVO.getIsPopular();
            guideDeptListVo.setFeatureFlag(isPopular);
            guideDeptListVo.setDeptName(departmentVO.getDeptName());
            guideDeptListVo.setLevel(2);
            guideDeptListVo.setParentDeptId(String.valueOf(departmentVO.getFirstDeptId()));
            // The page path gets a query value holding the URL-encoded JSON of the department code
            // and name.
            String deptUrl = "/wisdomTreatment/pages/register/index?dept=";
            QueryHisDeptScheduleVo queryHisDeptScheduleVo = new QueryHisDeptScheduleVo();
            queryHisDeptScheduleVo.setStdseconddeptid(String.valueOf(departmentVO.getDeptCode()));
            queryHisDeptScheduleVo.setStdseconddeptname(departmentVO.getDeptName());
            try {
                // URLEncoder turns braces and quotes into %7B and %22, and spaces into +. Every
                // JVM must support UTF-8, so the catch branch is not expected to run. If it did,
                // the URL would keep only the bare prefix.
                deptUrl = deptUrl + java.net.URLEncoder.encode(JSON.toJSONString(queryHisDeptScheduleVo), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                log.error("deptUrl编码异常", e);
            }
            // deptUrl is set on each level-2 entry.
            guideDeptListVo.setDeptUrl(deptUrl);
            guideDeptListVo.setIsHTML(false);
            guideDeptListVo.setDeptIntro(departmentVO.getDescription() == null ? "" : departmentVO.getDescription().trim());
            guideDeptListVo.setTreatrange("");
            guideDeptListVo.setDeptAddr("");
            return guideDeptListVo;
        }).collect(Collectors.toList());
        // Level-1 entries come first and level-2 entries are appended after them.
        guideDeptListVoList.addAll(guideSecondDeptVoList);
        return GuideBaseResponse.success(guideDeptListVoList, MessageFormat.format("查询成功，共查询{0}条数据", guideDeptListVoList.size()));
    }

    /**
     * Pages the basic organization list with PageHelper. startPage must come directly before
     * queryOrganBasicInfoList, because only that next query is paged.
     */
    @Override
    public BaseResponse<PageResult<OrganBasicInfoRespVO>> queryOrganBasicInfoPage(OrganBasicInfoReqVO reqVO) {
        PageHelper.startPage(reqVO.getPageNum(), reqVO.getPageSize());
        // The cast works because PageHelper returns its own Page type for the paged query.
        com.github.pagehelper.Page<OrganBasicInfoRespVO> infoRespVOS = (com.github.pagehelper.Page<OrganBasicInfoRespVO>) organizationMapper.queryOrganBasicInfoList(reqVO);
        List<OrganBasicInfoRespVO> records = infoRespVOS.getResult();

        PageResult<OrganBasicInfoRespVO> result = new PageResult<>();
        result.setContent(records);
        result.setPageNum(reqVO.getPageNum());
        result.setPageSize(reqVO.getPageSize());
        // These setters run after the ones taking values from the request, so the final page
        // number and size are the ones reported by the PageHelper page.
        result.setPageNum(infoRespVOS.getPageNum());
        result.setPageSize(infoRespVOS.getPageSize());
        result.setTotal((int) infoRespVOS.getTotal());
        return BaseResponse.success(result);
    }

    /**
     * Returns one organization found by id or code and fills in province, city and district names
     * from the dictionary. Each name lookup uses the region code with its own type code, and a
     * missing dictionary entry gives "". A missing organization returns success with null data.
     */
    @Override
    public BaseResponse<OrganBasicInfoRespVO> queryOrganInfoByIdOrOrganCode(BaseDTO dto) {
        OrganBasicInfoRespVO respVO = organizationMapper.queryOrganInfoByIdOrOrganCode(dto);
        if (Objects.nonNull(respVO)) {
            // Three separate dictionary queries, one per region level.
            DictionaryEntity province = dictionaryMapper.findByDicCodeAndTypeCode(respVO.getProvince(), "province");
            DictionaryEntity city = dictionaryMapper.findByDicCodeAndTypeCode(respVO.getCity(), "city");
            DictionaryEntity district = dictionaryMapper.findByDicCodeAndTypeCode(respVO.getDistrict(), "district");
            respVO.setProvinceName(Objects.isNull(province) ? "" : province.getDicName());
            respVO.setCityName(Objects.isNull(city) ? "" : city.getDicName());
            respVO.setDistrictName(Objects.isNull(district) ? "" : district.getDicName());
        }
        return BaseResponse.success(respVO);
    }

    /**
     * Updates an organization from the home-page request after checking that its id exists.
     */
    @Override
    public BaseResponse<String> organOpenHomePageById(OrganHomePageReqVO reqVO) {
        log.info("入参:{}", reqVO);
        //根据id查询医院信息
        OrganizationEntity entity = organizationMapper.selectById(reqVO.getId());
        if (entity == null) {
            log.error("数据不存在");
            return BaseResponse.error(EHErrorEnum.DATA_NOT_EXIST);
        }
        //修改信息
        OrganizationEntity organizationEntity = new OrganizationEntity();
        // Only properties copied from reqVO are set on the fresh entity, so the selective update
        // leaves other columns as they are.
        BeanUtils.copyProperties(reqVO, organizationEntity);
        organizationMapper.updateByPrimaryKeySelective(organizationEntity);
        log.info("编辑医院信息成功");
        return BaseResponse.success();
    }

    /**
     * Writes the supervision fields from the VO through the mapper and always returns success.
     */
    @Override
    public BaseResponse supervisionPlatformDocking(OrganSupervisionVo organSupervisionVo) {
        organizationMapper.updateSupervisionById(organSupervisionVo);
        return  BaseResponse.success();
    }

    /**
     * Returns the supervision VO for the id, or null data when the mapper finds nothing.
     */
    @Override
    public BaseResponse getOrganSuperVisionById(Long id) {
        OrganSupervisionVo organSupervisionVo = organizationMapper.selectOrganSupervVisionById(id);
        return BaseResponse.success(organSupervisionVo);
    }

    /**
     * Looks up an organization by name with status "1". If none is found, an empty entity is
     * returned instead of null, so callers must check its fields.
     */
    @Override
    public OrganizationEntity getOrganByOrganName(String organName) {
        OrganizationEntity organizationEntity = organizationMapper.getOrganByName(organName, Integer.toString(1));
        if(null == organizationEntity){
            return new OrganizationEntity();
        }
        return organizationEntity;
    }

    /**
     * Returns the appCode's organizations whose organOnOff is 1.
     */
    @Override
    public List<OrganizationEntity> getOrganIntroductionByAppCode(String appCode) {
        return organizationMapper.selectByAppCodeAndOrganOnOff(appCode, 1);
    }


    /**
     * Same first-level query as listStdDeptInfo, without attaching children.
     */
    @Override
    public List<ListStdDeptVO> getListFirstStdDeptInfo() {
        return organizationMapper.listFirstStdDeptInfo();
    }

    /**
     * Returns the second-level departments whose parent is relDeptId.
     */
    @Override
    public List<StdSecondDeptVO> getListSecondStdDeptInfoByRelDeptId(Integer relDeptId) {
        return organizationMapper.listSecondStdDeptInfo(relDeptId);
    }

    /**
     * The search text goes to the mapper unchanged.
     */
    @Override
    public List<StdSecondDeptVO> getListSecondStdDeptInfo(String search) {
        return organizationMapper.listSecondStdDeptInfoAll(search);
    }

    /**
     * Copies the logo, calligraphy name, background and tag list from the incoming model onto an
     * existing organization. Returns DATA_NOT_EXIST when the id is unknown.
     */
    @Override
    public BaseResponse<String> syncHomePage(HospitalModel reqVO) {
        log.info("同步医院信息入参:{}", reqVO);
        //根据id查询医院信息
        OrganizationEntity entity = organizationMapper.selectById(reqVO.getOran_id());
        if (entity == null) {
            log.error("同步医院数据不存在");
            return BaseResponse.error(EHErrorEnum.DATA_NOT_EXIST);
        }
        //修改信息
        OrganizationEntity newEntity = new OrganizationEntity();
        // The model's link fields map to differently named entity columns, so they are set one by
        // one.
        newEntity.setId(reqVO.getOran_id());
        newEntity.setLogo(reqVO.getLogo_link());
        newEntity.setCalligraphyName(reqVO.getName_link());
        newEntity.setOrganBackground(reqVO.getBgPicture_link());
        newEntity.setOrganLabel(reqVO.getTagList());
        // The entity holds only these fields and the id, which limits the selective update to
        // them.
        organizationMapper.updateByPrimaryKeySelective(newEntity);
        log.info("同步医院信息成功");
        return BaseResponse.success();
    }

    @Override
    @Transactional
    public BaseResponse<String> openHomePageById(OpenHomeVO reqVO) {
        // Checked before selectById so that a null id never reaches the lookup.
        if(reqVO.getId() == null ){
            return BaseResponse.error("非法参数");
        }
        OrganizationEntity entity = organizationMapper.selectById(reqVO.getId());
        if (entity == null) {
            log.error("同步医院数据不存在");
            return BaseResponse.error(EHErrorEnum.DATA_NOT_EXIST);
        }
        //修改信息
        OrganizationEntity newEntity = new OrganizationEntity();
        newEntity.setId(reqVO.getId());
        // Any organOnOff value, including null, is passed through. The selective update decides
        // whether a null is written.
        newEntity.setOrganOnOff(reqVO.getOrganOnOff());
        organizationMapper.updateByPrimaryKeySelective(newEntity);
        return BaseResponse.success();
    }

    /**
     * Passes the request VO to the mapper and returns its list.
     */
    @Override
    public BaseResponse<List<OrganInfoReqVO>> getOpenOrgan(OrganInfoReqVO reqVO){
        List<OrganInfoReqVO> organList = organizationMapper.getOpenOrgan(reqVO);
        return BaseResponse.success(organList);
    }
    /**
     * Passes the list DTO to the mapper and returns its list without paging.
     */
    @Override
    public BaseResponse<List<OrganInfoReqVO>> selectOrganList(ListOrganDTO dto){
        List<OrganInfoReqVO> organList = organizationMapper.selectOrganList(dto);
        return BaseResponse.success(organList);
    }

}
