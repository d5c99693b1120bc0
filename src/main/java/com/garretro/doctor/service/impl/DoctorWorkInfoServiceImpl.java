/*
 * Reads and changes the records that say which services a doctor has in each department of a
 * hospital. Most calls first resolve the doctor's practice record from an organ id and a doctor
 * id, then read or write three kinds of row: the per-department rows of that record, the doctor's
 * service rows (one per department row and service code), and the access rows keyed by practice
 * record and hospital service. Opening or closing a service needs the hospital-level service row
 * first, because its id links the access rows and the service rows. The batch setters build a
 * DocServiceSetParam, write the rows, and pass the same param to a DocServiceHandler chosen by
 * service code for synchronisation. In this code, status 1 marks an open row and -1 a closed one.
 */
package com.garretro.doctor.service.impl;

import com.alibaba.fastjson.JSON;
import com.elrivia.basedata.api.bo.doc_service.JKGLServiceBo;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.elrivia.basedata.api.utils.ValidateResult;
import com.elrivia.basedata.api.vo.BusinessDoctorListReqVo;
import com.elrivia.basedata.api.vo.BusinessDoctorPageReqVo;
import com.elrivia.basedata.api.vo.DoctorAlipayUploadRespVO;
import com.elrivia.basedata.api.vo.DepartmentStandardVo;
import com.elrivia.basedata.api.vo.DoctorBasicRespVO;
import com.elrivia.basedata.api.vo.DoctorBusinessListReqVo;
import com.elrivia.basedata.api.vo.ServiceCheckReqVo;
import com.garretro.api.pojo.base.entity.BaseEntity;
import com.garretro.api.pojo.base.entity.DepartmentEntity;
import com.garretro.api.pojo.base.entity.OrganWorkingServiceEntity;
import com.garretro.api.pojo.base.vo.doctor.DoctorBasicInfoVo;
import com.garretro.api.pojo.base.vo.doctor.WorkServiceInfoVo;
import com.garretro.doctor.enums.DoctorTypeEnum;
import com.garretro.doctor.enums.EHErrorEnum;
import com.garretro.doctor.enums.ServiceCodeEnum;
import com.garretro.doctor.factory.DocServiceFactory;
import com.garretro.doctor.handler.DocServiceHandler;
import com.garretro.doctor.mapper.DepartmentMapper;
import com.garretro.doctor.mapper.DepartmentStandardMapper;
import com.garretro.doctor.mapper.DictionaryMapper;
import com.garretro.doctor.mapper.DocDoctorServiceAccessMapper;
import com.garretro.doctor.mapper.DocDoctorWorkingServiceMapper;
import com.garretro.doctor.mapper.DocDoctorWorkplacesInfoMapper;
import com.garretro.doctor.mapper.DocDoctorWorkplacesMapper;
import com.garretro.doctor.mapper.DoctorMapper;
import com.garretro.doctor.mapper.DoctorWorkInfoMapper;
import com.garretro.doctor.mapper.DoctorWorkplacesMapper;
import com.garretro.doctor.mapper.OrganWorkingServiceMapper;
import com.garretro.doctor.mapper.OrganizationMapper;
import com.garretro.doctor.pojo.dto.ServiceAuthStatusDTO;
import com.garretro.doctor.pojo.entity.DictionaryEntity;
import com.garretro.doctor.pojo.entity.DocDoctorServiceAccessEntity;
import com.garretro.doctor.pojo.entity.DocDoctorWorkingServiceEntity;
import com.garretro.doctor.pojo.entity.DocDoctorWorkplacesEntity;
import com.garretro.doctor.pojo.entity.DocDoctorWorkplacesInfo;
import com.garretro.doctor.pojo.entity.DocServiceStatusParam;
import com.garretro.doctor.pojo.entity.DoctorInfoEntity;
import com.garretro.doctor.pojo.entity.DoctorWorkEntity;
import com.garretro.doctor.pojo.entity.DoctorWorkInfoEntity;
import com.garretro.doctor.pojo.entity.OrganizationEntity;
import com.garretro.doctor.pojo.vo.BatchSetDocServiceReqVO;
import com.garretro.doctor.pojo.vo.BatchSetDoctorServiceInfoReq;
import com.garretro.doctor.pojo.vo.DocServiceSetParam;
import com.garretro.doctor.pojo.vo.DocWorkServiceVo;
import com.garretro.doctor.pojo.vo.DoctorServiceReq;
import com.garretro.doctor.pojo.vo.DoctorWorkInfoVo;
import com.garretro.doctor.pojo.vo.EnterGroupVO;
import com.garretro.doctor.pojo.vo.ServiceConfigRes;
import com.garretro.doctor.pojo.vo.ServiceSwitchReq;
import com.garretro.doctor.service.DoctorWorkInfoService;
import com.garretro.doctor.service.DoctorWorkService;
import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring service whose only state is the injected mappers and services. The synchronized
 * setDocReExaminationServiceInfo is the only member that takes a lock on this instance.
 */
@Service
public class DoctorWorkInfoServiceImpl implements DoctorWorkInfoService {

    private static final Logger log = LoggerFactory.getLogger(DoctorWorkInfoServiceImpl.class);

    @Autowired
    private DoctorWorkInfoMapper doctorWorkInfoMapper;

    @Autowired
    private DoctorWorkplacesMapper doctorWorkplacesMapper;

    @Autowired
    private DoctorMapper doctorMapper;

    @Autowired
    private OrganizationMapper organizationMapper;

    @Autowired
    private DocDoctorWorkplacesInfoMapper docDoctorWorkplacesInfoMapper;

    @Autowired
    private DoctorWorkService doctorWorkService;

    @Autowired
    private OrganWorkingServiceMapper organWorkingServiceMapper;

    @Autowired
    private DocDoctorServiceAccessMapper docDoctorServiceAccessMapper;

    @Autowired
    private DocDoctorWorkingServiceMapper docDoctorWorkServiceMapper;

    @Autowired
    private DepartmentMapper departmentMapper;

    @Autowired
    private DocServiceFactory docServiceFactory;

    @Autowired
    private DictionaryMapper dictionaryMapper;

    @Autowired
    private DepartmentStandardMapper departmentStandardMapper;

    @Autowired
    private DocDoctorWorkplacesMapper docDoctorWorkplacesMapper;

    /**
     * Shared log template used to print the resolved practice record.
     */
    private static final String DOCTOR_MESSAGE = "医生的执业信息：{}";

    /**
     * Finds the department row with status 1 for a practice id and department, then adds organ,
     * doctor, name and profession details. Returns null when no such row exists. When the linked
     * practice record is missing, the copied row comes back without organ or doctor fields.
     * MyBatis-Plus selectOne raises an error if several rows match the three conditions.
     */
    @Override
    public DoctorWorkInfoVo getDoctorWorkInfo(Long doctorWorkId, Long deptId) {
        QueryWrapper<DoctorWorkInfoEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("doctor_workplaces", doctorWorkId);
        queryWrapper.eq("dept_id", deptId);
        queryWrapper.eq("status",1);
        DoctorWorkInfoEntity doctorWorkInfoEntity = doctorWorkInfoMapper.selectOne(queryWrapper);
        log.info("查询医生职业点信息数据:{}",JSON.toJSONString(doctorWorkInfoEntity));

        DoctorWorkInfoVo doctorWorkInfoVo = null;
        if (Objects.nonNull(doctorWorkInfoEntity)) {
            doctorWorkInfoVo = new DoctorWorkInfoVo();
            // copyProperties fills the same-named fields first, so the setters below overwrite
            // anything it copied.
            BeanUtils.copyProperties(doctorWorkInfoEntity, doctorWorkInfoVo);
            // Follows the row's own doctorWorkId to the practice record, which is the source of
            // the organ id and the doctor id.
            DoctorWorkEntity doctorWorkEntity = doctorWorkplacesMapper.selectById(doctorWorkInfoEntity.getDoctorWorkId());
            log.info("查询医生职业点数据:{}",JSON.toJSONString(doctorWorkEntity));
            if (Objects.nonNull(doctorWorkEntity)) {
                DoctorInfoEntity doctorInfoEntity = doctorMapper.selectById(doctorWorkEntity.getDoctorId());
                log.info("查询医生基本信息数据:{}",JSON.toJSONString(doctorInfoEntity));
                OrganizationEntity organization = organizationMapper.selectById(doctorWorkEntity.getOrganId());
                log.info("查询医院基本信息数据:{}",JSON.toJSONString(organization));
                doctorWorkInfoVo.setOrganId(doctorWorkEntity.getOrganId());
                doctorWorkInfoVo.setDoctorId(doctorWorkEntity.getDoctorId());
                if (Objects.nonNull(doctorInfoEntity)) {
                    doctorWorkInfoVo.setDoctorName(doctorInfoEntity.getName());
                    doctorWorkInfoVo.setProfession(doctorInfoEntity.getProfession());
                    doctorWorkInfoVo.setProfessionCode(doctorInfoEntity.getProfessionCode());
                }
                // An empty string, not null, stands in when the organization row is missing. The
                // doctor fields simply stay unset when the doctor row is missing.
                doctorWorkInfoVo.setOrganName(Objects.nonNull(organization) ? organization.getOrganName() : "");
            }

        }

        return doctorWorkInfoVo;
    }

