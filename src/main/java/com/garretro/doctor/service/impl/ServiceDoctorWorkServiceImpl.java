/*
 * Manages which organ-level services a doctor has switched on at a workplace, and the stored
 * settings for each of them. Most write paths first resolve the doctor's workplace record and the
 * organ's service record. They then write three kinds of rows: an access switch, a doctor
 * working-service row and a service-config row that the working-service row points to by config
 * id. updateDoctorServiceInfo is the shared upsert for the two single-service save methods, while
 * batchSetDocService handles many workplaces and child services at once and notifies a per-service
 * handler. The read methods build a parent/child service tree for one doctor, a batch list for
 * several doctors, and one node entry per matching working-service row.
 */
package com.garretro.doctor.service.impl;

import com.alibaba.fastjson.JSON;
import com.garretro.api.common.enums.ConfigTypeEnum;
import com.garretro.doctor.enums.EHErrorEnum;
import com.garretro.api.pojo.base.bo.DoctorWorkingServiceReq;
import com.garretro.api.pojo.base.entity.DoctorWorkingServiceDo;
import com.garretro.api.pojo.base.entity.OrganWorkingServiceEntity;
import com.garretro.api.pojo.base.vo.WorkServiceVo;
import com.garretro.api.pojo.base.vo.doctor.WorkServiceInfoVo;
import com.garretro.doctor.enums.ServiceCodeEnum;
import com.garretro.doctor.factory.DocServiceFactory;
import com.garretro.doctor.handler.DocServiceHandler;
import com.garretro.doctor.mapper.DocDepartmentMapper;
import com.garretro.doctor.mapper.DocDoctorServiceAccessMapper;
import com.garretro.doctor.mapper.DocDoctorWorkingServiceMapper;
import com.garretro.doctor.mapper.DocDoctorWorkplacesMapper;
import com.garretro.doctor.mapper.DocServiceConfigMapper;
import com.garretro.doctor.mapper.DoctorMapper;
import com.garretro.doctor.mapper.OrganWorkingServiceMapper;
import com.garretro.doctor.pojo.entity.DocDepartmentEntity;
import com.garretro.doctor.pojo.entity.DocDoctorServiceAccessEntity;
import com.garretro.doctor.pojo.entity.DocDoctorWorkingServiceEntity;
import com.garretro.doctor.pojo.entity.DocDoctorWorkplacesEntity;
import com.garretro.doctor.pojo.entity.DocServiceConfigEntity;
import com.garretro.doctor.pojo.entity.DoctorInfoEntity;
import com.garretro.doctor.pojo.vo.BatchSetDocServiceReq;
import com.garretro.doctor.pojo.vo.ChildServiceInfo;
import com.garretro.doctor.pojo.vo.DocNodeServiceVo;
import com.garretro.doctor.pojo.vo.DocServiceSetParam;
import com.garretro.doctor.pojo.vo.DocWorkServiceVo;
import com.garretro.doctor.service.ServiceDoctorWorkService;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.framework.response.IError;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring singleton bean, so the synchronized batch method below locks on this one shared instance.
 */
@Service
public class ServiceDoctorWorkServiceImpl implements ServiceDoctorWorkService {

    private static final Logger log = LoggerFactory.getLogger(ServiceDoctorWorkServiceImpl.class);

    @Autowired
    private DocDoctorWorkingServiceMapper doctorWorkingServiceMapper;
    @Autowired
    private DocDoctorWorkplacesMapper doctorWorkMapper;
    @Autowired
    private OrganWorkingServiceMapper organWorkingServiceMapper;
    @Autowired
    private DocDoctorServiceAccessMapper doctorServiceAccessMapper;
    @Autowired
    private DocServiceConfigMapper docServiceConfigMapper;
    @Autowired
    private DocDepartmentMapper docDepartmentMapper;
    /**
     * Supplies the DocServiceHandler chosen by service code in batchSetDocService, which receives
     * the doctor ids whose rows were inserted or updated.
     */
    @Autowired
    private DocServiceFactory docServiceFactory;
    @Autowired
    private DoctorMapper doctorMapper;

