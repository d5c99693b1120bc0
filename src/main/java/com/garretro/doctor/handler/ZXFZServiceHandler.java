/*
 * Pushes a doctor service configuration, parsed as ZXFZServiceBo, to a remote node over HTTP, and
 * normalizes or validates the stored config JSON. Insert and update calls set an operation type (1
 * or 2) on the shared DocServiceSetParam and then run executeSynchronise. That method loads doctor
 * and department ids for the given workplace records, copies config fields into one
 * OutPatientServiceSyncParamDTO and posts it in a single request. Both parse methods default a
 * missing anyTimeOrder to 1; one re-serializes the config and the other runs property validation
 * on it.
 */
package com.garretro.doctor.handler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.elrivia.basedata.api.bo.doc_service.ZXFZServiceBo;
import com.elrivia.basedata.api.bo.doc_service.ZXWZServiceBo;
import com.elrivia.basedata.api.utils.ValidPropertyUtil;
import com.elrivia.basedata.api.utils.ValidateResult;
import com.garretro.doctor.enums.ServiceCodeEnum;
import com.garretro.doctor.mapper.DocDoctorWorkplacesInfoMapper;
import com.garretro.doctor.pojo.dto.DoctorIdAndDeptIdDTO;
import com.garretro.doctor.pojo.dto.OutPatientServiceSyncParamDTO;
import com.garretro.doctor.pojo.vo.DocServiceSetParam;
import com.garretro.doctor.pojo.vo.InquiryServiceConfigReq;
import com.garretro.doctor.utils.HttpClientUtil;
import com.tormeria.framework.response.BaseResponse;

import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component("53110")
public class ZXFZServiceHandler implements DocServiceHandler {
    private static final Logger log = LoggerFactory.getLogger(ZXFZServiceHandler.class);
    /**
     * Base prefix for every remote URL; the app code and the endpoint path are appended to it
     * directly, with no separator added.
     */
    @Value("${domainName}")
    private String NodeDomainName;

    @Autowired
    private DocDoctorWorkplacesInfoMapper docDoctorWorkplacesInfoMapper;

    @Override
    public void executeSynchronise(DocServiceSetParam serviceSetParam, List<Long> doctorWorkInfoIds) {
        // The ids here are workplace-record ids, not doctor ids, and the literal 1 is passed
        // through as the mapper's second argument; the returned list is sent as-is, so an empty
        // result still produces a request with no doctors.
        List<DoctorIdAndDeptIdDTO> doctorInfoList = docDoctorWorkplacesInfoMapper.getDoctorIdAndDeptIdByIds(doctorWorkInfoIds,1);
        // serviceInfo must parse to a non-null object, since the getters that follow dereference
        // it without a check.
        ZXFZServiceBo zxfzServiceBo = JSON.parseObject(serviceSetParam.getServiceInfo(), ZXFZServiceBo.class);
        OutPatientServiceSyncParamDTO outPatientServiceSyncParamDTO = new OutPatientServiceSyncParamDTO();
        outPatientServiceSyncParamDTO.setDoctorInfo(doctorInfoList);
        outPatientServiceSyncParamDTO.setAppCode(serviceSetParam.getAppCode());
        // Field names cross over: the BO's numLimit becomes the DTO's dailyLimit, and its
        // replyLimit becomes the DTO's numLimit a few lines down.
        outPatientServiceSyncParamDTO.setDailyLimit(zxfzServiceBo.getNumLimit());
        outPatientServiceSyncParamDTO.setHospitalId(String.valueOf(serviceSetParam.getOrganId()));
        // The schedule flag sent is derived from both isSchedule and anyTimeOrder rather than
        // copied from either one.
        Integer isSchedule = computeScheduleStatus(zxfzServiceBo.getIsSchedule(), zxfzServiceBo.getAnyTimeOrder());
        outPatientServiceSyncParamDTO.setIsSchedule(isSchedule);
        outPatientServiceSyncParamDTO.setNumLimit(zxfzServiceBo.getReplyLimit());
        outPatientServiceSyncParamDTO.setOrderTime(zxfzServiceBo.getWaitTimeLimit());
        // Unit values are converted with Integer.valueOf, so a null or non-numeric unit throws
        // here before any request is sent.
        outPatientServiceSyncParamDTO.setOrderTimeUnit(Integer.valueOf(zxfzServiceBo.getWaitTimeUnit()));
        outPatientServiceSyncParamDTO.setPrice(zxfzServiceBo.getServicePrice());
        outPatientServiceSyncParamDTO.setServiceCode(serviceSetParam.getServiceCode());
        outPatientServiceSyncParamDTO.setServTime(zxfzServiceBo.getEffectiveTime());
        outPatientServiceSyncParamDTO.setStatus(serviceSetParam.getStatus());
        outPatientServiceSyncParamDTO.setTimeUnit(Integer.valueOf(zxfzServiceBo.getServiceTimeUnit()));
        // Carries the 1 or 2 set by synchroniseInsert or synchroniseUpdate; a direct call to
        // executeSynchronise sends whatever value the caller left in the param.
        outPatientServiceSyncParamDTO.setOperationType(serviceSetParam.getOperationType());
        outPatientServiceSyncParamDTO.setOuterCourtyard(zxfzServiceBo.getOuterCourtyard());
        log.info("调用在线复诊服务设置服务配置入参:[{}]",JSON.toJSONString(outPatientServiceSyncParamDTO));
        // The URL is plain concatenation, e.g. domain "gw/" and app code "a1" give
        // "gw/a1/netinquiry/serviceconfig/saveConfigInfoListNew".
        BaseResponse baseResponse = HttpClientUtil.doJsonPost(outPatientServiceSyncParamDTO,
                NodeDomainName+serviceSetParam.getAppCode()+"/netinquiry/serviceconfig/saveConfigInfoListNew");
        log.info("调用在线复诊服务设置服务配置返回:[{}]",JSON.toJSONString(baseResponse));
        // An unsuccessful response becomes a RuntimeException, so the caller's sync fails instead
        // of continuing silently.
        if (!baseResponse.isSuccess()) {
            throw new RuntimeException("同步业务服务失败");
        }
    }

