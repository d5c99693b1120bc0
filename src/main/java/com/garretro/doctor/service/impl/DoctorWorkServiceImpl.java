/*
 * Read-side services over a doctor's workplaces and services, each built from one or more mapper
 * lookups on the injected beans. Position info lists the organ's services and flags those the
 * doctor's workplace also has. Auth info is assembled from the doctor and organization records.
 * The service-code check runs a three-step chain (doctor workplace, organ service, doctor service
 * config) and stops at the first missing link with a specific error. Several lookups pass a
 * literal 1 as a status argument, and getDoctorWork uses the separate DoctorWorkplacesMapper with
 * a MyBatis-Plus wrapper.
 */
package com.garretro.doctor.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garretro.api.pojo.base.dto.DocServiceInfoDTO;
import com.garretro.api.pojo.base.dto.DocWorkServiceInfoDTO;
import com.garretro.api.pojo.base.entity.OrganWorkingServiceEntity;
import com.garretro.api.pojo.base.vo.WorkInfoVo;
import com.garretro.api.pojo.base.vo.doctor.DoctorPositionInfoVo;
import com.garretro.api.pojo.base.vo.doctor.WorkServiceInfoVo;
import com.garretro.doctor.enums.EHErrorEnum;
import com.garretro.doctor.enums.ServiceCodeEnum;
import com.garretro.doctor.mapper.DocDoctorWorkingServiceMapper;
import com.garretro.doctor.mapper.DocDoctorWorkplacesMapper;
import com.garretro.doctor.mapper.DoctorMapper;
import com.garretro.doctor.mapper.DoctorWorkplacesMapper;
import com.garretro.doctor.mapper.OrganWorkingServiceMapper;
import com.garretro.doctor.mapper.OrganizationMapper;
import com.garretro.doctor.pojo.entity.DocDoctorWorkplacesEntity;
import com.garretro.doctor.pojo.entity.DoctorInfoEntity;
import com.garretro.doctor.pojo.entity.DoctorWorkEntity;
import com.garretro.doctor.pojo.entity.OrganizationEntity;
import com.garretro.doctor.service.DoctorWorkService;
import com.tormeria.framework.response.BaseResponse;