    /**
     * Saves one service setting for a doctor. A RuntimeException thrown inside
     * updateDoctorServiceInfo rolls back any config or working-service rows it already wrote. The
     * access table is only read here, never written.
     */
    @Transactional(rollbackFor = RuntimeException.class)
    @Override
    public BaseResponse saveDoctorWorkService(DoctorWorkingServiceReq doctorWorkingService) {

        // Workplace lookup for this doctor and organ with 1 as the third filter; a null result
        // ends the call with DATA_ERROR before anything is written.
        DocDoctorWorkplacesEntity doctorWorkPlace = doctorWorkMapper.getDoctorWorkInfo(doctorWorkingService.getDoctorId(),doctorWorkingService.getOrganId(),1);

        if (Objects.isNull(doctorWorkPlace)) {
            log.error("======医生:{}执业信息不存在======",doctorWorkingService.getDoctorId());
            return BaseResponse.error(IError.DATA_ERROR);
        }

        // Resolves the organ's service record from the workplace's organ id and the requested
        // code, filtering with the status string "1".
        OrganWorkingServiceEntity organWorkingServiceEntity = organWorkingServiceMapper.getServiceByOrganId(doctorWorkPlace.getOrganId(),doctorWorkingService.getServiceCode(),String.valueOf(1));
        if (Objects.isNull(organWorkingServiceEntity)) {
            log.error("======职业点:{},服务:{}信息不存在======", doctorWorkPlace.getxId(), doctorWorkingService.getServiceCode());
            return BaseResponse.error(IError.DATA_ERROR);
        }

        // Only a request to switch the service on (status 1) needs an access row; any other status
        // skips this check and goes straight to the save.
        if (doctorWorkingService.getStatus() == 1) {
            DocDoctorServiceAccessEntity serviceAccess = doctorServiceAccessMapper.getByWorkIdAndServiceId(doctorWorkPlace.getxId()+"", organWorkingServiceEntity.getxId());
            // A missing access row counts the same as a closed one (status 0), so opening is
            // refused with OPEN_POWER_CLOSED.
            if (serviceAccess == null || serviceAccess.getStatus() == 0) {
                log.info("======医生开通服务权限关闭,确认数据是否矛盾======");
                return BaseResponse.error(EHErrorEnum.OPEN_POWER_CLOSED.getMsg());
            }
        }


        //更新医生服务配置信息
        updateDoctorServiceInfo(doctorWorkingService,organWorkingServiceEntity.getxId() + "",doctorWorkPlace.getxId() + "");

        // Reached only after every write in updateDoctorServiceInfo succeeded, since any failure
        // there throws instead of returning.
        return BaseResponse.success();
    }