    /**
     * Per-doctor variant that parses the config as ZXWZServiceBo and posts one request per id to
     * the saveServiceInfo endpoint, stopping at the first unsuccessful response; a null config
     * sends no requests.
     */
    private void executeSynchroniseOld(DocServiceSetParam serviceSetParam, List<Long> doctorIds) {

        log.info("进入同步医生服务设置到在线复诊,服务参数:{},医生id参数:{}", JSON.toJSONString(serviceSetParam), doctorIds);
        ZXWZServiceBo serviceInfo = JSON.parseObject(serviceSetParam.getServiceInfo(), ZXWZServiceBo.class);
        if (Objects.nonNull(serviceInfo)) {
            for (Long doctorId : doctorIds) {
                InquiryServiceConfigReq inquiryServiceConfig = new InquiryServiceConfigReq();
                inquiryServiceConfig.setDoctorId(String.valueOf(doctorId));
                inquiryServiceConfig.setNumLimit(serviceInfo.getReplyLimit());
                inquiryServiceConfig.setDailyLimit(serviceInfo.getNumLimit());
                inquiryServiceConfig.setPrice(serviceInfo.getServicePrice());
                inquiryServiceConfig.setAppCode(serviceSetParam.getAppCode());
                inquiryServiceConfig.setServTime(serviceInfo.getEffectiveTime());
                inquiryServiceConfig.setServCode(serviceSetParam.getServiceCode());
                log.info("调用在线复诊服务设置服务入参:{}", inquiryServiceConfig.toString());
                BaseResponse baseResponse = HttpClientUtil.doJsonPost(inquiryServiceConfig,
                        NodeDomainName+serviceSetParam.getAppCode()+"/netinquiry/advisory/saveServiceInfo");
                if (!baseResponse.isSuccess()) {
                    throw new RuntimeException("同步在线复诊服务失败");
                }
            }
        }
    }

    @Override
    public void synchroniseInsert(DocServiceSetParam serviceSetParam, List<Long> doctorIds) {
        // Mutates the caller's param, so the operation type stays set on it after this call
        // returns.
        serviceSetParam.setOperationType(1);
        executeSynchronise(serviceSetParam, doctorIds);
    }

    @Override
    public void synchroniseUpdate(DocServiceSetParam serviceSetParam, List<Long> doctorIds) {
        serviceSetParam.setOperationType(2);
        executeSynchronise(serviceSetParam, doctorIds);
    }

    @Override
    public String parseAndCheckServiceConfig(String serviceConfig) {
        ZXFZServiceBo zxfzServiceBo = JSON.parseObject(serviceConfig, ZXFZServiceBo.class);
        if (Objects.isNull(zxfzServiceBo)) {
            // A null parse result (no config given) returns the default config string held by
            // ServiceCodeEnum.ZXFZ instead of an error.
            return ServiceCodeEnum.ZXFZ.getServiceConfig();
        }
        //不限制预约时间
        int anyTimeOrder = Objects.isNull(zxfzServiceBo.getAnyTimeOrder()) ? 1 : zxfzServiceBo.getAnyTimeOrder();
        zxfzServiceBo.setAnyTimeOrder(anyTimeOrder);
        // WriteMapNullValue keeps unset fields as explicit nulls, e.g. {"numLimit":5} comes back
        // with anyTimeOrder 1 and the remaining properties present as null.
        return JSON.toJSONString(zxfzServiceBo, SerializerFeature.WriteMapNullValue);
    }

    @Override
    public ValidateResult parseAndCheckServiceConfigRetValiadte(String serviceConfig) {
        ZXFZServiceBo zxfzServiceBo = JSON.parseObject(serviceConfig, ZXFZServiceBo.class);
        if (Objects.isNull(zxfzServiceBo)) {
            return new ValidateResult("服务配置参数不能为空",false);
        }
        //不限制预约时间
        int anyTimeOrder = Objects.isNull(zxfzServiceBo.getAnyTimeOrder()) ? 1 : zxfzServiceBo.getAnyTimeOrder();
        // Defaulting happens before validation, so a config without anyTimeOrder is checked with
        // the same value of 1 that parseAndCheckServiceConfig stores.
        zxfzServiceBo.setAnyTimeOrder(anyTimeOrder);
        return ValidPropertyUtil.validate(zxfzServiceBo);
    }

}
