/*
 * Reads and writes organisation departments, places them under a two-level standard department
 * hierarchy (first and second standard department ids), and links them to custom classifications
 * through relation rows. Several methods only call one mapper and wrap the result in BaseResponse.
 * The larger ones chain several mapper calls: bulk saves with name-clash checks, edits that also
 * rewrite the department name copied into doctor tables, and paged lookups that attach
 * classification ids. Department ids are strings on entities but Long or Integer in requests and
 * views, so Long.valueOf and Integer.valueOf conversions appear throughout and expect numeric
 * text. Deletion is logical: status is set to -1.
 */
package com.garretro.doctor.service.impl;

import com.elrivia.basedata.api.vo.ClassifyReqVO;
import com.elrivia.basedata.api.vo.DepartmentDetailVo;
import com.elrivia.basedata.api.vo.DepartmentRespVO;
import com.elrivia.basedata.api.vo.DepartmentRespVO2;
import com.elrivia.basedata.api.vo.DepartmentStandardVo;
import com.elrivia.basedata.api.vo.DeptClassifyParam;
import com.elrivia.basedata.api.vo.DeptCustomClassifyVO;
import com.elrivia.basedata.api.vo.DeptWebPageBoxReqVO;
import com.elrivia.basedata.api.vo.GetStandDeptVo;
import com.elrivia.basedata.api.vo.UpdateDeptReqVO;
import com.garretro.api.pojo.base.dto.OrganCodeReq;
import com.garretro.api.pojo.base.dto.OrganIdReq;
import com.garretro.api.pojo.base.dto.QueryDeptIdDTO;
import com.garretro.api.pojo.base.dto.dept.FetchAdvisoryDeptReq;
import com.garretro.api.pojo.base.dto.dept.SynHisDeptReq;
import com.garretro.api.pojo.base.entity.DepartmentEntity;
import com.garretro.api.pojo.base.entity.StandardDepartmentEntity;
import com.garretro.api.pojo.base.vo.FetchAdvisoryDeptRes;
import com.garretro.api.pojo.base.vo.doctor.OrganDeptInfoVO;
import com.garretro.api.pojo.base.vo.doctor.StandDeptInfoVO;
import com.garretro.api.pojo.base.vo.doctor.StandardDeptResVO;
import com.garretro.api.pojo.base.vo.organization.DepartmentVO;
import com.garretro.api.pojo.base.vo.standardept.StandardDeptVO;
import com.garretro.api.pojo.vo.DeptDeleteReqVO;
import com.garretro.api.pojo.vo.StdFirstDeptRespVO;
import com.garretro.doctor.enums.EHErrorEnum;
import com.garretro.doctor.exception.BusinessException;
import com.garretro.doctor.mapper.ClassifyDeptRelativeMapper;
import com.garretro.doctor.mapper.DepartmentMapper;
import com.garretro.doctor.mapper.DepartmentStandardMapper;
import com.garretro.doctor.mapper.DoctorMapper;
import com.garretro.doctor.mapper.DoctorTeamInfoMapper;
import com.garretro.doctor.pojo.dto.QueryClassifyDeptDTO;
import com.garretro.doctor.pojo.entity.ClassifyDeptRelative;
import com.garretro.doctor.pojo.entity.DoctorInfoEntity;
import com.garretro.doctor.pojo.vo.BaseOrganDeptVo;
import com.garretro.doctor.pojo.vo.DepartmentLabelVo;
import com.garretro.doctor.pojo.vo.OrganDeptReqVo;
import com.garretro.doctor.pojo.vo.OrganDeptSaveReqVo;
import com.garretro.doctor.pojo.vo.SortDepartmentVo;
import com.garretro.doctor.pojo.vo.StandardDepartmentVo;
import com.garretro.doctor.service.DepartmentService;
import com.garretro.doctor.service.DeptCustomClassifyService;
import com.garretro.doctor.utils.JsonUtil;
import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.framework.response.IError;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring service whose mappers and classification service are field-injected; the class keeps no
 * mutable state of its own, so its methods do not depend on being called in any order.
 */
@Service
public class DepartmentServiceImpl implements DepartmentService {

    @Resource
    private DepartmentMapper departmentMapper;

    @Resource
    private DepartmentStandardMapper departmentStandardMapper;

    @Resource
    private DoctorMapper doctorMapper;

    @Autowired
    private ClassifyDeptRelativeMapper classifyDeptRelativeMapper;

    @Autowired
    private DeptCustomClassifyService deptCustomClassifyService;

    @Autowired
    private DoctorTeamInfoMapper doctorTeamInfoMapper;

    /**
     * Logger named after the runtime class, used for cache-miss notes and for failures in the
     * doctor-name sync.
     */
    private final Logger logger = LoggerFactory.getLogger(this.getClass());


    @Override
    public BaseResponse<List<DepartmentEntity>> findPopByOrganCode(OrganCodeReq reqVo) {
        // The organ code is passed to the mapper as is; a null request throws NullPointerException
        // here.
        String organCode = reqVo.getOrganCode();
        List<DepartmentEntity> deptLists = departmentMapper.findPopByOrganCode(organCode);
        return BaseResponse.success(deptLists);
    }