    /**
     * Builds the service tree a doctor sees at one organ. Each organ service is merged with the
     * doctor's saved setting where one exists, otherwise a default entry is built. Only top-level
     * services are returned, with their children nested inside them.
     */
    @Override
    public BaseResponse<List<WorkServiceVo>> getWorkServiceList(Long doctorId, Long organId) {

        // Without an active workplace record, the call returns DATA_ERROR and no tree is built.
        DocDoctorWorkplacesEntity doctorWorkPlace = doctorWorkMapper.getDoctorWorkInfo(doctorId,organId,1);

        if (Objects.isNull(doctorWorkPlace)) {
            log.error("======医生:{}执业信息不存在======",doctorId);
            return BaseResponse.error(IError.DATA_ERROR);
        }

        // Sorting by numeric parentCode puts top-level entries ("0") ahead of children, e.g. "0"
        // before "3". A child is attached only if its parent is already in workServiceMap, so this
        // order matters. A non-numeric parentCode makes Integer.valueOf throw
        // NumberFormatException.
        List<WorkServiceInfoVo> workPlaceService = organWorkingServiceMapper.getWorkPlaceService(doctorWorkPlace.getOrganId(),1);
        //排序
        workPlaceService.sort(Comparator.comparingInt(item -> Integer.valueOf(item.getParentCode())));

        //根据执业点id查询已经开启的服务
        Map<String, WorkServiceVo> doctorServiceMap = doctorWorkingServiceMapper.getWorkingServiceDetail(doctorWorkPlace.getxId() + "", ConfigTypeEnum.DOCTOR_CONFIG.getValue(), 1);



        // LinkedHashMap keeps top-level services in the sorted order above, which becomes the
        // order of the returned list.
        Map<String,WorkServiceVo> workServiceMap = new LinkedHashMap<>();
        for (WorkServiceInfoVo workServiceInfo : workPlaceService) {
            // Looks up the doctor's saved entry for this service code; null means the doctor has
            // never saved a setting for it.
            WorkServiceVo workService = doctorServiceMap.get(workServiceInfo.getServiceCode());
            ServiceCodeEnum serviceEnum = ServiceCodeEnum.getByServiceCode(workServiceInfo.getServiceCode());
            // With no saved entry, a default entry is built. Its config comes first from the
            // organ's service record, then from the enum's built-in config.
            if (workService == null) {
                workService = new WorkServiceVo();
                workService.initService();
                workService.setServiceName(workServiceInfo.getServiceName());
                workService.setServiceCode(workServiceInfo.getServiceCode());
                workService.setParentCode(workServiceInfo.getParentCode());

                // Uses the organId argument and the status string "1,-1" here, not the workplace's
                // organ id and "1" used in the listing query above.
                OrganWorkingServiceEntity organWorkingService = organWorkingServiceMapper.getServiceByOrganId(organId,workServiceInfo.getServiceCode(),"1,-1");
                if(Objects.nonNull(organWorkingService) && StringUtils.isNotBlank(organWorkingService.getServiceConfig())) {
                    workService.setServiceInfo(organWorkingService.getServiceConfig());
                } else if (Objects.nonNull(serviceEnum)) {
                    workService.setServiceInfo(serviceEnum.getServiceConfig());
                }
            }
            // Missing status defaults to 0, and a missing authStatus then copies status, so a new
            // default entry ends with both fields at 0.
            if (Objects.isNull(workService.getStatus())) {
                workService.setStatus(0);
            }
            if (Objects.isNull(workService.getAuthStatus())) {
                workService.setAuthStatus(workService.getStatus());
            }
            // A saved entry with blank config falls back to the enum's config, and finally to an
            // empty string, so serviceInfo is never left null.
            if (StringUtils.isBlank(workService.getServiceInfo())) {
                if (Objects.nonNull(serviceEnum)) {
                    workService.setServiceInfo(serviceEnum.getServiceConfig());
                }else {
                    workService.setServiceInfo("");
                }

            }

            // Property holds a department id. A non-blank value must parse as a long or
            // Long.valueOf throws, and the department name is filled in only if that department
            // exists.
            if (StringUtils.isBlank(workService.getProperty())) {
                workService.setProperty("");
            }else {
                DocDepartmentEntity docDepartmentEntity = docDepartmentMapper.selectByPrimaryKey(Long.valueOf(workService.getProperty()));
                if (Objects.nonNull(docDepartmentEntity)) {
                    workService.setPropertyName(docDepartmentEntity.getDeptName());
                }
            }


            // Top-level entries go into the map by code. A child whose parent is not in the map is
            // dropped from the result.
            if ("0".equals(workServiceInfo.getParentCode())) {
                workServiceMap.put(workServiceInfo.getServiceCode(),workService);
            }else {
                WorkServiceVo workServiceVo = workServiceMap.get(workServiceInfo.getParentCode());
                if (Objects.nonNull(workServiceVo)) {
                    List<WorkServiceVo> childService = workServiceVo.getChildService();
                    // Each add re-sorts the parent's children by numeric service code. For
                    // example, adding "302" and then "301" leaves them ordered 301, 302.
                    childService.add(workService);
                    childService.sort(Comparator.comparingInt(service -> Integer.valueOf(service.getServiceCode())));
                }
            }
        }

        // Only map values (top-level services) are returned; children reach the caller through
        // each parent's child list.
        List<WorkServiceVo> workServiceVos = new ArrayList<>(workServiceMap.values());

        return BaseResponse.success(workServiceVos);
    }