import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DoctorWorkServiceImpl implements DoctorWorkService {

    private static final Logger log = LoggerFactory.getLogger(DoctorWorkServiceImpl.class);

    @Resource
    private DocDoctorWorkplacesMapper doctorWorkMapper;

    @Resource
    private DoctorMapper doctorMapper;

    @Resource
    private OrganizationMapper organizationMapper;

    @Resource
    private OrganWorkingServiceMapper organWorkingServiceMapper;

    @Resource
    private DocDoctorWorkingServiceMapper docDoctorWorkingServiceMapper;

    @Autowired
    private DoctorWorkplacesMapper doctorWorkplacesMapper;

    @Override
    public BaseResponse<DoctorPositionInfoVo> getDoctorPositionInfo(Long doctorId) {
        // When there is no row, or no workplace id, the service list is never filled, and the
        // success response carries whatever this lookup returned, possibly null.
        DoctorPositionInfoVo doctorPositionInfoVo = doctorWorkMapper.getDoctorBaseInfo(doctorId);
        if (doctorPositionInfoVo != null && doctorPositionInfoVo.getWorkPlaceId() != null) {
            // These are codes of the doctor's services at this workplace, compared below against
            // each organ service's serviceCode.
            List<String> openServiceIdList = doctorWorkMapper.getWorkService(doctorPositionInfoVo.getWorkPlaceId(), 1);
            // This list is keyed by the organ id, not the workplace id, so it holds every service
            // of the organ.
            List<WorkServiceInfoVo> workServices = organWorkingServiceMapper.getWorkPlaceService(doctorPositionInfoVo.getWorkOrganId(), 1);
            // Only matching items get status 1. For example, organ services A, B and C with a
            // doctor list of [B] change only B, and A and C keep the status the mapper returned.
            workServices.stream()
                    .filter(item -> openServiceIdList.contains(item.getServiceCode()))
                    .forEach(item -> item.setStatus(1));
            // The organ's full list is attached, not just the matched subset, so unmatched
            // services still appear in the response.
            doctorPositionInfoVo.setWorkServiceInfoList(workServices);
        }
        return BaseResponse.success(doctorPositionInfoVo);
    }

    @Override
    public BaseResponse<WorkInfoVo> getDoctorAuthInfo(Long doctorId) {
        //查询医生
        DoctorInfoEntity doctorInfoEntity = doctorMapper.selectById(doctorId);
        // An unknown doctor id yields a success response with no body rather than an error.
        if (doctorInfoEntity != null) {
            //查询机构信息
            OrganizationEntity organizationEntity = organizationMapper.selectById(doctorInfoEntity.getOrganId());
            WorkInfoVo workInfoVo = new WorkInfoVo();
            // Workplace id and share code are left null because this view is built from the doctor
            // record, not from a workplace row.
            workInfoVo.setWorkplacesId(null);
            // Both titles come from the doctor's profession field, while the view's profession
            // takes the speciality field.
            workInfoVo.setStandardTitle(doctorInfoEntity.getProfession());
            workInfoVo.setHospitalTitle(doctorInfoEntity.getProfession());
            workInfoVo.setProfession(doctorInfoEntity.getSpeciality());
            workInfoVo.setIntroduction(doctorInfoEntity.getProfile());
            workInfoVo.setShareCode(null);
            workInfoVo.setDeptId(String.valueOf(doctorInfoEntity.getHospitalDeptId()));
            workInfoVo.setOrganCode(Objects.isNull(organizationEntity) ? "" : organizationEntity.getOrganCode());
            return BaseResponse.success(workInfoVo);
        }
        return BaseResponse.success();
    }

    @Override
    public BaseResponse<WorkServiceInfoVo> checkDoctorService(Long doctorId, String serviceType) {
        // This delegates entirely to the mapper; a null result still comes back as success.
        WorkServiceInfoVo workServiceInfoVo = doctorWorkMapper.checkDoctorService(doctorId, serviceType, 1);
        return BaseResponse.success(workServiceInfoVo);
    }

    @Override
    public BaseResponse<WorkServiceInfoVo> checkDoctorServiceByCode(Long doctorId, String serviceCode) {
        // This is the same check as checkDoctorService, but keyed by service code instead of
        // service type.
        WorkServiceInfoVo workServiceInfoVo = doctorWorkMapper.checkDoctorServiceByCode(doctorId, serviceCode, 1);
        return BaseResponse.success(workServiceInfoVo);
    }

    @Override
    public BaseResponse<DocServiceInfoDTO> getDocServiceInfo(Long organId, Long doctorId, String serviceCode) {
        // Codes unknown to ServiceCodeEnum are rejected before any database access.
        ServiceCodeEnum docService = ServiceCodeEnum.getByServiceCode(serviceCode);
        if (Objects.isNull(docService)){
            return BaseResponse.error(EHErrorEnum.SERVICE_CODE_PARAMETER_ERROR);
        }
        //查询医生职业信息
        DocDoctorWorkplacesEntity docWorkplaceInfo = doctorWorkMapper.getByDoctorIdAndOrganId(organId, doctorId, 1);
        if (Objects.isNull(docWorkplaceInfo)){
            log.error("医生职业信息有误,查询入参,医院id:{},医生id:{}", organId, doctorId);
            return BaseResponse.error(EHErrorEnum.PROFESSION_INFORMATION_ERROR);
        }

        //查询对应的医院服务信息
        OrganWorkingServiceEntity organServiceInfo = organWorkingServiceMapper.getServiceByOrganId(organId, serviceCode, "1,-1");
        if (Objects.isNull(organServiceInfo)){
            log.error("医院服务信息有误,查询入参serviceCode:{}", serviceCode);
            return BaseResponse.error(EHErrorEnum.SERVICE_INFORMATION_ERROR);
        }

        //查询医生服务信息及配置
        DocWorkServiceInfoDTO docWorkServiceInfo = docDoctorWorkingServiceMapper.getDocWorkService(Long.valueOf(organServiceInfo.getxId()), docWorkplaceInfo.getxId());
        // A row with an empty config fails just like a missing row, so success requires a
        // non-empty config.
        if (Objects.isNull(docWorkServiceInfo) || StringUtils.isEmpty(docWorkServiceInfo.getConfig())){
            log.error("查询医生服务信息及配置有误,医院服务id入参:{},医生职业id入参:{}", organServiceInfo.getxId(), docWorkplaceInfo.getxId());
            return BaseResponse.error(EHErrorEnum.QUERY_SERVICE_ERROR);
        }else{
            //没有报错,医生可以开通该服务
            DocServiceInfoDTO docServiceInfoDTO = new DocServiceInfoDTO();
            docServiceInfoDTO.setDoctorId(doctorId);
            docServiceInfoDTO.setOrganId(organId);
            docServiceInfoDTO.setServiceCode(serviceCode);
            docServiceInfoDTO.setServiceId(organServiceInfo.getxId());
            docServiceInfoDTO.setServiceName(organServiceInfo.getServName());
            return BaseResponse.success(docServiceInfoDTO);
        }
    }

    @Override
    public DoctorWorkEntity getDoctorWork(Long organId, Long doctorId) {
        // The wrapper applies exact-match filters on organ, doctor and status 1. MyBatis-Plus
        // selectOne throws if more than one row matches.
        LambdaQueryWrapper<DoctorWorkEntity> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(DoctorWorkEntity::getOrganId, organId);
        queryWrapper.eq(DoctorWorkEntity::getDoctorId, doctorId);
        queryWrapper.eq(DoctorWorkEntity::getStatus, 1);
        // The entity is returned without a BaseResponse wrapper, and is null when nothing matches.
        return doctorWorkplacesMapper.selectOne(queryWrapper);
    }
}
