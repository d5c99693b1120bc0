/*
 * Sends a service configuration for a set of doctors to a remote service-config endpoint, and also
 * parses and validates that configuration's JSON. synchroniseInsert and synchroniseUpdate set
 * operation type 1 or 2 on the shared parameter object and then call executeSynchronise.
 * executeSynchronise looks up doctor and department rows for the organisation, parses the service
 * info as JSKFServiceBo, builds one OutPatientServiceSyncParamDTO and posts it as JSON. The two
 * parse methods stand apart from the sync path: one returns a normalised config string and the
 * other returns a validation result.
 */
package com.garretro.doctor.handler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.elrivia.basedata.api.bo.doc_service.JSKFServiceBo;
import com.elrivia.basedata.api.utils.ValidPropertyUtil;
import com.elrivia.basedata.api.utils.ValidateResult;
import com.garretro.doctor.enums.ServiceCodeEnum;
import com.garretro.doctor.mapper.DocDoctorWorkplacesInfoMapper;
import com.garretro.doctor.pojo.dto.DoctorIdAndDeptIdDTO;
import com.garretro.doctor.pojo.dto.DoctorIdsAndOrganIdDTO;
import com.garretro.doctor.pojo.dto.OutPatientServiceSyncParamDTO;
import com.garretro.doctor.pojo.vo.DocServiceSetParam;
import com.tormeria.framework.response.BaseResponse;
import com.garretro.doctor.utils.HttpClientUtil;

import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component(value = "jskfzy")
public class JSKFZYServiceHandler implements DocServiceHandler {
    private static final Logger log = LoggerFactory.getLogger(JSKFZYServiceHandler.class);
    /**
     * Base URL prefix from the domainName property; the app code and the endpoint path are
     * appended straight after it, with no separator added.
     */
    @Value("${domainName}")
    private String NodeDomainName;

    @Autowired
    private DocDoctorWorkplacesInfoMapper docDoctorWorkplacesInfoMapper;

    @Override
    public void executeSynchronise(DocServiceSetParam serviceSetParam, List<Long> doctorIds) {
        // The lookup is narrowed to the given doctor ids and this organisation, with isDefault and
        // status both passed as 1.
        DoctorIdsAndOrganIdDTO doctorIdsAndOrganId = new DoctorIdsAndOrganIdDTO();
        doctorIdsAndOrganId.setDoctorIds(doctorIds);
        doctorIdsAndOrganId.setOrganId(serviceSetParam.getOrganId());
        doctorIdsAndOrganId.setIsDefault(1);
        doctorIdsAndOrganId.setStatus(1);
        List<DoctorIdAndDeptIdDTO> doctorInfoList = docDoctorWorkplacesInfoMapper.getDoctorIdAndDeptIdByDoctorIdsAndOrganId(doctorIdsAndOrganId);
        // The stored service info is read as JSKFServiceBo; only its effective time, time unit and
        // pharmaceutical ids are used below.
        JSKFServiceBo jskfServiceBo = JSON.parseObject(serviceSetParam.getServiceInfo(), JSKFServiceBo.class);
        OutPatientServiceSyncParamDTO outPatientServiceSyncParamDTO = new OutPatientServiceSyncParamDTO();
        outPatientServiceSyncParamDTO.setDoctorInfo(doctorInfoList);
        outPatientServiceSyncParamDTO.setAppCode(serviceSetParam.getAppCode());
        outPatientServiceSyncParamDTO.setHospitalId(String.valueOf(serviceSetParam.getOrganId()));
        outPatientServiceSyncParamDTO.setServiceCode(serviceSetParam.getServiceCode());
        outPatientServiceSyncParamDTO.setServTime(jskfServiceBo.getEffectiveTime());
        // Daily limit, number limit and order time are always sent as 0 here rather than read from
        // the config.
        outPatientServiceSyncParamDTO.setDailyLimit(0);
        outPatientServiceSyncParamDTO.setNumLimit(0);
        outPatientServiceSyncParamDTO.setOrderTime(0);
        outPatientServiceSyncParamDTO.setStatus(serviceSetParam.getStatus());
        // A null time unit falls back to 2; any other value is converted with Integer.valueOf.
        outPatientServiceSyncParamDTO.setTimeUnit(Objects.isNull(jskfServiceBo.getServiceTimeUnit()) ? 2 : Integer.valueOf(jskfServiceBo.getServiceTimeUnit()));
        // Carries the 1 or 2 set by synchroniseInsert or synchroniseUpdate; a direct call sends
        // whatever the caller left on the param.
        outPatientServiceSyncParamDTO.setOperationType(serviceSetParam.getOperationType());
        outPatientServiceSyncParamDTO.setPharmaceuticalIds(jskfServiceBo.getPharmaceuticalIds());
        log.info("调用急速开方服务设置服务配置入参:[{}]", JSON.toJSONString(outPatientServiceSyncParamDTO));
        BaseResponse baseResponse = HttpClientUtil.doJsonPost(outPatientServiceSyncParamDTO, NodeDomainName + serviceSetParam.getAppCode() + "/netinquiry/serviceconfig/saveConfigInfoListNew");
        log.info("调用急速开方服务设置服务配置返回:[{}]", JSON.toJSONString(baseResponse));
        // A non-success response becomes a RuntimeException, so the caller's operation fails
        // instead of carrying on.
        if (!baseResponse.isSuccess()) {
            throw new RuntimeException("同步业务服务失败");
        }
    }

    @Override
    public void synchroniseInsert(DocServiceSetParam serviceSetParam, List<Long> doctorWorkInfoIds) {
        // This changes the caller's param object, and operation type stays 1 after the call
        // returns.
        serviceSetParam.setOperationType(1);
        executeSynchronise(serviceSetParam, doctorWorkInfoIds);
    }

    @Override
    public void synchroniseUpdate(DocServiceSetParam serviceSetParam, List<Long> doctorWorkInfoIds) {
        serviceSetParam.setOperationType(2);
        executeSynchronise(serviceSetParam, doctorWorkInfoIds);
    }

    @Override
    public String parseAndCheckServiceConfig(String serviceConfig) {
        JSKFServiceBo jskfServiceBo = JSON.parseObject(serviceConfig, JSKFServiceBo.class);
        if(Objects.isNull(jskfServiceBo)){
            // When parsing yields null, the default config string held by ServiceCodeEnum.JSKF is
            // returned instead.
            return ServiceCodeEnum.JSKF.getServiceConfig();
        }
        // WriteMapNullValue keeps null fields in the output, so absent properties still appear as
        // null in the normalised JSON.
        return JSON.toJSONString(jskfServiceBo,SerializerFeature.WriteMapNullValue);
    }

    @Override
    public ValidateResult parseAndCheckServiceConfigRetValiadte(String serviceConfig) {
        JSKFServiceBo jskfServiceBo = JSON.parseObject(serviceConfig, JSKFServiceBo.class);
        if(Objects.isNull(jskfServiceBo)){
            return new ValidateResult("服务配置参数不能为空",false);
        }
        // A non-null config is handed to ValidPropertyUtil, and its result is returned unchanged.
        return ValidPropertyUtil.validate(jskfServiceBo);
    }
}