    /**
     * Sets the doctor's access switch for one service, then saves the service setting through the
     * same shared upsert as saveDoctorWorkService. Unlike that method, it does not check the
     * current access status first, so it can open a service whose access is closed.
     */
    @Transactional(rollbackFor = RuntimeException.class)
    @Override
    public BaseResponse saveDoctorServiceAccess(DoctorWorkingServiceReq doctorWorkingService) {

        //根据医生查询到哪一个执业点
        DocDoctorWorkplacesEntity doctorWorkPlace = doctorWorkMapper.getDoctorWorkInfo(doctorWorkingService.getDoctorId(),doctorWorkingService.getOrganId(),1);

        // Same workplace precondition as the other save path: no active workplace means DATA_ERROR
        // and no writes.
        if (Objects.isNull(doctorWorkPlace)) {
            log.error("医生:[{}]执业信息不存在",doctorWorkingService.getDoctorId());
            return BaseResponse.error(IError.DATA_ERROR);
        }
        log.info("医生职业信息查询结果:{}", JSON.toJSONString(doctorWorkPlace));
        OrganWorkingServiceEntity organWorkingServiceEntity = organWorkingServiceMapper.getServiceByOrganId(doctorWorkPlace.getOrganId(),doctorWorkingService.getServiceCode(),String.valueOf(1));

        // The organ service must exist with status "1", or nothing is written.
        if (Objects.isNull(organWorkingServiceEntity)) {
            log.error("职业点:[{}],服务:[{}]信息不存在",doctorWorkPlace.getxId(),doctorWorkingService.getServiceCode());
            return BaseResponse.error(IError.DATA_ERROR);
        }
        log.info("医生职业点服务信息:{}",JSON.toJSONString(organWorkingServiceEntity));
        // Both keys are passed as strings built from the ids.
        DocDoctorServiceAccessEntity serviceAccess = doctorServiceAccessMapper.getByWorkIdAndServiceId(doctorWorkPlace.getxId()+"",organWorkingServiceEntity.getxId()+"");
        // No access row yet: one is inserted with the requested status, so the first call for a
        // pair creates the switch.
        if (null == serviceAccess) {
            DocDoctorServiceAccessEntity doctorServiceAccessEntity = new DocDoctorServiceAccessEntity();
            doctorServiceAccessEntity.setDoctorWorkId(doctorWorkPlace.getxId());
            doctorServiceAccessEntity.setWorkingService(Long.valueOf(organWorkingServiceEntity.getxId()));
            doctorServiceAccessEntity.setxCreateTime(new Date());
            doctorServiceAccessEntity.setxUpdateTime(new Date());
            doctorServiceAccessEntity.setStatus(doctorWorkingService.getStatus());
            doctorServiceAccessMapper.insertSelective(doctorServiceAccessEntity);
        }else {
            //存在则更新开关状态
            serviceAccess.setStatus(doctorWorkingService.getStatus());
            serviceAccess.setxUpdateTime(new Date());
            doctorServiceAccessMapper.updateByPrimaryKeySelective(serviceAccess);
        }

        //更新医生服务配置信息
        updateDoctorServiceInfo(doctorWorkingService,organWorkingServiceEntity.getxId() + "",doctorWorkPlace.getxId() + "");

        // Success is returned only after the access write and updateDoctorServiceInfo both
        // finished without throwing.
        return BaseResponse.success();
    }