    @Override
    public boolean checkDepartmentById(String deptId) {
        // A null id returns false without querying; otherwise only a count above zero counts as
        // existing.
        if (Objects.nonNull(deptId)) {
            Integer count = departmentMapper.checkDepartmentById(deptId);
            if (count > 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public BaseResponse<List<DepartmentEntity>> listAllDeptByOrganId(String organId, String organCode) {
        // Both identifiers go to one query, which decides how they combine; the list is returned
        // unchanged.
        List<DepartmentEntity> septList = departmentMapper.listAllDeptByOrganIdOrOrganCode(organId, organCode);
        return BaseResponse.success(septList);
    }

    /**
     * Results go into the home_department_list cache under "fetchAdvisoryDept:" plus
     * param.toString(), so that toString must reflect every field that changes the query, or
     * different requests will share one entry. The unless clause keeps failed responses out of the
     * cache. On a cache hit the body, including both log lines, does not run.
     */
    @Override
    @Cacheable(cacheNames = "home_department_list",
            key = "'fetchAdvisoryDept:'+#param.toString()",
            unless = "!#result.success")
    public BaseResponse<List<FetchAdvisoryDeptRes>> fetchAdvisoryDept(FetchAdvisoryDeptReq param) {
        logger.info("REDIS CACHE REFRESH - name:{},param:{}", "home_department_list", JsonUtil.convertObject(param));
        logger.info("fetchAdvisoryDept缓存失效，将重新加载缓存");
        List<FetchAdvisoryDeptRes> departmentInfo = this.departmentMapper.fetchAdvisoryDept(param);
        // An empty result becomes QUERY_DEPT_NULL, and because that response is not a success it
        // is never cached, so the next call queries again.
        if (departmentInfo.isEmpty()) {
            return BaseResponse.error(EHErrorEnum.QUERY_DEPT_NULL);
        }
        return BaseResponse.success(departmentInfo);
    }

    @Override
    public BaseResponse<List<StandardDeptResVO>> queryStandDeptByOrganId(int organId, String standName) {
        List<StandardDeptVO> list = departmentMapper.querystandDeptByOrgId(organId, standName);
        if (list.isEmpty()) {
            BaseResponse.success(null);
        }
        // An empty standard list leaves the loop unused and reaches the final return with an empty
        // list.
        List<StandardDeptResVO> listRes = new ArrayList<>();
        for (StandardDeptVO deptVO : list) {
            StandardDeptResVO resVO = new StandardDeptResVO();
            // copyProperties copies same-named readable and writable properties, which is how
            // standDeptId, read on the next line, gets its value.
            BeanUtils.copyProperties(deptVO, resVO);
            List<DepartmentVO> listDept = departmentMapper.queryDeptByFirstDepId(resVO.getStandDeptId(), organId);
            if (!listDept.isEmpty()) {
                for (DepartmentVO departmentVO : listDept) {
                    // A missing standard record leaves that name unset rather than failing the
                    // whole response.
                    StandardDeptVO fist = departmentMapper.queryStandDeptInfoById(departmentVO.getFirstDeptId());
                    if (fist != null) {
                        departmentVO.setFirstDeptName(fist.getDisplayName());
                    }
                    StandardDeptVO second = departmentMapper.queryStandDeptInfoById(departmentVO.getSecondDeptId());
                    if (second != null) {
                        departmentVO.setSecondDeptName(second.getDisplayName());
                    }
                }
            }
            resVO.setDeptList(listDept);
            listRes.add(resVO);
        }
        return BaseResponse.success(listRes);
    }

    @Override
    public BaseResponse<StandDeptInfoVO> queryStandDeptInfoById(int standDeptId) {
        StandardDeptVO standardDeptVO = departmentMapper.queryStandDeptInfoById(standDeptId);
        StandDeptInfoVO resVo=new StandDeptInfoVO();
        if(standardDeptVO!=null){
            BeanUtils.copyProperties(standardDeptVO,resVo);
        }
        return BaseResponse.success(resVo);
    }

    @Override
    public BaseResponse<List<OrganDeptInfoVO>> listOrganDept(OrganIdReq req) {
        List<OrganDeptInfoVO> list = new ArrayList<>();
        ArrayList<DepartmentStandardVo> departmentStandardVOS = departmentStandardMapper.queryAllStandardDept();
        for (DepartmentStandardVo departmentStandardVO : departmentStandardVOS) {
            OrganDeptInfoVO organDeptInfoVO = new OrganDeptInfoVO();
            // The standard value is stored as text and parsed back to Long two statements later,
            // so it must be numeric.
            organDeptInfoVO.setFirstStandDeptId(departmentStandardVO.getStandard() + "");
            organDeptInfoVO.setFirstStandDeptName(departmentStandardVO.getDeptName());
            organDeptInfoVO.setEnglishName(departmentStandardVO.getEnglishName());
            QueryClassifyDeptDTO queryClassifyDeptDTO = new QueryClassifyDeptDTO();
            // req.getOrganId() must also parse as a Long, or NumberFormatException ends the whole
            // listing.
            queryClassifyDeptDTO.setOrganId(Long.valueOf(req.getOrganId()));
            queryClassifyDeptDTO.setDeptType(req.getDeptType());
            queryClassifyDeptDTO.setFirstStdDeptId(Long.valueOf(organDeptInfoVO.getFirstStandDeptId()));
            List<DepartmentEntity> departmentEntities = departmentMapper.listOrganDept(queryClassifyDeptDTO);
            // When no departments match, departmentEntities stays at the value the new object
            // starts with instead of an empty list.
            if(null != departmentEntities && departmentEntities.size() >0){
                organDeptInfoVO.setDepartmentEntities(departmentEntities);
            }
            list.add(organDeptInfoVO);

        }
        return BaseResponse.success(list);
    }

    @Override
    public BaseResponse<Object> synchronizeHisDeptInfo(SynHisDeptReq synHisDeptReq) {
        DepartmentEntity departmentInfo=departmentMapper.findByOrganIdAndName(String.valueOf( synHisDeptReq.getOrganId()),synHisDeptReq.getDeptName());
        Optional <DepartmentEntity> departmentOpt=Optional.ofNullable(departmentInfo);
        // orElseGet is lazy, so the standard-department lookup and the possible exception happen
        // only when no department was found.
        DepartmentEntity department=departmentOpt.orElseGet(()->{
            StandardDepartmentEntity standardDepartmentEntity= departmentStandardMapper.queryUndividedDept("待划分", (short) 1, (short) 2);
            Optional<StandardDepartmentEntity> standardDeptOpt=Optional.ofNullable(standardDepartmentEntity);
            // Without the placeholder standard department the sync stops with a BusinessException
            // carrying UNDIVIDED_DEPT_NOT_EXIST's message, and nothing is saved.
            StandardDepartmentEntity secondStandardDept=standardDeptOpt.orElseThrow(()->new BusinessException(EHErrorEnum.UNDIVIDED_DEPT_NOT_EXIST.getMsg()) );
            DepartmentEntity departmentEntity=new DepartmentEntity();
            departmentEntity.setDeptName(synHisDeptReq.getDeptName());
            departmentEntity.setOrganId(String.valueOf(synHisDeptReq.getOrganId()));
            departmentEntity.setStatus(1);
            // The found record is treated as the second-level standard department: its own xId
            // becomes the second id and its rel_dept_id becomes the first.
            departmentEntity.setStdFirstDeptId(secondStandardDept.getRel_dept_id());
            // getxId() must be numeric text for Integer.valueOf.
            departmentEntity.setStdSecondDeptId(Integer.valueOf(secondStandardDept.getxId()));
            departmentEntity.setxCreateTime(new Date());
            departmentEntity.setxUpdateTime(new Date());
            departmentEntity.setxVersion(1L);
            departmentEntity.setDoctorCount(0);
            departmentEntity.setIsPopular(0);
            departmentEntity.setDescription("");
            departmentEntity.setxRemark("");
            departmentEntity.setIsInhos(0);
            return departmentEntity;
        });
        department.setDeptCode(synHisDeptReq.getDeptCode());
        departmentMapper.save(department);
        return BaseResponse.success();
    }

    @Override
    public BaseResponse<List<DepartmentEntity>> getHotDepartmentList(Long organId) {
        // The organ id goes through unchanged, with a fixed short flag of 1.
        List<DepartmentEntity> list =departmentMapper.getHotDepartmentList(organId,(short)1);
        return BaseResponse.success(list);
    }

    @Override
    public BaseResponse saveOrganDepartment(OrganDeptReqVo organDeptReqVo) {
        List<BaseOrganDeptVo> baseOrganDept = organDeptReqVo.getBaseOrganDept();
        // Entries without organDeptId are inserts (key true) and the rest are edits (key false).
        // partitioningBy always fills both keys, so neither get below returns null.
        Map<Boolean, List<BaseOrganDeptVo>> operatePart = baseOrganDept.stream().collect(Collectors.partitioningBy(
                deptInfo -> Objects.isNull(deptInfo.getOrganDeptId())));
        // The existing department names are loaded with the literal status string "1,2" and used
        // for clash detection.
        List<DepartmentEntity> deptList = departmentMapper.getDeptListByOrganId(organDeptReqVo.getOrganId(), "1,2");
        // The merge function keeps the later entity when two existing departments share a name,
        // which stops toMap throwing IllegalStateException on a duplicate key.
        Map<String, DepartmentEntity> departmentMap = deptList.stream().collect(Collectors.toMap(DepartmentEntity::getDeptName, Function.identity(), (valFirst, valSecond) -> valSecond));
        List<BaseOrganDeptVo> updateOrganDeptReqVos = operatePart.get(false);
        List<BaseOrganDeptVo> ignoreUpdateDept = new ArrayList<>();
        for (BaseOrganDeptVo updateOrganDept : updateOrganDeptReqVos) {
            DepartmentEntity department = departmentMap.get(updateOrganDept.getOrganDeptName());
            if (Objects.nonNull(department)) {
                // An edit that takes a name owned by a different department fails. Example:
                // "Cardiology" maps to id 5, so an edit with id 7 and that name returns
                // DEPARTMENT_HAVE_EXIST, while the same edit with id 5 and an unchanged code is
                // only skipped.
                if (!Long.valueOf(department.getxId()).equals(updateOrganDept.getOrganDeptId())) {
                    return BaseResponse.error(EHErrorEnum.DEPARTMENT_HAVE_EXIST);
                } else if (Objects.equals(department.getDeptCode(), updateOrganDept.getDeptCode())) {
                    //如果这两个数据都没有变就不做update操作
                    ignoreUpdateDept.add(updateOrganDept);
                }
            }
        }
        // Skipped entries are removed by equals. Edits whose new name matches no existing
        // department were never checked above and still get written.
        ignoreUpdateDept.forEach(updateOrganDeptReqVos::remove);
        List<BaseOrganDeptVo> insertOrganDeptReqVos = operatePart.get(true);
        for (BaseOrganDeptVo insertOrganDept : insertOrganDeptReqVos) {
            DepartmentEntity department = departmentMap.get(insertOrganDept.getOrganDeptName());
            if (Objects.nonNull(department)) {
                return BaseResponse.error(EHErrorEnum.DEPARTMENT_HAVE_EXIST);
            }
        }
        for (BaseOrganDeptVo updateOrganDept : updateOrganDeptReqVos) {
            DepartmentEntity departmentEntity = new DepartmentEntity();
            // Only id, update time, code and name are set, so the selective update leaves every
            // other column as stored.
            departmentEntity.setxId(String.valueOf(updateOrganDept.getOrganDeptId()));
            departmentEntity.setxUpdateTime(new Date());
            departmentEntity.setDeptCode(updateOrganDept.getDeptCode());
            departmentEntity.setDeptName(updateOrganDept.getOrganDeptName());
            departmentMapper.updateByPrimaryKeySelective(departmentEntity);
            // A failure copying the new name into doctor records is logged and swallowed. The
            // department update above stays in place and the loop continues.
            try {
                //更新科室名称  冗余字段同步更新
                DoctorInfoEntity doctorInfoEntity = new DoctorInfoEntity();
                doctorInfoEntity.setHospitalDeptId(Integer.valueOf(departmentEntity.getxId()));
                doctorInfoEntity.setHospitalDeptName(departmentEntity.getDeptName());
                doctorMapper.updateByDeptId(doctorInfoEntity);
            } catch (Exception e) {
                logger.error("同步修改报错:{}", e.getMessage());
            }
        }

        for (BaseOrganDeptVo insertOrganDept : insertOrganDeptReqVos) {
            DepartmentEntity departmentEntity = new DepartmentEntity();
            // Every insert takes the request-level first and second standard ids, not values per
            // entry. intValue narrows a Long outside int range without error.
            departmentEntity.initInsert();
            departmentEntity.setDeptName(insertOrganDept.getOrganDeptName());
            departmentEntity.setDeptCode(insertOrganDept.getDeptCode());
            departmentEntity.setOrganId(String.valueOf(organDeptReqVo.getOrganId()));
            departmentEntity.setStdFirstDeptId(organDeptReqVo.getFirstStdDeptId().intValue());
            departmentEntity.setStdSecondDeptId(organDeptReqVo.getSecondStdDeptId().intValue());
            departmentMapper.insertSelective(departmentEntity);
        }

        return BaseResponse.success();
    }

    @Override
    public BaseResponse getOrganDeptBySecondStdDeptId(Long organId, Long secondStdDeptId) {
        List<BaseOrganDeptVo> deptList = departmentMapper.getOrganDeptBySecondStdDeptId(organId, secondStdDeptId, 1);
        List<Long> organDeptIds = deptList.stream().map(BaseOrganDeptVo::getOrganDeptId).collect(Collectors.toList());
        // With no departments the relation query is skipped and the empty list is returned.
        if (!organDeptIds.isEmpty()) {
            List<ClassifyDeptRelative> classifyDeptRelatives = classifyDeptRelativeMapper.getByDeptIds(organDeptIds);
            // Relation rows are grouped into department id → classification ids. Rows (3,10) and
            // (3,11) give department 3 the list [10, 11], and a department with no rows gets an
            // empty list below instead of null.
            Map<Long, List<Long>> deptGroupClassify = classifyDeptRelatives.stream()
                    .collect(Collectors.groupingBy(ClassifyDeptRelative::getDeptId, Collectors.mapping(ClassifyDeptRelative::getClassifyId, Collectors.toList())));
            for (BaseOrganDeptVo baseOrganDeptVo : deptList) {
                List<Long> classifyIds = deptGroupClassify.get(baseOrganDeptVo.getOrganDeptId());
                if (Objects.nonNull(classifyIds)) {
                    baseOrganDeptVo.setClassifyIds(classifyIds);
                } else {
                    baseOrganDeptVo.setClassifyIds(new ArrayList<>());
                }
            }
        }
        return BaseResponse.success(deptList);
    }

    @Override
    public BaseResponse<List<StdFirstDeptRespVO>> getStdFirstDeptByOrganId(Long organId) {
        // The fixed 1 is passed alongside the organ id as a filter.
        List<StdFirstDeptRespVO> firstDeptByOrganId = departmentMapper.getStdFirstDeptByOrganId(organId, 1);
        return BaseResponse.success(firstDeptByOrganId);
    }

    @Override
    public BaseResponse<String> deleteDeptById(DeptDeleteReqVO reqVO) {
        // The status filter is written into the caller's request object before the count query, so
        // the caller sees the change.
        reqVO.setStatus(1);
        int doctorNumber = departmentMapper.queryDeptAndDoctorByOrganIdAndDeptId(reqVO);
        if (doctorNumber != 0) {
            return BaseResponse.error(EHErrorEnum.CANNOT_BE_DELETED);
        }
        int teamNumber = doctorTeamInfoMapper.selectCountByDeptId(reqVO.getDeptId().toString());
        if (teamNumber != 0) {
            return BaseResponse.error("当前科室下存在医生团队,无法删除");
        }
        DepartmentEntity departmentEntity = new DepartmentEntity();
        // Only id and status are set, so the selective update changes nothing but the status.
        departmentEntity.setxId(String.valueOf(reqVO.getDeptId()));
        // 逻辑删除
        departmentEntity.setStatus(-1);
        departmentMapper.updateByPrimaryKeySelective(departmentEntity);
        return BaseResponse.success();
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public BaseResponse sortOrganDepartment(SortDepartmentVo sortDepartmentVo) {
        Long stdFirstDeptId = sortDepartmentVo.getStdFirstDeptId();
        List<Long> deptIds = sortDepartmentVo.getDeptIds();
        for (int i = 0; i < deptIds.size(); i++) {
            DepartmentEntity department = new DepartmentEntity();
            department.setxId(String.valueOf(deptIds.get(i)));
            // Earlier positions get larger values offset by the first standard id. With
            // stdFirstDeptId 100 and three ids, seq becomes 130, 120 and 110.
            department.setSeq(stdFirstDeptId + (deptIds.size() - i) * 10);
            departmentMapper.updateByPrimaryKeySelective(department);
        }
        return BaseResponse.success();
    }

    @Override
    public BaseResponse saveDepartmentLabel(DepartmentLabelVo departmentLabelVo) {
        DepartmentEntity  departmentEntity=new DepartmentEntity();
        departmentEntity.setxId(String.valueOf(departmentLabelVo.getDeptId()));
        departmentEntity.setLabel(departmentLabelVo.getLabel());
        // Only the label is written. A count of 0 means no row had that id and is reported as
        // SYSYTEM_UNKNOW.
        int update = this.departmentMapper.updateByPrimaryKeySelective(departmentEntity);
        if (update==0){
            return BaseResponse.error(IError.SYSYTEM_UNKNOW);
        }
        return BaseResponse.success();
    }

    @Override
    public BaseResponse<DepartmentEntity> getDepartmentById(Long deptId) {
        // A missing id gives a success response with a null body.
        DepartmentEntity departmentEntity = departmentMapper.selectById(deptId);
        return BaseResponse.success(departmentEntity);
    }

    @Override
    public BaseResponse<StandardDepartmentVo> getDepartmentByName(String deptName) {
        // The lookup is by name against the standard department table, not against organ
        // departments.
        StandardDepartmentVo departmentVo = departmentStandardMapper.queryStandardDepartmentVo(deptName);
        return BaseResponse.success(departmentVo);
    }

    @Override
    public BaseResponse<DepartmentDetailVo> getDepartmentDetail(Long deptId) {
        DepartmentEntity departmentEntity = departmentMapper.selectById(deptId);
        DepartmentDetailVo departmentDetailVo = null;
        if (Objects.nonNull(departmentEntity)) {
            departmentDetailVo = new DepartmentDetailVo();
            BeanUtils.copyProperties(departmentEntity, departmentDetailVo);
            List<Integer> stdDeptIds = new ArrayList<>();
            stdDeptIds.add(departmentEntity.getStdFirstDeptId());
            stdDeptIds.add(departmentEntity.getStdSecondDeptId());
            List<StandardDepartmentEntity> stdDeptEntities = departmentStandardMapper.selectByIds(stdDeptIds);
            // Standard records are keyed by xId parsed to Integer, which matches the Integer
            // getters used for the lookups below. toMap without a merge function throws if two
            // returned records share an id.
            Map<Integer, StandardDepartmentEntity> stdDeptMap = stdDeptEntities.stream().collect(Collectors.toMap(dept -> Integer.valueOf(dept.getxId()), Function.identity()));
            StandardDepartmentEntity firstStdDept = stdDeptMap.get(departmentEntity.getStdFirstDeptId());
            // A standard id with no matching record leaves that name unset.
            if (Objects.nonNull(firstStdDept)) {
                departmentDetailVo.setStdFirstDeptName(firstStdDept.getDisplayName());
            }
            StandardDepartmentEntity secondStdDept = stdDeptMap.get(departmentEntity.getStdSecondDeptId());
            if (Objects.nonNull(secondStdDept)) {
                departmentDetailVo.setStdSecondDeptName(secondStdDept.getDisplayName());
            }

        }
        return BaseResponse.success(departmentDetailVo);
    }

    @Override
    public PageResult<DepartmentRespVO2> findDeptByClassifyReqVO(ClassifyReqVO classifyReqVO) {
        // PageHelper pages only the next query on this thread. Both branches below make their
        // query directly after this call, so either one is paged, while the classification lookups
        // that follow are not.
        PageHelper.startPage(classifyReqVO.getPageNum(), classifyReqVO.getPageSize());
        List<DepartmentRespVO> departmentRespVOList = null;
        String classifyId = classifyReqVO.getClassifyId();
        String organId = classifyReqVO.getOrganId();
        String deptName = classifyReqVO.getDeptName();
        // A non-empty classifyId filters by classification. A null or empty one falls back to
        // organ id plus department name.
        if (classifyId != null && !"".equals(classifyId)) {
            departmentRespVOList = this.departmentMapper.findDeptByClassifyReqVO(classifyReqVO);
        } else {
            departmentRespVOList = this.departmentMapper.findByOrganIdAndDeptName(organId, deptName);
        }
        //设置分类信息
        if (departmentRespVOList != null && departmentRespVOList.size() > 0) {
            for (DepartmentRespVO departmentRespVO : departmentRespVOList) {
                // One classification lookup runs per department on the page, and
                // classifyReqVO.getOrganId() must be numeric text for Long.valueOf.
                List<DeptCustomClassifyVO> deptCustomClassifyVOList = deptCustomClassifyService.findByDeptIdAndOrganId(departmentRespVO.getXId(), Long.valueOf(classifyReqVO.getOrganId()));
                departmentRespVO.setDeptCustomClassifyVOList(deptCustomClassifyVOList);
            }
        }
        // PageInfo reads the page numbers and total from the paged list returned by the mapper.
        // With pageSize 10 and 25 rows, page 2 has 10 items and pages is 3.
        PageInfo<DepartmentRespVO> pageInfo = new PageInfo<>(departmentRespVOList);
        List<DepartmentRespVO> pageInfoList = pageInfo.getList();
        List<DepartmentRespVO2> departmentRespVO2List = new ArrayList<>();
        if (pageInfoList != null && pageInfoList.size() > 0) {
            for (DepartmentRespVO departmentRespVO : pageInfoList) {
                DepartmentRespVO2 departmentRespVO2 = new DepartmentRespVO2();
                departmentRespVO2.setOrganDeptId(departmentRespVO.getXId());
                departmentRespVO2.setOrganDeptName(departmentRespVO.getDeptName());
                departmentRespVO2.setEnglishName(departmentRespVO.getEnglishName());
                departmentRespVO2.setDeptCode(departmentRespVO.getDeptCode());
                List<DeptCustomClassifyVO> deptCustomClassifyVOList = departmentRespVO.getDeptCustomClassifyVOList();
                // Departments without classifications keep classifyIds unset rather than an empty
                // list.
                if (deptCustomClassifyVOList != null && deptCustomClassifyVOList.size() > 0) {
                    List<Long> classifyIds = new ArrayList<>();
                    for (DeptCustomClassifyVO deptCustomClassifyVO : deptCustomClassifyVOList) {
                        classifyIds.add(deptCustomClassifyVO.getId());
                    }
                    departmentRespVO2.setClassifyIds(classifyIds);
                }
                departmentRespVO2List.add(departmentRespVO2);
            }
        }

        PageResult<DepartmentRespVO2> pageResult = new PageResult<>();
        pageResult.setPageNum(pageInfo.getPageNum());
        pageResult.setPageSize(pageInfo.getPageSize());
        Long total = pageInfo.getTotal();
        // The long total is narrowed to int for PageResult.
        pageResult.setTotal(total.intValue());
        pageResult.setTotalPages(pageInfo.getPages());
        pageResult.setContent(departmentRespVO2List);
        return pageResult;
    }

    @Override
    public List<DepartmentRespVO> findDeptWebPageBoxList(DeptWebPageBoxReqVO deptWebPageBoxReqVO) {
        List<DepartmentRespVO> departmentRespVOList = null;
        String classifyId = deptWebPageBoxReqVO.getClassifyId();
        String organId = deptWebPageBoxReqVO.getOrganId();
        String deptName = deptWebPageBoxReqVO.getDeptName();
        if (classifyId != null && !"".equals(classifyId)) {
            ClassifyReqVO classifyReqVO = new ClassifyReqVO();
            // Same-named properties, including classifyId and organId, carry over into the request
            // the classification query expects.
            BeanUtils.copyProperties(deptWebPageBoxReqVO, classifyReqVO);
            departmentRespVOList = this.departmentMapper.findDeptByClassifyReqVO(classifyReqVO);
        } else {
            departmentRespVOList = this.departmentMapper.findByOrganIdAndDeptName(organId, deptName);
        }
        return departmentRespVOList;
    }

    @Override
    @Transactional
    public BaseResponse updateDept(UpdateDeptReqVO updateDeptReqVO) {
        DepartmentEntity departmentEntityDb = this.departmentMapper.findByOrganIdAndNameAndId(updateDeptReqVO.getOrganId(), updateDeptReqVO.getDeptName(), updateDeptReqVO.getXId());
        // A row found by this organ, name and id query is treated as a clash and stops the edit
        // before any write.
        if (null != departmentEntityDb) {
            return BaseResponse.error(EHErrorEnum.DEPARTMENT_HAVE_EXIST);
        }
        DepartmentEntity departmentEntity = new DepartmentEntity();
        // copyProperties copies only same-named properties, so the xId used for the update and for
        // the name sync comes from the request's property of the same name.
        BeanUtils.copyProperties(updateDeptReqVO, departmentEntity);
        this.departmentMapper.updateByPrimaryKeySelective(departmentEntity);

        // 更新冗余字段
        updateRedundanceDeptName(departmentEntity.getxId(), departmentEntity.getDeptName());

        // 执行删除科室下分类信息
        this.classifyDeptRelativeMapper.deleteDeptClassify(Long.valueOf(updateDeptReqVO.getXId()));
        // 将新的关联信息插入
        List<Long> classifyIdList = updateDeptReqVO.getClassifyIdList();
        // The delete above has already run, so a null or empty list leaves the department with no
        // classifications.
        if (classifyIdList != null && classifyIdList.size() > 0) {
            for (Long classifyId : classifyIdList) {
                ClassifyDeptRelative classifyDeptRelative = new ClassifyDeptRelative();
                classifyDeptRelative.setClassifyId(classifyId);
                classifyDeptRelative.setDeptId(Long.valueOf(updateDeptReqVO.getXId()));
                this.classifyDeptRelativeMapper.insertSelective(classifyDeptRelative);
            }
        }
        return BaseResponse.success();
    }

    private void updateRedundanceDeptName(String deptId, String deptName) {
        // 更新doctor_audit
        this.departmentMapper.updateDoctorAuditDeptName(deptId, deptName);
        // 更新doctor_info
        this.departmentMapper.updateDoctorInfoDeptName(deptId, deptName);
        // 更新doctor_user
        this.departmentMapper.updateDoctorUserDeptName(deptId, deptName);
        // 更新doctor_workplaces_info
        this.departmentMapper.updateDoctorWorkplacesInfoDeptName(deptId, deptName);
    }

    private void executeDeptClassify(Long organDeptId, List<Long> classifyIds) {
        // Replaces a department's classification links: the delete runs first so the inserts below
        // become the whole set. classifyIds must not be null, and an empty list removes every
        // link.
        this.classifyDeptRelativeMapper.deleteDeptClassify(organDeptId);
        // 将新的关联信息插入
        for (Long classifyId : classifyIds) {
            ClassifyDeptRelative classifyDeptRelative = new ClassifyDeptRelative();
            classifyDeptRelative.setClassifyId(classifyId);
            classifyDeptRelative.setDeptId(organDeptId);
            this.classifyDeptRelativeMapper.insertSelective(classifyDeptRelative);
        }
    }

    @Override
    @Transactional
    public BaseResponse saveOrganDepartment(OrganDeptSaveReqVo organDeptReq) {
        //查看organDeptName是否存在
        QueryDeptIdDTO queryParam = new QueryDeptIdDTO();
        queryParam.setOrganId(String.valueOf(organDeptReq.getOrganId()));
        queryParam.setDeptName(organDeptReq.getOrganDeptName());
        String organDeptId = this.departmentMapper.queryIdByNameAndOrganId(queryParam);
        DepartmentEntity department = new DepartmentEntity();
        // 不进行编辑，新增操作
        if (Objects.isNull(organDeptId) && Objects.isNull(organDeptReq.getOrganDeptId())) {
            department.initInsert();
            department.setDeptCode(organDeptReq.getDeptCode());
            department.setDeptName(organDeptReq.getOrganDeptName());
            department.setEnglishName(organDeptReq.getEnglishName());
            department.setOrganId(String.valueOf(organDeptReq.getOrganId()));
            // toIntExact throws ArithmeticException rather than wrapping when a standard id
            // exceeds int range.
            department.setStdFirstDeptId(Math.toIntExact(organDeptReq.getFirstStdDeptId()));
            department.setStdSecondDeptId(Math.toIntExact(organDeptReq.getSecondStdDeptId()));
            this.departmentMapper.save(department);
            // 执行分类关联
            executeDeptClassify(Long.valueOf(department.getxId()), organDeptReq.getClassifyIds());
            return BaseResponse.success();
        }
        //进行Id对比，判断是不是当前编辑的id
        if (Objects.isNull(organDeptId) || Long.valueOf(organDeptId).equals(organDeptReq.getOrganDeptId())) {
            department.setDeptCode(organDeptReq.getDeptCode());
            department.setDeptName(organDeptReq.getOrganDeptName());
            department.setEnglishName(organDeptReq.getEnglishName());
            department.setxId(String.valueOf(organDeptReq.getOrganDeptId()));
            this.departmentMapper.save(department);
            // 执行分类关联
            executeDeptClassify(Long.valueOf(department.getxId()), organDeptReq.getClassifyIds());
            return BaseResponse.success();
        }
        return BaseResponse.error(EHErrorEnum.DEPARTMENT_HAVE_EXIST);
    }

    @Override
    public BaseResponse<List<FetchAdvisoryDeptRes>> getByClassifyCode(String classifyCode, Long organId) {
        DeptClassifyParam deptClassify = new DeptClassifyParam();
        deptClassify.setClassifyCode(classifyCode);
        deptClassify.setOrganId(String.valueOf(organId));
        deptClassify.setStatus(1);

        List<DepartmentEntity> deptList = this.departmentMapper.getOrganDeptByClassifyCode(deptClassify);
        List<FetchAdvisoryDeptRes> responseList = deptList.stream().map(item -> {
            FetchAdvisoryDeptRes deptRes = new FetchAdvisoryDeptRes();
            deptRes.setDeptCode(item.getDeptCode());
            deptRes.setDeptId(item.getxId());
            deptRes.setDeptName(item.getDeptName());
            deptRes.setEnglishName(item.getEnglishName());
            return deptRes;
        }).collect(Collectors.toList());
        return BaseResponse.success(responseList);
    }

    @Override
    public BaseResponse<List<StandardDeptResVO>> getOrganDeptByClassifyCode(String classifyCode, String deptName, Long organId) {
        List<StandardDeptResVO> resultList = new ArrayList<>();
        DeptClassifyParam deptClassify = new DeptClassifyParam();
        deptClassify.setClassifyCode(classifyCode);
        deptClassify.setOrganId(String.valueOf(organId));
        deptClassify.setStatus(1);
        deptClassify.setDeptName(deptName);
        List<DepartmentEntity> deptList = this.departmentMapper.getOrganDeptByClassifyCode(deptClassify);
        List<DepartmentVO> departmentList = convertDepartmentModel(deptList);
        //筛选一级科室
        List<Integer> stdFirstDeptIds = deptList.stream().map(DepartmentEntity::getStdFirstDeptId).collect(Collectors.toList());
        // No departments means no standard lookup and an empty success list.
        if (stdFirstDeptIds.isEmpty()) {
            return BaseResponse.success(resultList);
        }
        // The id list may repeat the same first standard id once per department, and it is passed
        // as is.
        List<StandardDepartmentEntity> stdDeptList = this.departmentStandardMapper.selectByIds(stdFirstDeptIds);
        // Groups by the first standard id copied from stdFirstDeptId, the same key used in the
        // lookup below.
        Map<Integer, List<DepartmentVO>> deptMap = departmentList.stream().collect(Collectors.groupingBy(DepartmentVO::getFirstDeptId));
        for (StandardDepartmentEntity stdDeptInfo : stdDeptList) {
            StandardDeptResVO organDeptInfoVO = new StandardDeptResVO();
            organDeptInfoVO.setDisplayName(stdDeptInfo.getDisplayName());
            organDeptInfoVO.setEnglishName(stdDeptInfo.getEnglishName());
            // The standard record's xId must be numeric text, both for the view id and for the map
            // key.
            organDeptInfoVO.setStandDeptId(Integer.valueOf(stdDeptInfo.getxId()));
            List<DepartmentVO> departmentVOS = deptMap.get(Integer.valueOf(stdDeptInfo.getxId()));
            organDeptInfoVO.setDeptList(departmentVOS);
            resultList.add(organDeptInfoVO);
        }
        return BaseResponse.success(resultList);
    }

    @Override
    public BaseResponse<List<DepartmentRespVO>> getOrganDeptByOrganIdAndDeptName(String organId, String deptName) {
        // No paging and no classifications, unlike the classify-based lookups.
        List<DepartmentRespVO> departmentRespVOList = this.departmentMapper.findByOrganIdAndDeptName(organId, deptName);
        return BaseResponse.success(departmentRespVOList);
    }

    @Override
    public BaseResponse<StandardDepartmentEntity> getByOrganIdAndHosDeptId(GetStandDeptVo getStandDeptVo) {
        // Finds the standard department linked to a hospital department of the organ. A miss
        // returns an error message instead of a null body.
        StandardDepartmentEntity standardDepartmentEntity = this.departmentStandardMapper.selectByOrganIdAndHosDeptId(getStandDeptVo);
        if (Objects.isNull(standardDepartmentEntity)) {
            return BaseResponse.error("要查询的科室不存在");
        }
        return BaseResponse.success(standardDepartmentEntity);
    }

    /**
     * 科室模型转换
     */
    private List<DepartmentVO> convertDepartmentModel(List<DepartmentEntity> deptList) {
        // Department and organ ids are parsed from strings to Integer, so either one being
        // non-numeric throws and fails the whole conversion.
        return deptList.stream().map(dept -> {
            DepartmentVO departmentVO = new DepartmentVO();
            departmentVO.setDeptCode(dept.getDeptCode());
            departmentVO.setDeptId(Integer.valueOf(dept.getxId()));
            departmentVO.setDeptName(dept.getDeptName());
            departmentVO.setDescription(dept.getDescription());
            departmentVO.setEnglishName(dept.getEnglishName());
            departmentVO.setFirstDeptId(dept.getStdFirstDeptId());
            departmentVO.setSecondDeptId(dept.getStdSecondDeptId());
            departmentVO.setIsInhos(dept.getIsInhos());
            departmentVO.setIsPopular(dept.getIsPopular());
            departmentVO.setStatus(dept.getStatus());
            departmentVO.setOrganId(Integer.valueOf(dept.getOrganId()));
            return departmentVO;
        }).collect(Collectors.toList());
    }
}