    /**
     * Same enrichment as the other overload, but the practice record is resolved first from organ
     * and doctor, so no second practice lookup is needed. Returns null when either the practice
     * record or the department row with status 1 is missing.
     */
    @Override
    public DoctorWorkInfoVo getDoctorWorkInfo(Long organId, Long doctorId, Long deptId){
        DoctorWorkEntity doctorWorkEntity = doctorWorkService.getDoctorWork(organId,doctorId);
        DoctorWorkInfoVo doctorWorkInfoVo = null;
        if(Objects.nonNull(doctorWorkEntity)){
            QueryWrapper<DoctorWorkInfoEntity> queryWrapper = new QueryWrapper<>();
            queryWrapper.eq("doctor_workplaces",doctorWorkEntity.getDoctorWorkId());
            queryWrapper.eq("dept_id",deptId);
            queryWrapper.eq("status",1);
            DoctorWorkInfoEntity doctorWorkInfoEntity = doctorWorkInfoMapper.selectOne(queryWrapper);
            log.info("查询医生职业点信息数据:{}",JSON.toJSONString(doctorWorkInfoEntity));
            if (Objects.nonNull(doctorWorkInfoEntity)) {
                doctorWorkInfoVo = new DoctorWorkInfoVo();
                BeanUtils.copyProperties(doctorWorkInfoEntity, doctorWorkInfoVo);
                DoctorInfoEntity doctorInfoEntity = doctorMapper.selectById(doctorWorkEntity.getDoctorId());
                log.info("查询医生基本信息数据:{}",JSON.toJSONString(doctorInfoEntity));
                OrganizationEntity organization = organizationMapper.selectById(doctorWorkEntity.getOrganId());
                log.info("查询医院基本信息数据:{}",JSON.toJSONString(organization));
                doctorWorkInfoVo.setOrganId(doctorWorkEntity.getOrganId());
                doctorWorkInfoVo.setDoctorId(doctorWorkEntity.getDoctorId());
                if (Objects.nonNull(doctorInfoEntity)) {
                    doctorWorkInfoVo.setDoctorName(doctorInfoEntity.getName());
                    doctorWorkInfoVo.setProfession(doctorInfoEntity.getProfession());
                    doctorWorkInfoVo.setProfessionCode(doctorInfoEntity.getProfessionCode());
                }
                doctorWorkInfoVo.setOrganName(Objects.nonNull(organization) ? organization.getOrganName() : "");
            }
            return doctorWorkInfoVo;
        }
        return doctorWorkInfoVo;
    }

    /**
     * Admin-side switch for one doctor, one service code and a list of departments. Each check
     * returns an error before any write: the hospital service, then the practice record, then the
     * level rule, then the department match. After that, the access row and the service rows are
     * written inside one transaction. A RuntimeException in either write undoes both.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    @SuppressWarnings("unchecked")
    public BaseResponse<Object> openManageDoctorService(ServiceSwitchReq serviceSwitchReq) {
        log.info("管理端开通服务的入参：{}",JSON.toJSONString(serviceSwitchReq));

        // The status argument "1" limits the lookup to an open hospital service. The returned xId
        // is the link used for every row written below.
        OrganWorkingServiceEntity organWorkingServiceEntity = organWorkingServiceMapper
                .getServiceByOrganId(serviceSwitchReq.getOrganId(), serviceSwitchReq.getServiceCode(),String.valueOf(1));
        if(Objects.isNull(organWorkingServiceEntity)){
            return BaseResponse.error("无该医院的服务信息，请先开通医院服务");
        }
        log.info("该医院的服务信息：{}",JSON.toJSONString(organWorkingServiceEntity));

        DoctorWorkEntity doctorWorkEntity = doctorWorkService
                .getDoctorWork(serviceSwitchReq.getOrganId(), serviceSwitchReq.getDoctorId());
        log.info("该医生执业信息：{}",JSON.toJSONString(doctorWorkEntity));
        if (Objects.isNull(doctorWorkEntity)) {
            return BaseResponse.error("医生执业信息不存在,请联系管理员处理");
        }

        /*
        校验医生级别和开通服务是否匹配
         */
        if(!checkServiceWithExpert(serviceSwitchReq)){
            return BaseResponse.error(EHErrorEnum.SERVICE_WITH_WRONG_LEVEL);
        }

        // Compares the number of matched department rows with the raw request list. For a request
        // of [5,7] where the doctor has only department 5, the sizes are 1 and 2, so the call
        // fails. A repeated id such as [5,5] also fails, because distinct leaves one match against
        // two entries.
        List<Long> docWorkInfoIds = filterOperateDocDept(serviceSwitchReq, doctorWorkEntity);
        if(docWorkInfoIds.size() != serviceSwitchReq.getDeptId().size()){
            return BaseResponse.error("开通服务的科室信息有误,请核对后再次操作");
        }

        // The access row gets the request status whether opening or closing. openDoctorAppService
        // later reads this row before it allows an open.
        updateDoctorManageAuth(serviceSwitchReq.getStatus(), organWorkingServiceEntity.getxId(), doctorWorkEntity.getDoctorWorkId());