    //保存医生服务设置信息
    private void updateDoctorServiceInfo(DoctorWorkingServiceReq doctorWorkingService, String organWorkingServiceId, String doctorWorkPlaceId) {
        log.info("设置医生服务信息入参:{},医院服务id:{},医生职业信息id:{}", JSON.toJSONString(doctorWorkingService), organWorkingServiceId, doctorWorkPlaceId);
        DoctorWorkingServiceDo doctorWorkingServiceDo = doctorWorkingServiceMapper.getWorkingService(organWorkingServiceId, doctorWorkPlaceId);
        // No working-service row for this organ service and workplace, so both a config and a
        // working-service row are created.
        if (Objects.isNull(doctorWorkingServiceDo)) {
            log.info("========医生服务信息不存在,创建新的服务信息========");
            DocServiceConfigEntity docServiceConfig = new DocServiceConfigEntity();
            docServiceConfig.setxCreateTime(new Date());
            docServiceConfig.setxUpdateTime(new Date());
            docServiceConfig.setxRemark("");
            docServiceConfig.setxVersion(1L);
            docServiceConfig.setServCode(organWorkingServiceId);
            docServiceConfig.setContent(doctorWorkingService.getServiceInfo());
            docServiceConfig.setSourceId(Long.valueOf(doctorWorkPlaceId));
            // DOCTOR_CONFIG type with the workplace id as source ties this config to the doctor's
            // workplace rather than to the organ.
            docServiceConfig.setType(ConfigTypeEnum.DOCTOR_CONFIG.getValue());
            log.info("添加服务配置信息入参:{}",JSON.toJSONString(docServiceConfig));
            docServiceConfigMapper.insertSelective(docServiceConfig);
            // Relies on insertSelective writing the generated key back into xId; a null id means
            // the insert did not produce a row to link.
            if (Objects.isNull(docServiceConfig.getxId())) {
                log.error("======医生:{},配置服务:{},失败======", doctorWorkingService.getDoctorId(), doctorWorkingService.getServiceCode());
                throw new RuntimeException("添加服务配置失败");
            }
            log.info("服务配置信息添加结果:{}",JSON.toJSONString(docServiceConfig));
            // The config id from the insert above is set on the new row, so the config must be
            // inserted first.
            doctorWorkingServiceDo = new DoctorWorkingServiceDo();
            doctorWorkingServiceDo.setConfigId(docServiceConfig.getxId());
            doctorWorkingServiceDo.setDoctorWorkId(Long.valueOf(doctorWorkPlaceId));
            doctorWorkingServiceDo.setWorkingService(Long.valueOf(organWorkingServiceId));
            doctorWorkingServiceDo.setxRemark(doctorWorkingService.getRemark());
            doctorWorkingServiceDo.setStatus(doctorWorkingService.getStatus());
            log.info("添加医生服务信息入参:{},", JSON.toJSONString(doctorWorkingServiceDo));
            int insertService = doctorWorkingServiceMapper.insertSelective(doctorWorkingServiceDo);
            if (insertService == 0) {
                log.error("======医生:{},添加服务:{},失败======",doctorWorkingService.getDoctorId(),doctorWorkingService.getServiceCode());
                throw new RuntimeException("添加医生服务信息失败");
            }
        }else {
            // The row exists; its linked config is loaded by id to decide between re-creating the
            // config and updating it.
            DocServiceConfigEntity serviceConfig = docServiceConfigMapper.getById(doctorWorkingServiceDo.getConfigId());
            if (Objects.isNull(serviceConfig)) {
                log.info("======医生服务配置不存在,创建服务配置======");
                DocServiceConfigEntity docServiceConfig = new DocServiceConfigEntity();
                docServiceConfig.setxCreateTime(new Date());
                docServiceConfig.setxUpdateTime(new Date());
                docServiceConfig.setxRemark("");
                docServiceConfig.setxVersion(1L);
                docServiceConfig.setServCode(organWorkingServiceId);
                docServiceConfig.setContent(doctorWorkingService.getServiceInfo());
                docServiceConfig.setSourceId(Long.valueOf(doctorWorkPlaceId));
                docServiceConfig.setType(ConfigTypeEnum.DOCTOR_CONFIG.getValue());
                docServiceConfigMapper.insertSelective(docServiceConfig);
                if (Objects.isNull(docServiceConfig.getxId())) {
                    log.error("======医生:{},添加配置服务:{},失败======", doctorWorkingService.getDoctorId(), doctorWorkingService.getServiceCode());
                    throw new RuntimeException("添加服务配置失败");
                }
                // Re-links the row to the new config; this is saved by the working-service update
                // further down.
                doctorWorkingServiceDo.setConfigId(docServiceConfig.getxId());
            }else {
                //更新配置
                serviceConfig.setServCode(organWorkingServiceId);
                serviceConfig.setContent(doctorWorkingService.getServiceInfo());
                log.info("更新医生服务配置信息入参:{}",JSON.toJSONString(serviceConfig));
                Integer updateConfig = docServiceConfigMapper.updateById(serviceConfig);
                // Zero updated rows is treated as failure and rolls back the transaction.
                if (updateConfig == 0) {
                    log.error("======医生:{},更新配置服务:{},失败======", doctorWorkingService.getDoctorId(), doctorWorkingService.getServiceCode());
                    throw new RuntimeException("更新服务配置失败");
                }
            }

            //更新
            doctorWorkingServiceDo.setStatus(doctorWorkingService.getStatus());
            doctorWorkingServiceDo.setxRemark(doctorWorkingService.getRemark());
            log.info("更新医生服务开关信息入参:{}",JSON.toJSONString(doctorWorkingServiceDo));
            int updateService = doctorWorkingServiceMapper.updateByPrimaryKeySelective(doctorWorkingServiceDo);
            if (updateService == 0) {
                log.error("======医生:{},更新服务:{},失败======",doctorWorkingService.getDoctorId(),doctorWorkingService.getServiceCode());
                throw new RuntimeException("更新医生服务信息失败");
            }
        }
    }

    /**
     * Returns the working-service entries for several doctors and one service code. An empty id
     * list returns an empty list without querying, and a null list throws on isEmpty.
     */
    @Override
    public BaseResponse<List<DocWorkServiceVo>> getBatchDocService(List<Long> doctorIds, String serviceCode) {
        List<DocWorkServiceVo> list = new ArrayList<>();
        if (doctorIds.isEmpty()) {
            return BaseResponse.success(list);
        }
        list = doctorWorkingServiceMapper.getBatchDocService(doctorIds,serviceCode,1);

        return BaseResponse.success(list);
    }

    /**
     * Applies one setting to many workplaces for a service and its listed children. synchronized
     * makes concurrent calls on this bean run one at a time in this process. Any RuntimeException,
     * including from convertServiceSetParam, rolls back every write made so far.
     */
    @Transactional(rollbackFor = RuntimeException.class)
    @Override
    public synchronized BaseResponse batchSetDocService(BatchSetDocServiceReq batchSetDocServiceReq) {

        // An empty workplace id list is rejected with DATA_NOT_EXIST before any lookup.
        if (batchSetDocServiceReq.getDoctorWorkIds().isEmpty()) {
            return BaseResponse.error(com.garretro.doctor.enums.EHErrorEnum.DATA_NOT_EXIST);
        }

        // The handler is chosen once by the top-level code and reused for every child param in the
        // loop.
        DocServiceHandler docServiceHandler = docServiceFactory.getDocServiceHandler(batchSetDocServiceReq.getServiceCode());

        // The first element is the top-level service and the rest are its children, each already
        // resolved to an organ service id.
        List<DocServiceSetParam> serviceSetParamList = convertServiceSetParam(batchSetDocServiceReq);
        for (DocServiceSetParam docServiceSetParam : serviceSetParamList) {
            log.info("批量设置的服务项:{}",JSON.toJSONString(docServiceSetParam));
            //查询选中的医生服务设置集合
            List<DocDoctorWorkingServiceEntity> doctorWorkServiceList = doctorWorkingServiceMapper.getByDoctorWorkIdAndServiceCode(batchSetDocServiceReq.getDoctorWorkIds(), docServiceSetParam.getServiceCode(), "1,-1");
            List<Long> doctorWorkIds = doctorWorkServiceList.stream().map(DocDoctorWorkingServiceEntity::getDoctorWorkId).collect(Collectors.toList());
            log.info("需要更新记录的医生执业id集合:{}",JSON.toJSONString(doctorWorkIds));
            //取差集
            List<Long> insertServiceWorkIds = batchSetDocServiceReq.getDoctorWorkIds().stream().filter(workId -> !doctorWorkIds.contains(workId)).collect(Collectors.toList());
            log.info("需要新增记录的医生执业id集合:{}",JSON.toJSONString(insertServiceWorkIds));
            if (!insertServiceWorkIds.isEmpty()) {
                //批量插入
                doctorServiceAccessMapper.batchInsertSelective(insertServiceWorkIds,docServiceSetParam);
                //执行服务对应的新增同步逻辑
                List<DocDoctorWorkplacesEntity> insertDoctorWork = doctorWorkMapper.selectByIds(insertServiceWorkIds);
                List<Long> insertDataDoctorId = insertDoctorWork.stream().map(DocDoctorWorkplacesEntity::getDoctorId).collect(Collectors.toList());
                log.info("需要新增记录的医生id集合:{}",JSON.toJSONString(insertDataDoctorId));
                docServiceHandler.synchroniseInsert(docServiceSetParam,insertDataDoctorId);
            }

            // For each new workplace, a config is inserted first so its generated id can be stored
            // on the new working-service row.
            for (Long doctorWorkId : insertServiceWorkIds) {
                //统一插入服务配置
                DocServiceConfigEntity docServiceConfig = new DocServiceConfigEntity();
                docServiceConfig.setxCreateTime(new Date());
                docServiceConfig.setxUpdateTime(new Date());
                docServiceConfig.setxRemark("");
                docServiceConfig.setxVersion(1L);
                docServiceConfig.setServCode(String.valueOf(docServiceSetParam.getOrganServiceId()));
                docServiceConfig.setContent(docServiceSetParam.getServiceInfo());
                docServiceConfig.setSourceId(doctorWorkId);
                docServiceConfig.setType(ConfigTypeEnum.DOCTOR_CONFIG.getValue());
                docServiceConfigMapper.insertSelective(docServiceConfig);

                //插入数据
                DoctorWorkingServiceDo doctorWorkingServiceDo = new DoctorWorkingServiceDo();
                doctorWorkingServiceDo.setConfigId(docServiceConfig.getxId());
                doctorWorkingServiceDo.setDoctorWorkId(doctorWorkId);
                doctorWorkingServiceDo.setServiceCode(docServiceSetParam.getServiceCode());
                doctorWorkingServiceDo.setStatus(docServiceSetParam.getStatus());
                doctorWorkingServiceDo.setWorkingService(docServiceSetParam.getOrganServiceId());
                doctorWorkingServiceDo.setxCreateTime(new Date());
                doctorWorkingServiceDo.setxRemark(docServiceSetParam.getRemark());
                doctorWorkingServiceDo.setxUpdateTime(new Date());
                int insertService = doctorWorkingServiceMapper.insertSelective(doctorWorkingServiceDo);
                if (insertService == 0) {
                    log.error("======医生执业id:{},添加服务:{},失败======",doctorWorkId,docServiceSetParam.getServiceCode());
                    throw new RuntimeException("添加医生服务信息失败");
                }
            }

            // Existing workplaces get the handler's update sync first, then a status update in
            // both the working-service and access tables.
            if (!doctorWorkIds.isEmpty()) {
                //执行服务对应的更新同步逻辑
                List<DocDoctorWorkplacesEntity> existDoctorWork = doctorWorkMapper.selectByIds(doctorWorkIds);
                List<Long> existDataDoctorId = existDoctorWork.stream().map(DocDoctorWorkplacesEntity::getDoctorId).collect(Collectors.toList());
                log.info("需要更新记录的医生id集合:{}",JSON.toJSONString(existDataDoctorId));
                docServiceHandler.synchroniseUpdate(docServiceSetParam,existDataDoctorId);
                //批量更新状态
                doctorWorkingServiceMapper.batchUpdateSelective(doctorWorkIds,docServiceSetParam);
                doctorServiceAccessMapper.batchUpdateSelective(doctorWorkIds,docServiceSetParam);
            }

            //插入更新配置服务
            //插入
            List<DocDoctorWorkingServiceEntity> insertConfigService = doctorWorkServiceList.stream().filter(item -> Objects.isNull(item.getConfigId())).collect(Collectors.toList());
            for (DocDoctorWorkingServiceEntity docDoctorWorkingServiceEntity : insertConfigService) {
                DocServiceConfigEntity docServiceConfig = new DocServiceConfigEntity();

                docServiceConfig.setxCreateTime(new Date());
                docServiceConfig.setxUpdateTime(new Date());
                docServiceConfig.setxRemark("");
                docServiceConfig.setxVersion(1L);
                docServiceConfig.setServCode(String.valueOf(docServiceSetParam.getOrganServiceId()));
                docServiceConfig.setContent(docServiceSetParam.getServiceInfo());
                docServiceConfig.setSourceId(docDoctorWorkingServiceEntity.getDoctorWorkId());
                docServiceConfig.setType(ConfigTypeEnum.DOCTOR_CONFIG.getValue());
                docServiceConfigMapper.insertSelective(docServiceConfig);

                DoctorWorkingServiceDo doctorWorkingServiceDo = new DoctorWorkingServiceDo();
                doctorWorkingServiceDo.setxId(docDoctorWorkingServiceEntity.getxId());
                doctorWorkingServiceDo.setConfigId(docServiceConfig.getxId());
                int updateService = doctorWorkingServiceMapper.updateByPrimaryKeySelective(doctorWorkingServiceDo);
                if (updateService == 0) {
                    log.error("======医生执业id:{},更新服务:{},失败======",docDoctorWorkingServiceEntity.getDoctorWorkId(),docServiceSetParam.getServiceCode());
                    throw new RuntimeException("更新医生服务配置信息失败");
                }
            }
            //更新
            List<DocDoctorWorkingServiceEntity> updateConfigService = doctorWorkServiceList.stream().filter(item -> Objects.nonNull(item.getConfigId())).collect(Collectors.toList());
            List<Long> serviceConfigIds = updateConfigService.stream().map(DocDoctorWorkingServiceEntity::getConfigId).collect(Collectors.toList());
            if (!serviceConfigIds.isEmpty()) {
                log.info("======医生执业id:{},更新服务:{}======",serviceConfigIds.toString(),docServiceSetParam.getServiceCode());
                // Overwrites the content of every already-linked config in one call.
                docServiceConfigMapper.updateContentByIds(serviceConfigIds,docServiceSetParam.getServiceInfo());
            }

        }

        return BaseResponse.success();
    }