        updateDoctorWorkService(serviceSwitchReq, organWorkingServiceEntity.getxId(), doctorWorkEntity.getDoctorWorkId(), docWorkInfoIds);
        return BaseResponse.success();
    }

    /**
     * 校验医生级别
     */
    private boolean checkServiceWithExpert(ServiceSwitchReq serviceSwitchReq){
        // Only opening (status 1) of the YCSPHZ or YCTWHZ codes is restricted. Closing them, and
        // any other code, returns true without reading the doctor.
        String serviceCode = serviceSwitchReq.getServiceCode();
        if(1 == serviceSwitchReq.getStatus() &&
                (ServiceCodeEnum.YCSPHZ.getServiceCode().equals(serviceCode) || ServiceCodeEnum.YCTWHZ.getServiceCode().equals(serviceCode))){
            DoctorInfoEntity doctorInfoEntity = doctorMapper.selectById(serviceSwitchReq.getDoctorId());
            // Passes only when the doctor's type code equals the expert type code from
            // DoctorTypeEnum.
            return doctorInfoEntity.getDoctorType().intValue() == DoctorTypeEnum.EXPERT_DOCTOR.getTypeCode();
        }
        return Boolean.TRUE;
    }
    /**
     * 更新医生数据权限
     */
    private void updateDoctorManageAuth(int status,String workingServiceId,Long doctorWorkId){
        // Works as an upsert keyed by the practice id and the hospital service id, both passed as
        // strings. With no row it inserts one carrying the status and both timestamps. Otherwise
        // it changes only the status and the update time of the existing row.
        DocDoctorServiceAccessEntity serviceAccess = docDoctorServiceAccessMapper.getByWorkIdAndServiceId(String.valueOf(doctorWorkId),
                String.valueOf(workingServiceId));
        log.info("查询医生服务操作权限结果{}",JSON.toJSONString(serviceAccess));
        if (null == serviceAccess) {
            DocDoctorServiceAccessEntity docDoctorServiceAccessEntity = new DocDoctorServiceAccessEntity();
            docDoctorServiceAccessEntity.setWorkingService(Long.valueOf(workingServiceId));
            docDoctorServiceAccessEntity.setxCreateTime(new Date());
            docDoctorServiceAccessEntity.setxUpdateTime(new Date());
            docDoctorServiceAccessEntity.setDoctorWorkId(doctorWorkId);
            docDoctorServiceAccessEntity.setStatus(status);
            docDoctorServiceAccessMapper.insertSelective(docDoctorServiceAccessEntity);
            log.info("新插入的权限数据为：{}", JSON.toJSONString(docDoctorServiceAccessEntity));
        } else {
            serviceAccess.setStatus(status);
            serviceAccess.setxUpdateTime(new Date());
            log.info("更新数据权限数据为:{}", JSON.toJSONString(serviceAccess));
            docDoctorServiceAccessMapper.updateByPrimaryKeySelective(serviceAccess);
        }
    }
    /**
     * 开通服务及服务配置信息
     */
    private void updateDoctorWorkService(ServiceSwitchReq serviceSwitchReq,String workingServiceId,Long doctorWorkId,List<Long> docWorkInfoIds){
        log.info("设置医生服务信息入参：{},医院服务信息id：{},医生坐诊点信息id：{}",JSON.toJSONString(serviceSwitchReq),workingServiceId,docWorkInfoIds);
        // Reconciles the doctor's service rows for this code with the requested department rows,
        // reading rows of both statuses. Rows outside the request are deleted, rows inside are
        // updated, and requested department rows with no row are inserted. Example: existing rows
        // for department rows {10,11} and a request of {11,12} delete 10, update 11 and insert 12.
        List<DocDoctorWorkingServiceEntity> docSingletonServiceList = docDoctorWorkServiceMapper.
                getByDoctorWorkIdAndServiceCode(Collections.singletonList(doctorWorkId),serviceSwitchReq.getServiceCode(),"1,-1");
        log.info("查询医生单个服务的配置集合信息:{}",JSON.toJSONString(docSingletonServiceList));
        List<Long> invalidDataIds = docSingletonServiceList.stream().filter(item -> !docWorkInfoIds.contains(item.getDoctorWorkInfoId()))
                .map(DocDoctorWorkingServiceEntity::getxId).collect(Collectors.toList());
        log.info("过滤出失效的服务配置信息主键集合:{}",JSON.toJSONString(invalidDataIds));
        List<DocDoctorWorkingServiceEntity> updateSingletonServiceList = docSingletonServiceList.stream()
                .filter(item -> docWorkInfoIds.contains(item.getDoctorWorkInfoId())).collect(Collectors.toList());
        log.info("过滤出更新操作服务配置信息集合:{}",JSON.toJSONString(updateSingletonServiceList));
        List<Long> updatedDataIds = updateSingletonServiceList.stream().map(DocDoctorWorkingServiceEntity::getxId).collect(Collectors.toList());
        log.info("取出更新服务配置信息的主键集合:{}",JSON.toJSONString(updatedDataIds));
        List<Long> updateDocWorkIds = updateSingletonServiceList.stream().map(DocDoctorWorkingServiceEntity::getDoctorWorkInfoId).collect(Collectors.toList());
        log.info("取出更新操作的[职业信息]主键:{}",JSON.toJSONString(updateDocWorkIds));
        // removeAll changes the caller's list in place, leaving only the ids that need a new row.
        // Both callers pass the list built by filterOperateDocDept and do not use it afterwards.
        docWorkInfoIds.removeAll(updateDocWorkIds);
        log.info("得到新增操作的[职业信息]主键:{}",JSON.toJSONString(docWorkInfoIds));
        for (Long invalidDataId : invalidDataIds) {
            docDoctorWorkServiceMapper.deleteByPrimaryKey(invalidDataId);
        }

        // Each update object carries only the id, remark, status, config and update time. Service
        // code and links are not set on it.
        for (Long updatedDataId : updatedDataIds) {
            DocDoctorWorkingServiceEntity docWorkingService = new DocDoctorWorkingServiceEntity();
            docWorkingService.setxRemark(serviceSwitchReq.getRemark());
            docWorkingService.setStatus(serviceSwitchReq.getStatus());
            docWorkingService.setConfig(serviceSwitchReq.getServiceConfig());
            docWorkingService.setxUpdateTime(new Date());
            docWorkingService.setxId(updatedDataId);
            log.info("更新医生服务信息:{},",JSON.toJSONString(docWorkingService));
            docDoctorWorkServiceMapper.updateByPrimaryKey(docWorkingService);
        }

        // New rows take the hospital service id parsed with Long.valueOf. A non-numeric id throws
        // NumberFormatException, which rolls back the transaction.
        for (Long docWorkInfoId : docWorkInfoIds) {
            DocDoctorWorkingServiceEntity docWorkService = new DocDoctorWorkingServiceEntity();
            docWorkService.setWorkingService(Long.valueOf(workingServiceId));
            docWorkService.setxRemark(serviceSwitchReq.getRemark());
            docWorkService.setStatus(serviceSwitchReq.getStatus());
            docWorkService.setConfig(serviceSwitchReq.getServiceConfig());
            docWorkService.setServiceCode(serviceSwitchReq.getServiceCode());
            docWorkService.setDoctorWorkInfoId(docWorkInfoId);
            docWorkService.setDoctorWorkId(doctorWorkId);
            docWorkService.setxCreateTime(new Date());
            docWorkService.setxUpdateTime(new Date());
            log.info("添加医生服务信息:{},",JSON.toJSONString(docWorkService));
            docDoctorWorkServiceMapper.insertSelect(docWorkService);

        }
    }

    /**
     * Doctor-side switch. It follows the same steps as openManageDoctorService without the level
     * check, and it never writes the access row. Opening instead requires an access row with
     * status 1, which only the admin path sets. Closing skips that check.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    @SuppressWarnings("unchecked")
    public BaseResponse openDoctorAppService(ServiceSwitchReq serviceSwitchReq) {
        log.info("管理端开通服务的入参：{}",JSON.toJSONString(serviceSwitchReq));

        OrganWorkingServiceEntity organWorkingServiceEntity = organWorkingServiceMapper
                .getServiceByOrganId(serviceSwitchReq.getOrganId(), serviceSwitchReq.getServiceCode(), String.valueOf(1));
        if(Objects.isNull(organWorkingServiceEntity)){
            return BaseResponse.error("无该医院的服务信息，请先开通医院服务");
        }
        log.info("该医院的服务信息：{}",JSON.toJSONString(organWorkingServiceEntity));

        DoctorWorkEntity doctorWorkEntity = doctorWorkService
                .getDoctorWork(serviceSwitchReq.getOrganId(), serviceSwitchReq.getDoctorId());
        log.info("该医生的执业信息：{}",JSON.toJSONString(doctorWorkEntity));
        if (Objects.isNull(doctorWorkEntity)) {
            return BaseResponse.error("医生执业信息不存在,请联系管理员处理");
        }

        if (serviceSwitchReq.getStatus() == 1) {
            DocDoctorServiceAccessEntity serviceAccess = docDoctorServiceAccessMapper.getByWorkIdAndServiceId(String.valueOf(doctorWorkEntity.getDoctorWorkId()),
                    String.valueOf(organWorkingServiceEntity.getxId()));
            // Both a missing access row and any status other than 1 block the open, and the call
            // returns before any service row is touched.
            if (Objects.isNull(serviceAccess) || serviceAccess.getStatus().intValue() != 1) {
                log.info("医生开通服务数据权限关闭，管理端开通医生服务权限");
                return BaseResponse.error(EHErrorEnum.OPEN_POWER_CLOSED.getMsg());
            }
        }

        List<Long> docWorkInfoIds = filterOperateDocDept(serviceSwitchReq, doctorWorkEntity);
        if(docWorkInfoIds.size() != serviceSwitchReq.getDeptId().size()){
            return BaseResponse.error("开通服务的科室信息有误,请核对后再次操作");
        }
        updateDoctorWorkService(serviceSwitchReq, organWorkingServiceEntity.getxId(), doctorWorkEntity.getDoctorWorkId(), docWorkInfoIds);
        return BaseResponse.success();
    }

    /**
     * Maps the requested department ids to the xIds of this practice record's department rows.
     * Example: rows {xId 10, dept 5} and {xId 11, dept 7} with a request of [7,7] give [11].
     * distinct on the rows depends on DocDoctorWorkplacesInfo equality. The returned list is later
     * changed in place by updateDoctorWorkService.
     */
    private List<Long> filterOperateDocDept(ServiceSwitchReq serviceSwitchReq, DoctorWorkEntity doctorWorkEntity) {
        List<DocDoctorWorkplacesInfo> doctorWorkplacesInfoList = docDoctorWorkplacesInfoMapper.findByWorkInfoId(doctorWorkEntity.getDoctorWorkId());
        List<Long> deptParam = serviceSwitchReq.getDeptId().stream().distinct().collect(Collectors.toList());
        List<DocDoctorWorkplacesInfo> filterDept = doctorWorkplacesInfoList.stream().filter(item -> deptParam.contains(item.getDeptId())).distinct().collect(Collectors.toList());
        return filterDept.stream().map(DocDoctorWorkplacesInfo::getXId).collect(Collectors.toList());
    }

    /**
     * Builds one entry for each open hospital service whose code ServiceCodeEnum knows, merging
     * the doctor's access status with the doctor's service row. Codes unknown to the enum are
     * skipped. An error comes back only when the practice record is missing or the hospital has no
     * open services.
     */
    @SuppressWarnings("unchecked")
    @Override
    public BaseResponse<List<ServiceConfigRes>> getDocWorkInfoService(Long organId,Long doctorId){
        log.info("获取医院服务列表入参：organId={} doctorId={}",organId,doctorId);
        DoctorWorkEntity doctorWorkEntity = doctorWorkService.getDoctorWork(organId, doctorId);
        if(doctorWorkEntity == null){
            return BaseResponse.error("没有该医生的执业信息");
        }
        log.info(DOCTOR_MESSAGE,JSON.toJSONString(doctorWorkEntity));

        List<WorkServiceInfoVo> workPlaceServiceList = organWorkingServiceMapper.getWorkPlaceService(organId,1);
        if(workPlaceServiceList.isEmpty()){
            return BaseResponse.error("该医院为开通任何服务,请先去管理端开通医院服务");
        }

        log.info("医院的服务信息 ：{}", JSON.toJSONString(workPlaceServiceList));

        List<ServiceAuthStatusDTO> authStatusList = docDoctorServiceAccessMapper.getServiceAccessByWorkId(doctorWorkEntity.getDoctorWorkId(),1);
        // Expects at most one access row per service code. toMap throws IllegalStateException on a
        // repeated code.
        Map<String, ServiceAuthStatusDTO> authStatusMap = authStatusList.stream()
                .collect(Collectors.toMap(ServiceAuthStatusDTO::getServiceCode, Function.identity()));

        List<DocDoctorWorkingServiceEntity> serviceInfoList = docDoctorWorkServiceMapper.getServiceByWorkId(doctorWorkEntity.getDoctorWorkId());
        // A doctor can hold one row per department for the same code. Sorting by status descending
        // puts open rows first, so the (v1,v2) -> v1 merge keeps an open row. Example: rows with
        // statuses -1 and 1 sort to [1,-1], and the map keeps the row with status 1.
        serviceInfoList.sort(Comparator.comparingInt(DocDoctorWorkingServiceEntity::getStatus).reversed());
        Map<String, DocDoctorWorkingServiceEntity> serviceInfoMap = serviceInfoList.stream().collect(Collectors.toMap(DocDoctorWorkingServiceEntity::getServiceCode, Function.identity(),(v1,v2) -> v1));

        log.info("医生开通的服务信息：{}",JSON.toJSONString(serviceInfoMap));


        List<ServiceConfigRes> serviceConfigResList = new ArrayList<>();
        for(WorkServiceInfoVo workServiceInfoVo : workPlaceServiceList){
            ServiceCodeEnum serviceCodeEnum = ServiceCodeEnum.getByServiceCode(workServiceInfoVo.getServiceCode());
            if(serviceCodeEnum == null){
                continue;
            }
            // The handler is fetched for each known code but is used only in the branch for a
            // doctor who has a row.
            DocServiceHandler docServiceHandler = docServiceFactory.getDocServiceHandler(workServiceInfoVo.getServiceCode());
            ServiceAuthStatusDTO serviceAuthStatusDTO = authStatusMap.get(workServiceInfoVo.getServiceCode());
            DocDoctorWorkingServiceEntity docDoctorWorkingService = serviceInfoMap.get(workServiceInfoVo.getServiceCode());
            if(docDoctorWorkingService != null){
                ServiceConfigRes serviceConfigRes = new ServiceConfigRes();
                // Same-named fields come from the access DTO when one exists. Otherwise the
                // hospital's code and name are used, with authStatus -1.
                if (serviceAuthStatusDTO != null) {
                    BeanUtils.copyProperties(serviceAuthStatusDTO,serviceConfigRes);
                } else {
                    serviceConfigRes.setServiceCode(workServiceInfoVo.getServiceCode());
                    serviceConfigRes.setServiceName(workServiceInfoVo.getServiceName());
                    serviceConfigRes.setAuthStatus(-1);
                }
                // The stored config goes through the handler's parse and check, and the string it
                // returns is what the response carries.
                String serviceConfig = docServiceHandler.parseAndCheckServiceConfig(docDoctorWorkingService.getConfig());
                serviceConfigRes.setServiceConfig(serviceConfig);
                serviceConfigRes.setStatus(docDoctorWorkingService.getStatus());
                serviceConfigResList.add(serviceConfigRes);
                log.info("添加已开通服务信息：{}",JSON.toJSONString(serviceConfigRes));
            }else {
                ServiceConfigRes configRes = new ServiceConfigRes();
                configRes.setServiceCode(workServiceInfoVo.getServiceCode());
                configRes.setServiceName(workServiceInfoVo.getServiceName());
                configRes.setServiceConfig(serviceCodeEnum.getServiceConfig());
                configRes.setStatus(-1);
                configRes.setAuthStatus(-1);
                serviceConfigResList.add(configRes);
                log.info("添加未开通服务信息：{}",JSON.toJSONString(configRes));
            }
        }
        log.info("医院服务返回信息：{}",JSON.toJSONString(serviceConfigResList));
        return BaseResponse.success(serviceConfigResList);
    }

    /**
     * Returns every department row of the active practice record and sets serviceStatus 1 on those
     * that have a service row for the code. If any row is open, only open rows are marked;
     * otherwise rows of both statuses are. Example: dept 10 open and dept 11 closed marks only 10;
     * both closed marks both.
     */
    @Override
    public BaseResponse<List<DocDoctorWorkplacesInfo>> getDoctorWorkInfoList(DoctorServiceReq req) {

        log.info("查询医生执业信息入参:{}",JSON.toJSONString(req));
        // Queries the practice record directly by doctor, organ and status 1 instead of going
        // through DoctorWorkService.
        LambdaQueryWrapper<DoctorWorkEntity> doctorWorkQuery = new LambdaQueryWrapper<>();
        doctorWorkQuery.eq(DoctorWorkEntity::getDoctorId,req.getDoctorId());
        doctorWorkQuery.eq(DoctorWorkEntity::getOrganId,req.getOrganId());
        doctorWorkQuery.eq(DoctorWorkEntity::getStatus,1);
        DoctorWorkEntity doctorWork = doctorWorkplacesMapper.selectOne(doctorWorkQuery);
        log.info(DOCTOR_MESSAGE,JSON.toJSONString(doctorWork));

        if(null == doctorWork){
            return BaseResponse.error("无该医生的执业信息");
        }

        Long workPlaceId = doctorWork.getDoctorWorkId();

        boolean serviceIsOpen = docServiceIsOpen(req.getServiceCode(), workPlaceId);
        List<DocDoctorWorkingServiceEntity> serviceRecord;
        if(serviceIsOpen){
            serviceRecord = docDoctorWorkServiceMapper.getByDoctorWorkIdAndServiceCode(Collections.singletonList(workPlaceId),req.getServiceCode(),String.valueOf(1));
        }else {
            serviceRecord = docDoctorWorkServiceMapper.getByDoctorWorkIdAndServiceCode(Collections.singletonList(workPlaceId),req.getServiceCode(),"1,-1");

        }

        // Collecting into a Set already removes repeated department-row ids, whatever distinct
        // does on the entities.
        Set<Long> openServiceWorkInfoIds = serviceRecord.stream().distinct().map(DocDoctorWorkingServiceEntity::getDoctorWorkInfoId).collect(Collectors.toSet());

        List<DocDoctorWorkplacesInfo> docDoctorWorkplacesInfoList = docDoctorWorkplacesInfoMapper.findByWorkInfoId(workPlaceId);

        docDoctorWorkplacesInfoList = docDoctorWorkplacesInfoList.stream().distinct().collect(Collectors.toList());

        for (DocDoctorWorkplacesInfo docDoctorWorkplacesInfo : docDoctorWorkplacesInfoList) {
            // Rows without a matching service row keep the serviceStatus the mapper gave them.
            if(openServiceWorkInfoIds.contains(docDoctorWorkplacesInfo.getXId())){
               docDoctorWorkplacesInfo.setServiceStatus(1);
            }
        }
        log.info("医生的坐诊科室信息：{}",JSON.toJSONString(docDoctorWorkplacesInfoList));
        return BaseResponse.success(docDoctorWorkplacesInfoList);
    }

    /**
     * True when at least one row with status 1 exists for this practice record and code.
     */
    private boolean docServiceIsOpen(String serviceCode,Long workPlaceId){
        List<DocDoctorWorkingServiceEntity> serviceOpenRecord = docDoctorWorkServiceMapper.getByDoctorWorkIdAndServiceCode(Collections.singletonList(workPlaceId),serviceCode,String.valueOf(1));
        return !serviceOpenRecord.isEmpty();

    }


    /**
     * Unlike getDoctorWorkInfoList, this returns only department rows that have an open row for
     * the code. peek marks each kept row with serviceStatus 1 as it reaches collect.
     */
    @Override
    public BaseResponse<List<DocDoctorWorkplacesInfo>> getDocOpenServiceDeptList(DoctorServiceReq req) {
        log.info("查询医生执业信息入参:{}", JSON.toJSONString(req));
        LambdaQueryWrapper<DoctorWorkEntity> doctorWorkQuery = new LambdaQueryWrapper<>();
        doctorWorkQuery.eq(DoctorWorkEntity::getDoctorId, req.getDoctorId());
        doctorWorkQuery.eq(DoctorWorkEntity::getStatus, 1);
        doctorWorkQuery.eq(DoctorWorkEntity::getOrganId, req.getOrganId());
        DoctorWorkEntity doctorWork = doctorWorkplacesMapper.selectOne(doctorWorkQuery);
        log.info(DOCTOR_MESSAGE, JSON.toJSONString(doctorWork));

        if (null == doctorWork) {
            return BaseResponse.error("无该医生的执业信息");
        }

        Long workPlaceId = doctorWork.getDoctorWorkId();
        List<DocDoctorWorkplacesInfo> docDoctorWorkplacesInfoList = docDoctorWorkplacesInfoMapper.findByWorkInfoId(workPlaceId);
        List<DocDoctorWorkingServiceEntity> openServiceRecord = docDoctorWorkServiceMapper.getByDoctorWorkIdAndServiceCode(Collections.singletonList(workPlaceId), req.getServiceCode(), String.valueOf(1));
        Set<Long> openServiceWorkInfoIds = openServiceRecord.stream().distinct().map(DocDoctorWorkingServiceEntity::getDoctorWorkInfoId).collect(Collectors.toSet());
        docDoctorWorkplacesInfoList = docDoctorWorkplacesInfoList.stream()
                .distinct()
                .filter(info -> openServiceWorkInfoIds.contains(info.getXId()))
                .peek(item -> item.setServiceStatus(1))
                .collect(Collectors.toList());
        log.info("医生的坐诊科室信息：{}", JSON.toJSONString(docDoctorWorkplacesInfoList));
        return BaseResponse.success(docDoctorWorkplacesInfoList);
    }

    /**
     * Checks the chain from practice record to department row to service row. The result is true
     * only when all three exist and the service status is 1; any missing link gives
     * success(false), never an error.
     */
    @Override
    public BaseResponse<Boolean> checkDoctorServiceByCode(ServiceCheckReqVo serviceCheckReqVo) {
        DoctorWorkEntity doctorWork = doctorWorkService.getDoctorWork(serviceCheckReqVo.getOrganId(), serviceCheckReqVo.getDoctorId());
        if(Objects.isNull(doctorWork)){
            return BaseResponse.success(false);
        }
        DocDoctorWorkplacesInfo doctorWorkInfo = docDoctorWorkplacesInfoMapper.getByWorkPlacesIdAndDeptId(doctorWork.getDoctorWorkId(),
                serviceCheckReqVo.getDeptId());
        if(Objects.isNull(doctorWorkInfo)){
            return BaseResponse.success(false);
        }
        DocDoctorWorkingServiceEntity serviceInfo = docDoctorWorkServiceMapper.getByWorkInfoAndServiceCode(doctorWorkInfo.getXId(),
                serviceCheckReqVo.getServiceCode());
        if(Objects.nonNull(serviceInfo) && serviceInfo.getStatus().equals(1)){
            return BaseResponse.success(true);
        }
        return BaseResponse.success(false);
    }

    /**
     * Forces status 1 before copying into the list request, so the copy carries it.
     * PageHelper.startPage applies to the next query on this thread, so it must stay directly
     * before the mapper call. The cast works because PageHelper returns its Page list, and the
     * long total is narrowed to int.
     */
    @Override
    public BaseResponse<PageResult<DoctorBasicRespVO>> getBusinessDoctorPage(BusinessDoctorPageReqVo reqVo) {
        reqVo.setStatus(1);
        BusinessDoctorListReqVo listReqVo = new BusinessDoctorListReqVo();
        BeanUtils.copyProperties(reqVo,listReqVo);
        PageHelper.startPage(reqVo.getPageNum(), reqVo.getPageSize());
        Page<DoctorBasicRespVO> page = (Page<DoctorBasicRespVO>) docDoctorWorkplacesInfoMapper.getBusinessDoctorList(listReqVo);
        paddingDeptAndOrganInfo(page.getResult());
        PageResult<DoctorBasicRespVO> pageResult = new PageResult<>(reqVo.getPageNum(), reqVo.getPageSize());
        pageResult.setContent(page.getResult());
        pageResult.setTotal((int) page.getTotal());
        return BaseResponse.success(pageResult);
    }

    /**
     * Unpaged form of the business doctor query, with status forced to 1 and department, organ and
     * title details added.
     */
    @Override
    public BaseResponse<List<DoctorBasicRespVO>> getBusinessDoctorList(BusinessDoctorListReqVo reqVo) {
        reqVo.setStatus(1);
        List<DoctorBasicRespVO> businessDoctorList = docDoctorWorkplacesInfoMapper.getBusinessDoctorList(reqVo);
        paddingDeptAndOrganInfo(businessDoctorList);
        return BaseResponse.success(businessDoctorList);
    }

    /**
     * Paged base-info variant. startPage comes before setStatus, but setStatus runs no query, so
     * the page still applies to the mapper call.
     */
    @Override
    public BaseResponse<PageResult<DoctorBasicRespVO>> getBusinessDoctorBaseInfoPage(BusinessDoctorPageReqVo reqVo) {
        PageHelper.startPage(reqVo.getPageNum(), reqVo.getPageSize());
        reqVo.setStatus(1);
        Page<DoctorBasicRespVO> page = (Page<DoctorBasicRespVO>) docDoctorWorkplacesInfoMapper.getBusinessDoctorBaseInfoList(reqVo);
        paddingDeptAndOrganInfo(page.getResult());
        PageResult<DoctorBasicRespVO> pageResult = new PageResult<>(reqVo.getPageNum(), reqVo.getPageSize());
        pageResult.setContent(page.getResult());
        pageResult.setTotal((int) page.getTotal());
        return BaseResponse.success(pageResult);
    }

    /**
     * 支付宝上传工具--医生信息：业务端医生基础信息分页（getBusinessDoctorBaseInfoPage）按同名属性转成上传用的医生信息。
     */
    @Override
    public BaseResponse<PageResult<DoctorAlipayUploadRespVO>> getDoctorListForAlipayUpload(BusinessDoctorPageReqVo reqVo) {
        // Paging and padding happen inside getBusinessDoctorBaseInfoPage. When its data or content
        // is null, the result has empty content and the total and pages are left unset.
        BaseResponse<PageResult<DoctorBasicRespVO>> basePage = getBusinessDoctorBaseInfoPage(reqVo);
        PageResult<DoctorBasicRespVO> page = basePage.getData();
        PageResult<DoctorAlipayUploadRespVO> result = new PageResult<>(reqVo.getPageNum(), reqVo.getPageSize());
        List<DoctorAlipayUploadRespVO> content = new ArrayList<>();
        if (Objects.nonNull(page) && Objects.nonNull(page.getContent())) {
            for (DoctorBasicRespVO doctorBasic : page.getContent()) {
                DoctorAlipayUploadRespVO uploadVo = new DoctorAlipayUploadRespVO();
                BeanUtils.copyProperties(doctorBasic, uploadVo);
                // The base VO keeps the doctor id in xId, a name copyProperties cannot match, so
                // it is copied by hand.
                uploadVo.setDoctorId(doctorBasic.getXId());
                content.add(uploadVo);
            }
            result.setTotal(page.getTotal());
            result.setTotalPages(page.getTotalPages());
        }
        result.setContent(content);
        return BaseResponse.success(result);
    }

    /**
     * 进入集团：医生在该医院已开通（status=1）的健康管理（jkgl）服务配置。
     */
    @Override
    public BaseResponse<JKGLServiceBo> getEnterGroup(EnterGroupVO enterGroupVO) {
        log.info("获取进入集团的健管服务信息入参:{}", JSON.toJSONString(enterGroupVO));
        DoctorWorkEntity doctorWork = doctorWorkService.getDoctorWork(enterGroupVO.getOrganId(), enterGroupVO.getDoctorId());
        if (Objects.isNull(doctorWork)) {
            return BaseResponse.error("医生执业信息不存在");
        }
        // Reads the open rows for the JKGL code. A doctor may have one per department, and only
        // the first is used, in whatever order the mapper returns them.
        List<DocDoctorWorkingServiceEntity> jkglServiceList = docDoctorWorkServiceMapper.getByDoctorWorkIdAndServiceCode(
                Collections.singletonList(doctorWork.getDoctorWorkId()), ServiceCodeEnum.JKGL.getServiceCode(), String.valueOf(1));
        log.info("医生开通的健管服务信息:{}", JSON.toJSONString(jkglServiceList));
        if (Objects.isNull(jkglServiceList) || jkglServiceList.isEmpty()) {
            return BaseResponse.error("医生未开通健康管理服务");
        }
        JKGLServiceBo jkglServiceBo = null;
        String config = jkglServiceList.get(0).getConfig();
        // A blank config, or one that parses to null, falls back to initZero(). fastjson throws on
        // malformed JSON instead.
        if (StringUtils.isNotBlank(config)) {
            jkglServiceBo = JSON.parseObject(config, JKGLServiceBo.class);
        }
        if (Objects.isNull(jkglServiceBo)) {
            jkglServiceBo = new JKGLServiceBo().initZero();
        }
        return BaseResponse.success(jkglServiceBo);
    }

    /**
     * Fills department, organ and title details into each VO in place. For departments 3 and 8 the
     * id string is "3,8". An empty list skips the department and organ queries, but the dictionary
     * and standard-department queries run on every call.
     */
    private void paddingDeptAndOrganInfo(List<DoctorBasicRespVO> list) {
        String deptIdStr = list.stream().map(item -> String.valueOf(item.getDeptId())).collect(Collectors.joining(","));
        List<Long> organIds = list.stream().map(DoctorBasicInfoVo::getOrganId).distinct().collect(Collectors.toList());
        Map<Integer, OrganizationEntity> organizationMap = new HashMap<>();
        if(!organIds.isEmpty()){
            // The organ map is keyed by Integer, so the lookup below narrows each Long organ id
            // with intValue.
            organizationMap = organizationMapper.getOrgansByIds(organIds);
        }
        // Dictionary entries of type code "100" are keyed by dicCode, and each VO's stdTitleCode
        // is looked up in them. A repeated dicCode makes toMap throw.
        Map<String, DictionaryEntity> doctorTitleMap = dictionaryMapper.findByTypeCode("100").stream().collect(Collectors.toMap(DictionaryEntity::getDicCode, Function.identity()));
        ArrayList<DepartmentStandardVo> stdFirstDept = departmentStandardMapper.queryAllStandardDept();
        // Keyed by the standard id, which is the departments' stdFirstDeptId. A repeated key left
        // after distinct makes toMap throw.
        Map<Integer, DepartmentStandardVo> stdFirstDeptMap = stdFirstDept.stream().distinct().collect(Collectors.toMap(DepartmentStandardVo::getStandard, Function.identity()));


        Map<String,DepartmentEntity> deptMap = new HashMap<>();
        if (StringUtils.isNotBlank(deptIdStr)){
            List<DepartmentEntity> departmentEntities = departmentMapper.selectByDeptIds(deptIdStr);
            // Departments are keyed by their String xId, so each VO's deptId is turned into a
            // string with String.valueOf before the lookup.
            deptMap = departmentEntities.stream()
                    .collect(Collectors.toMap(BaseEntity::getxId, Function.identity()));
        }
        for (DoctorBasicRespVO doctorBasicInfo : list) {

            DepartmentEntity departmentEntity = deptMap.get(String.valueOf(doctorBasicInfo.getDeptId()));
            if(Objects.nonNull(departmentEntity)){
                doctorBasicInfo.setDeptEnglishName(departmentEntity.getEnglishName());
                // The standard first-department id is widened to long for the VO. The same value
                // is the key into stdFirstDeptMap.
                doctorBasicInfo.setStdFirstDeptId((long)departmentEntity.getStdFirstDeptId());
                DepartmentStandardVo stdDeptInfo = stdFirstDeptMap.get(departmentEntity.getStdFirstDeptId());
                if (Objects.nonNull(stdDeptInfo)) {
                    doctorBasicInfo.setStdFirstDeptName(stdDeptInfo.getDeptName());
                }
            }

            OrganizationEntity organizationEntity = organizationMap.get(doctorBasicInfo.getOrganId().intValue());
            if(Objects.nonNull(organizationEntity)){
                doctorBasicInfo.setOrganName(organizationEntity.getOrganName());
            }
            String stdTitleCode = doctorBasicInfo.getStdTitleCode();
            DictionaryEntity dictionaryEntity = doctorTitleMap.get(stdTitleCode);
            if(Objects.nonNull(dictionaryEntity)){
                // The dictionary remark becomes the English title, and dicName becomes the
                // standard title.
                doctorBasicInfo.setTitleEnglishName(dictionaryEntity.getRemark());
                doctorBasicInfo.setStandardTitle(dictionaryEntity.getDicName());
            }
        }

    }

    /**
     * An empty doctorIds list skips the query and returns an empty list. Padding then runs only
     * the dictionary and standard-department lookups.
     */
    @Override
    public BaseResponse<List<DoctorBasicRespVO>> getBusinessByDocIdsAndServiceCode(DoctorBusinessListReqVo reqVo) {
        reqVo.setStatus(1);
        List<DoctorBasicRespVO> businessDoctorList = new ArrayList<>();
        if(!reqVo.getDoctorIds().isEmpty()){
            businessDoctorList = docDoctorWorkplacesInfoMapper.getBusinessByDocIdsAndServiceCode(reqVo);
        }
        paddingDeptAndOrganInfo(businessDoctorList);
        return BaseResponse.success(businessDoctorList);
    }

    /**
     * Sets one service for many practice records. Status -1 goes straight to batchCloseDocService.
     * Otherwise the config is validated, and the practice ids are split into those that already
     * have a row for the code (updated) and those that do not (inserted). Example: request [1,2,3]
     * with rows for 2 updates [2] and inserts [1,3]. Any exception rolls back the whole batch.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse batchSetDocService(BatchSetDoctorServiceInfoReq batchSetDoctorServiceInfoReq) {
        if(-1 == batchSetDoctorServiceInfoReq.getStatus()){
            return batchCloseDocService(batchSetDoctorServiceInfoReq.getDoctorWorkIds(), batchSetDoctorServiceInfoReq);
        }
        DocServiceHandler docServiceHandler = docServiceFactory.getDocServiceHandler(batchSetDoctorServiceInfoReq.getServiceCode());
        ValidateResult validateResult = docServiceHandler.parseAndCheckServiceConfigRetValiadte(batchSetDoctorServiceInfoReq.getServiceConfig());
        if(!validateResult.isSuccess()){
            return BaseResponse.error(validateResult.getMessage());
        }
        // Throws RuntimeException when the hospital service is missing, which rolls the
        // transaction back.
        DocServiceSetParam docServiceSetParam = convertDoctorServiceSetParam(batchSetDoctorServiceInfoReq);
        log.info("批量设置的服务项:{}",JSON.toJSONString(docServiceSetParam));
        List<DocDoctorWorkingServiceEntity> doctorWorkServiceList = docDoctorWorkServiceMapper.getByDoctorWorkIdAndServiceCode(batchSetDoctorServiceInfoReq.getDoctorWorkIds(),docServiceSetParam.getServiceCode(),"1,-1");
        // May hold a practice id more than once when it has rows in several departments. That does
        // not change the contains filter below.
        List<Long> doctorWorkIds = doctorWorkServiceList.stream().map(DocDoctorWorkingServiceEntity::getDoctorWorkId).collect(Collectors.toList());
        log.info("需要更新记录的医生职业id集合:{}",JSON.toJSONString(doctorWorkIds));
        List<Long> insertServiceWorkIds = batchSetDoctorServiceInfoReq.getDoctorWorkIds().stream().filter(workId -> !doctorWorkIds.contains(workId)).collect(Collectors.toList());
        log.info("需要新增记录的医生职业id集合:{}",JSON.toJSONString(insertServiceWorkIds));

        if(!insertServiceWorkIds.isEmpty()){
            // Access rows for the new practice records are inserted before any service row is
            // written.
            docDoctorServiceAccessMapper.batchInsertSelective(insertServiceWorkIds,docServiceSetParam);

            // The handler is given doctor ids, converted here from the practice ids.
            List<DocDoctorWorkplacesEntity> insertDoctorWork = docDoctorWorkplacesMapper.selectByIds(insertServiceWorkIds);
            List<Long> insertDataDoctorId = insertDoctorWork.stream().map(DocDoctorWorkplacesEntity::getDoctorId).collect(Collectors.toList());

            log.info("需要新增记录的医生id集合:{}",JSON.toJSONString(insertDataDoctorId));
            docServiceHandler.synchroniseInsert(docServiceSetParam,insertDataDoctorId);
        }
        for (Long doctorWorkId : insertServiceWorkIds) {

            // Only the department row the mapper returns for flag 1 gets a service row. A practice
            // record without one still got its access row and handler insert but gets no service
            // row.
            DocDoctorWorkplacesInfo byWorkInfoIdAndDefault = docDoctorWorkplacesInfoMapper.getByWorkInfoIdAndDefault(doctorWorkId,1);
            if(Objects.isNull(byWorkInfoIdAndDefault)){
                continue;
            }
            DocDoctorWorkingServiceEntity docDoctorWorkingServiceEntity = new DocDoctorWorkingServiceEntity();
            docDoctorWorkingServiceEntity.setConfig(docServiceSetParam.getServiceInfo());
            docDoctorWorkingServiceEntity.setDoctorWorkId(doctorWorkId);
            docDoctorWorkingServiceEntity.setServiceCode(docServiceSetParam.getServiceCode());
            docDoctorWorkingServiceEntity.setStatus(docServiceSetParam.getStatus());
            docDoctorWorkingServiceEntity.setWorkingService(docServiceSetParam.getOrganServiceId());
            docDoctorWorkingServiceEntity.setxCreateTime(new Date());
            docDoctorWorkingServiceEntity.setxRemark(docServiceSetParam.getRemark());
            docDoctorWorkingServiceEntity.setxUpdateTime(new Date());
            docDoctorWorkingServiceEntity.setDoctorWorkInfoId(byWorkInfoIdAndDefault.getXId());
            int insertService = docDoctorWorkServiceMapper.insertSelect(docDoctorWorkingServiceEntity);
            // An insert count of 0 throws, which rolls back the whole batch, including the access
            // rows inserted above.
            if(insertService == 0){
                log.error("======医生执业id:{},添加服务:{},失败======",doctorWorkId,docServiceSetParam.getServiceCode());
                throw new RuntimeException("添加医生服务信息失败");
            }
        }
        // Existing records get the handler sync, the config and status update on their service
        // rows, and the access update, in that order.
        if(!doctorWorkIds.isEmpty()){
            List<DocDoctorWorkplacesEntity> existDoctorWork = docDoctorWorkplacesMapper.selectByIds(doctorWorkIds);
            List<Long> existDataDoctorId = existDoctorWork.stream().map(DocDoctorWorkplacesEntity::getDoctorId).collect(Collectors.toList());
            log.info("需要更新记录的医生id集合:{}",JSON.toJSONString(existDataDoctorId));
            docServiceHandler.synchroniseUpdate(docServiceSetParam,existDataDoctorId);
            docDoctorWorkServiceMapper.batchUpdateConfigByDocWorkIds(doctorWorkIds,docServiceSetParam);
            docDoctorServiceAccessMapper.batchUpdateSelective(doctorWorkIds,docServiceSetParam);
        }
        return BaseResponse.success();
    }

    @Override
    public BaseResponse<Boolean> checkDoctorService(Long doctorId,String serviceCode) {
        // Matches on doctor and code with status 1 and passes no organ id, so an open service at
        // any organ gives true.
        WorkServiceInfoVo workServiceInfoVo = docDoctorWorkServiceMapper.checkDoctorServiceByCode(doctorId,serviceCode,1);
        if(Objects.nonNull(workServiceInfoVo)){
            return BaseResponse.success(true);
        }
        return BaseResponse.success(false);
    }

    /**
     * Sets the request status on the service rows and the access rows of every given practice id,
     * for this hospital service. No handler is told. From batchSetDocService this runs inside that
     * call's transaction.
     */
    public BaseResponse batchCloseDocService(List<Long> doctorWorkIds, BatchSetDoctorServiceInfoReq batchSetDoctorServiceInfoReq) {
        DocServiceSetParam docServiceSetParam = convertDoctorServiceSetParam(batchSetDoctorServiceInfoReq);
        docDoctorWorkServiceMapper.updateStatusByDocWorkIds(doctorWorkIds,docServiceSetParam.getStatus(),docServiceSetParam.getOrganServiceId());
        docDoctorServiceAccessMapper.batchUpdateStatusByDocWorkIdsAndWorkService(doctorWorkIds,docServiceSetParam.getOrganServiceId(),docServiceSetParam.getStatus());
        return BaseResponse.success();
    }

    /**
     * The remark comes from the request's property field. The hospital service lookup accepts both
     * statuses, so a closed hospital service still resolves; a missing one throws
     * RuntimeException.
     */
    private DocServiceSetParam convertDoctorServiceSetParam(BatchSetDoctorServiceInfoReq batchSetDoctorServiceInfoReq) {
        DocServiceSetParam docServiceSetParam = new DocServiceSetParam();
        docServiceSetParam.setStatus(batchSetDoctorServiceInfoReq.getStatus());
        docServiceSetParam.setRemark(batchSetDoctorServiceInfoReq.getProperty());
        docServiceSetParam.setServiceCode(batchSetDoctorServiceInfoReq.getServiceCode());
        docServiceSetParam.setServiceInfo(batchSetDoctorServiceInfoReq.getServiceConfig());
        docServiceSetParam.setAppCode(batchSetDoctorServiceInfoReq.getAppCode());
        docServiceSetParam.setOrganId(batchSetDoctorServiceInfoReq.getOrganId());
        OrganWorkingServiceEntity organWorkingServiceEntity = organWorkingServiceMapper.getServiceByOrganId(batchSetDoctorServiceInfoReq.getOrganId(), batchSetDoctorServiceInfoReq.getServiceCode()
                ,"1,-1");
        if(Objects.isNull(organWorkingServiceEntity)){
            throw new RuntimeException("医院服务有误,请核对后操作");
        }
        // The hospital service xId is a String and is parsed to Long, so a non-numeric id throws
        // NumberFormatException.
        docServiceSetParam.setOrganServiceId(Long.valueOf(organWorkingServiceEntity.getxId()));
        log.info("转换服务设置集合,转换后结果:{}",JSON.toJSONString(docServiceSetParam));
        return docServiceSetParam;
    }


    @Override
    public BaseResponse<List<DocWorkServiceVo>> getDocReExaminationServiceStatus(List<Long> doctorIds,Long organId) {
        // An empty list returns an empty result without a query. The code is fixed to ZXFZ and the
        // status to 1.
        if(doctorIds.isEmpty()){
            return BaseResponse.success(new ArrayList<>());
        }
        DocServiceStatusParam param = new DocServiceStatusParam();
        param.setDoctorIds(doctorIds);
        param.setOrganId(organId);
        param.setServiceCode(ServiceCodeEnum.ZXFZ.getServiceCode());
        param.setStatus(1);
        List<DocWorkServiceVo> list = docDoctorWorkplacesInfoMapper.getDocReExaminationServiceStatus(param);
        return BaseResponse.success(list);
    }


    /**
     * synchronized lets only one call at a time run on this bean in one JVM. The doctorWorkIds
     * here are department-row ids. Opening validates the config, then updates existing rows, sets
     * their access to 1, inserts missing rows and access, and finally pushes the config to the
     * same doctors' other department rows. Closing delegates to closeDoctorServiceByIds.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public synchronized BaseResponse setDocReExaminationServiceInfo(BatchSetDocServiceReqVO reqVO) {
        OrganWorkingServiceEntity organService = organWorkingServiceMapper.getServiceByOrganId(reqVO.getOrganId(), reqVO.getServiceCode(), String.valueOf(1));
        log.info("医院服务信息:{}",JSON.toJSONString(organService));
        if(Objects.isNull(organService)){
            return BaseResponse.error(EHErrorEnum.DOC_SERVICE_NOT_OPEN);
        }
        DocServiceSetParam docServiceSetParam = prepareSetServiceParam(reqVO, organService);
        log.info("设置服务参数信息:{}",JSON.toJSONString(docServiceSetParam));
        if(reqVO.isOpenServiceOperate()){
            // Both the handler and the service code come from the hospital service row, not from
            // the request code.
            DocServiceHandler docServiceHandler = docServiceFactory.getDocServiceHandler(organService.getServCode());
            ValidateResult validateResult = docServiceHandler.parseAndCheckServiceConfigRetValiadte(reqVO.getServiceConfig());
            log.info("开通服务参数校验结果:{}",JSON.toJSONString(validateResult));
            if(!validateResult.isSuccess()){
                return BaseResponse.error(validateResult.getMessage());
            }

            List<DocDoctorWorkplacesInfo> workplacesInfoList = docDoctorWorkplacesInfoMapper.selectByIds(reqVO.getDoctorWorkIds());
            log.info("查询到的职业信息数据:{}",JSON.toJSONString(workplacesInfoList));
            List<DocDoctorWorkingServiceEntity> workingServiceList = docDoctorWorkServiceMapper.getByWorkInfoIdsAndWorkService(reqVO.getDoctorWorkIds(), Long.valueOf(organService.getxId()));
            log.info("查询到的服务信息记录:{}",JSON.toJSONString(workingServiceList));
            // Computed before any insert, so this list holds only rows that already existed. The
            // later steps depend on that split.
            List<Long> doctorWorkInfoIds = workingServiceList.stream().map(DocDoctorWorkingServiceEntity::getDoctorWorkInfoId).collect(Collectors.toList());
            log.info("转换职业信息id结果:{}",JSON.toJSONString(doctorWorkInfoIds));


            log.info("开始更新存在服务记录,并同步到业务端...");
            updateDoctorWorkServiceAndSync(docServiceSetParam, docServiceHandler, doctorWorkInfoIds);

            log.info("开始更新存在记录权限...");
            updateServiceAccess(docServiceSetParam, workingServiceList);


            log.info("开始新增不存在的服务及权限信息...");
            insertDoctorWorkServiceAndAccess(docServiceSetParam, docServiceHandler, workplacesInfoList, doctorWorkInfoIds);

            log.info("开始同步医生其他坐诊服务配置...");
            // Must stay last: it changes the status in docServiceSetParam to 1 and then -1. Rows
            // inserted in the step before are not in doctorWorkInfoIds, so they are read again
            // here and rewritten with the same config.
            syncNotSelectWorkInfoService(docServiceSetParam, docServiceHandler, workplacesInfoList, doctorWorkInfoIds);

        }else {
            log.info("开始关闭医生服务,医生职业信息id:{}",reqVO.getDoctorWorkIds());
            closeDoctorServiceByIds(docServiceSetParam, reqVO.getDoctorWorkIds());

        }

        return BaseResponse.success();
    }

    /**
     * Sets status -1 on the shared param, then closes the given department rows. For each practice
     * record owning those rows, the access row is closed only when no open row remains for the
     * code. Example: practice 7 with open rows 70 and 71; closing 70 keeps access open, and
     * closing both closes it.
     */
    private void closeDoctorServiceByIds(DocServiceSetParam docServiceSetParam, List<Long> doctorWorkIds) {
        docServiceSetParam.setStatus(-1);
        if(!doctorWorkIds.isEmpty()){
            log.info("关闭医生服务信息,医生执业信息id:{},服务参数:{}",JSON.toJSONString(doctorWorkIds), JSON.toJSONString(docServiceSetParam));
            docDoctorWorkServiceMapper.updateServiceByDocWorkInfoIds(doctorWorkIds,docServiceSetParam);
            log.info("开始关闭科室全部关闭的服务权限...");
            List<DocDoctorWorkplacesInfo> workplacesInfoList = docDoctorWorkplacesInfoMapper.selectByIds(doctorWorkIds);
            log.info("查询到的执业信息数据:{}",JSON.toJSONString(workplacesInfoList));
            List<Long> workplacesIds = workplacesInfoList.stream().map(DocDoctorWorkplacesInfo::getDoctorWorkplaces).distinct().collect(Collectors.toList());
            if (!workplacesIds.isEmpty()) {
                List<DocDoctorWorkingServiceEntity> docWorkServiceList = docDoctorWorkServiceMapper.getByDoctorWorkIdAndServiceCode(workplacesIds,
                        docServiceSetParam.getServiceCode(), String.valueOf(1));
                // When none of the practice records has an open row left, all their access rows
                // are closed in one call.
                if(docWorkServiceList.isEmpty()){
                    log.info("关闭医生服务权限=>医生职业id:{},医院服务信息id:[{}]",JSON.toJSONString(workplacesIds),JSON.toJSONString(docServiceSetParam.getOrganServiceId()));
                    docDoctorServiceAccessMapper.batchUpdateStatusByDocWorkIdsAndWorkService(workplacesIds,docServiceSetParam.getOrganServiceId(),-1);
                }else {
                    List<Long> openServiceDocWorkIds = docWorkServiceList.stream().map(DocDoctorWorkingServiceEntity::getDoctorWorkId).distinct().collect(Collectors.toList());
                    // Keeps the practice records with no open row left, so only their access rows
                    // are closed.
                    List<Long> closeServiceDocWorkIds = workplacesIds.stream().filter(id -> !openServiceDocWorkIds.contains(id)).collect(Collectors.toList());
                    if(!closeServiceDocWorkIds.isEmpty()){
                        log.info("过滤后,关闭医生服务权限=>医生职业id:{},医院服务信息id:[{}]",JSON.toJSONString(closeServiceDocWorkIds),JSON.toJSONString(docServiceSetParam.getOrganServiceId()));
                        docDoctorServiceAccessMapper.batchUpdateStatusByDocWorkIdsAndWorkService(closeServiceDocWorkIds,docServiceSetParam.getOrganServiceId(),-1);
                    }
                }
            }
        }
    }

    /**
     * Updates rows that already exist and tells the handler. The handler receives department-row
     * ids here, whereas batchSetDocService passes doctor ids.
     */
    private void updateDoctorWorkServiceAndSync(DocServiceSetParam docServiceSetParam, DocServiceHandler docServiceHandler, List<Long> doctorWorkInfoIds) {
        if(!doctorWorkInfoIds.isEmpty()){
            log.info("更新服务信息的入参=> 执业信息id:{},服务参数:{}",JSON.toJSONString(doctorWorkInfoIds),JSON.toJSONString(docServiceSetParam));
            docDoctorWorkServiceMapper.updateServiceByDocWorkInfoIds(doctorWorkInfoIds,docServiceSetParam);
            docServiceHandler.synchroniseUpdate(docServiceSetParam,doctorWorkInfoIds);
        }
    }

    /**
     * Sets access to 1 for every practice record that had a row for this hospital service,
     * including rows that were closed before. No access row is created here.
     */
    private void updateServiceAccess(DocServiceSetParam docServiceSetParam, List<DocDoctorWorkingServiceEntity> workingServiceList) {
        List<Long> existAuthDoctorWorkplaceIds = workingServiceList.stream().map(DocDoctorWorkingServiceEntity::getDoctorWorkId).distinct().collect(Collectors.toList());
        log.info("需要更新的权限职业id集合:{},及医院服务id:[{}]",JSON.toJSONString(existAuthDoctorWorkplaceIds),docServiceSetParam.getOrganServiceId());
        if(!existAuthDoctorWorkplaceIds.isEmpty()){
            docDoctorServiceAccessMapper.batchUpdateStatusByDocWorkIdsAndWorkService(existAuthDoctorWorkplaceIds,docServiceSetParam.getOrganServiceId(),1);
        }
    }

    /**
     * Department rows without a service row get one in a batch insert, and the handler is told
     * their ids. Then their practice records' access is either updated to 1 or inserted. Example:
     * practice ids [7,8] with access existing for 7 update [7] and insert [8].
     */
    private void insertDoctorWorkServiceAndAccess(DocServiceSetParam docServiceSetParam, DocServiceHandler docServiceHandler, List<DocDoctorWorkplacesInfo> workplacesInfoList, List<Long> doctorWorkInfoIds) {
        List<DocDoctorWorkplacesInfo> noRecordWorkInfoList = workplacesInfoList.stream().filter(info -> !doctorWorkInfoIds.contains(info.getXId())).collect(Collectors.toList());
        if(!noRecordWorkInfoList.isEmpty()){
            log.info("新增服务信息操作入参=>执业信息:{},服务配置:{}", noRecordWorkInfoList,docServiceSetParam);
            docDoctorWorkServiceMapper.batchInsertDoctorWorkService(noRecordWorkInfoList,docServiceSetParam);

            List<Long> noRecordWorkInfoIds = noRecordWorkInfoList.stream().map(DocDoctorWorkplacesInfo::getXId).collect(Collectors.toList());
            log.info("同步新增医生配置信息入参=>执业信息id集合:{},服务配置:{}",JSON.toJSONString(noRecordWorkInfoIds), JSON.toJSONString(docServiceSetParam));
            docServiceHandler.synchroniseInsert(docServiceSetParam,noRecordWorkInfoIds);

            List<Long> noRecordWorkIdList = noRecordWorkInfoList.stream().map(DocDoctorWorkplacesInfo::getDoctorWorkplaces).distinct().collect(Collectors.toList());
            List<DocDoctorServiceAccessEntity> existWorkServiceAccessList = docDoctorServiceAccessMapper.getByDocWorkIdsAndWorkServiceAccess(noRecordWorkIdList, docServiceSetParam.getOrganServiceId());
            log.info("查询新增服务的存在权限:{}",JSON.toJSONString(existWorkServiceAccessList));

            List<Long> existWorkServiceAccessIds = existWorkServiceAccessList.stream().map(DocDoctorServiceAccessEntity::getDoctorWorkId).collect(Collectors.toList());
            log.info("过滤出已经存在权限的执业id:{}",JSON.toJSONString(existWorkServiceAccessIds));
            if(!existWorkServiceAccessIds.isEmpty()){
                docDoctorServiceAccessMapper.batchUpdateStatusByDocWorkIdsAndWorkService(existWorkServiceAccessIds,docServiceSetParam.getOrganServiceId(),1);
            }

            List<Long> noAccessDocWorkIds = noRecordWorkIdList.stream().filter(item -> !existWorkServiceAccessIds.contains(item)).collect(Collectors.toList());
            log.info("过滤出不存在权限的执业id:{}",JSON.toJSONString(noAccessDocWorkIds));
            if(!noAccessDocWorkIds.isEmpty()){
                docDoctorServiceAccessMapper.batchInsertSelective(noAccessDocWorkIds,docServiceSetParam);

            }
        }
    }

    /**
     * Pushes the new config to the same practice records' rows for this code that were not among
     * the existing requested rows. Each group keeps its status: open rows stay 1 and get a handler
     * sync, while closed rows stay -1 and are updated only.
     */
    private void syncNotSelectWorkInfoService(DocServiceSetParam docServiceSetParam, DocServiceHandler docServiceHandler, List<DocDoctorWorkplacesInfo> workplacesInfoList, List<Long> doctorWorkInfoIds) {
        List<Long> doctorWorkplaceIds = workplacesInfoList.stream().map(DocDoctorWorkplacesInfo::getDoctorWorkplaces).distinct().collect(Collectors.toList());

        List<DocDoctorWorkingServiceEntity> docDoctorWorkingService = docDoctorWorkServiceMapper.getByDoctorWorkIdAndServiceCode(doctorWorkplaceIds, docServiceSetParam.getServiceCode(), "1,-1");
        log.info("查询医生其他执业科室服务信息:{}",JSON.toJSONString(docDoctorWorkingService));
        Map<Integer, List<Long>> doctorWorkInfoIdGroupByServiceStatus = docDoctorWorkingService.stream()
                .filter(item -> !doctorWorkInfoIds.contains(item.getDoctorWorkInfoId()))
                .collect(Collectors.groupingBy(DocDoctorWorkingServiceEntity::getStatus,Collectors.mapping(DocDoctorWorkingServiceEntity::getDoctorWorkInfoId,Collectors.toList())));
        log.info("根据状态分组其他科室服务信息:{}",JSON.toJSONString(doctorWorkInfoIdGroupByServiceStatus));
        // get returns null when no row has that status, hence the null checks below.
        List<Long> serviceOpenDoctorWorkInfoIds = doctorWorkInfoIdGroupByServiceStatus.get(1);
        List<Long> serviceCloseDoctorWorkInfoIds = doctorWorkInfoIdGroupByServiceStatus.get(-1);
        if(Objects.nonNull(serviceOpenDoctorWorkInfoIds) && !serviceOpenDoctorWorkInfoIds.isEmpty()){
            // Changes the shared param in place, so the status set last (-1 when closed rows
            // exist) is what the caller's param holds afterwards.
            docServiceSetParam.setStatus(1);
            log.info("同步状态为开通的服务信息=>执业信息id{},服务参数:{}",JSON.toJSONString(serviceOpenDoctorWorkInfoIds),JSON.toJSONString(docServiceSetParam));
            docDoctorWorkServiceMapper.updateServiceByDocWorkInfoIds(serviceOpenDoctorWorkInfoIds,docServiceSetParam);
            docServiceHandler.synchroniseUpdate(docServiceSetParam,serviceOpenDoctorWorkInfoIds);
        }
        if(Objects.nonNull(serviceCloseDoctorWorkInfoIds) && !serviceCloseDoctorWorkInfoIds.isEmpty()){
            docServiceSetParam.setStatus(-1);
            log.info("同步状态为开通的服务信息=>执业信息id{},服务参数:{}",JSON.toJSONString(serviceCloseDoctorWorkInfoIds),JSON.toJSONString(docServiceSetParam));
            docDoctorWorkServiceMapper.updateServiceByDocWorkInfoIds(serviceCloseDoctorWorkInfoIds,docServiceSetParam);

        }
    }



    /**
     * Takes the hospital service id and code from the hospital row, and the config, app code,
     * organ and status from the request. No remark is set.
     */
    private DocServiceSetParam prepareSetServiceParam(BatchSetDocServiceReqVO reqVO, OrganWorkingServiceEntity organService) {
        DocServiceSetParam docServiceSetParam = new DocServiceSetParam();
        docServiceSetParam.setOrganServiceId(Long.valueOf(organService.getxId()));
        docServiceSetParam.setServiceCode(organService.getServCode());
        docServiceSetParam.setServiceInfo(reqVO.getServiceConfig());
        docServiceSetParam.setAppCode(reqVO.getAppCode());
        docServiceSetParam.setOrganId(reqVO.getOrganId());
        docServiceSetParam.setStatus(reqVO.getStatus());
        return docServiceSetParam;
    }
}