    /**
     * Expands a batch request into one param for the top-level service followed by one param per
     * child, in request order. Children inherit appCode and organId from the request, and property
     * goes into remark. Each param gets the organ's service id looked up with the status string
     * "1,-1". A missing organ service throws, which rolls back the calling transaction. For
     * example, a request with two children yields three params, and an empty child list yields
     * one.
     */
    private List<DocServiceSetParam> convertServiceSetParam(BatchSetDocServiceReq batchSetDocServiceReq) {
        List<DocServiceSetParam> serviceSetList = new ArrayList<>();
        DocServiceSetParam docServiceSetParam = new DocServiceSetParam();
        docServiceSetParam.setStatus(batchSetDocServiceReq.getStatus());
        docServiceSetParam.setRemark(batchSetDocServiceReq.getProperty());
        docServiceSetParam.setServiceCode(batchSetDocServiceReq.getServiceCode());
        docServiceSetParam.setServiceInfo(batchSetDocServiceReq.getServiceConfig());
        docServiceSetParam.setAppCode(batchSetDocServiceReq.getAppCode());
        docServiceSetParam.setOrganId(batchSetDocServiceReq.getOrganId());
        //查询医院配置服务id
        OrganWorkingServiceEntity organWorkingServiceEntity = organWorkingServiceMapper.
                getServiceByOrganId(batchSetDocServiceReq.getOrganId(), batchSetDocServiceReq.getServiceCode(), "1,-1");
        if (Objects.isNull(organWorkingServiceEntity)){
            throw new RuntimeException("医院服务有误,请核对后操作");
        }
        docServiceSetParam.setOrganServiceId(Long.valueOf(organWorkingServiceEntity.getxId()));
        serviceSetList.add(docServiceSetParam);
        for (ChildServiceInfo childServiceInfo : batchSetDocServiceReq.getChildService()) {
            DocServiceSetParam serviceSetParam = new DocServiceSetParam();
            serviceSetParam.setServiceInfo(childServiceInfo.getServiceConfig());
            serviceSetParam.setServiceCode(childServiceInfo.getServiceCode());
            serviceSetParam.setRemark(childServiceInfo.getProperty());
            serviceSetParam.setStatus(childServiceInfo.getStatus());
            serviceSetParam.setAppCode(batchSetDocServiceReq.getAppCode());
            serviceSetParam.setOrganId(batchSetDocServiceReq.getOrganId());

            OrganWorkingServiceEntity organWorkingService = organWorkingServiceMapper.getServiceByOrganId(batchSetDocServiceReq.getOrganId(),
                    childServiceInfo.getServiceCode(),"1,-1");

            if (Objects.isNull(organWorkingService)){
                throw new RuntimeException("医院服务有误,请核对后操作");
            }
            serviceSetParam.setOrganServiceId(Long.valueOf(organWorkingService.getxId()));
            serviceSetList.add(serviceSetParam);
        }
        log.info("转换服务设置集合,转换后结果:{}",JSON.toJSONString(serviceSetList));
        return serviceSetList;
    }

    /**
     * Lists node entries for one doctor under a parent service code at an organ. A missing doctor
     * throws RuntimeException, and an organ with no child services returns an empty list. Each
     * matching working-service row adds one entry, so a child service with no rows for this doctor
     * adds nothing, and two rows for one child add two entries.
     */
    @Override
    public List<DocNodeServiceVo> getDocNodeServiceList(Long organId, Long doctorId, String serviceCode) {
        List<DocNodeServiceVo> resultList = new ArrayList<>();
        //查询医生信息
        DoctorInfoEntity doctorInfoEntity = doctorMapper.selectById(doctorId);
        if(Objects.isNull(doctorInfoEntity)) {
            throw new RuntimeException("医生信息不存在");
        }

        //根据父服务编码查询子服务列表
        List<OrganWorkingServiceEntity> organServiceList = organWorkingServiceMapper.getChildServiceByParentCode(organId, serviceCode,1);
        if (organServiceList.isEmpty()) {
            return resultList;
        }

        for (OrganWorkingServiceEntity organWorkingService : organServiceList) {
            //根据医生id和服务id查询可以开通服务
            List<DocDoctorWorkingServiceEntity> docServiceList = doctorWorkingServiceMapper.getDocServiceByDocIdAndServId(doctorId, organWorkingService.getxId(),1);

            for (DocDoctorWorkingServiceEntity doctorService : docServiceList) {
                // Every entry repeats the same doctor and department fields; only the service code
                // and name vary between child services.
                DocNodeServiceVo docNodeServiceVo = new DocNodeServiceVo();
                docNodeServiceVo.setDeptId(doctorInfoEntity.getHospitalDeptId());
                docNodeServiceVo.setDeptName(doctorInfoEntity.getHospitalDeptName());
                docNodeServiceVo.setDoctorId(doctorId);
                docNodeServiceVo.setDoctorName(doctorInfoEntity.getName());
                docNodeServiceVo.setServCode(organWorkingService.getServCode());
                docNodeServiceVo.setServName(organWorkingService.getServName());
                docNodeServiceVo.setStdFirstDeptId(doctorInfoEntity.getStdFirstDeptId());
                docNodeServiceVo.setStdFirstDeptName(doctorInfoEntity.getStdFirstDeptName());
                resultList.add(docNodeServiceVo);
            }

        }
        // Entries are grouped by child service in the order the child-service query returned them.
        return resultList;
    }
}
