/*
 * Synchronises ZXWZServiceBo service settings to a remote node chosen by app code, and normalizes
 * or validates the stored config JSON. executeSynchronise compares the param's app code with a
 * comma-separated list from configuration. Listed codes go through synchroniseOldOnlineInquiry,
 * which posts one request per doctor; all other codes go through synchroniseNewOnlineInquiry,
 * which resolves each doctor's default active workplace and posts one batched DTO. Insert and
 * update set the operation type (1 or 2) on the param before dispatching. The parse methods
 * default a missing anyTimeOrder to 1 before re-serializing or validating.
 */
package com.garretro.doctor.handler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.elrivia.basedata.api.bo.doc_service.ZXWZServiceBo;
import com.elrivia.basedata.api.utils.ValidPropertyUtil;
import com.elrivia.basedata.api.utils.ValidateResult;
import com.garretro.doctor.enums.ServiceCodeEnum;
import com.garretro.doctor.mapper.DocDoctorWorkplacesInfoMapper;
import com.garretro.doctor.pojo.dto.DoctorIdAndDeptIdDTO;
import com.garretro.doctor.pojo.dto.DoctorIdsAndOrganIdDTO;
import com.garretro.doctor.pojo.dto.OutPatientServiceSyncParamDTO;
import com.garretro.doctor.pojo.vo.DocServiceSetParam;
import com.garretro.doctor.pojo.vo.InquiryServiceConfigReq;
import com.garretro.doctor.utils.HttpClientUtil;
import com.tormeria.framework.response.BaseResponse;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component("zxmz")
public class ZXMZServiceHandler implements DocServiceHandler {
    private static final Logger log = LoggerFactory.getLogger(ZXMZServiceHandler.class);
    @Value("${domainName}")
    private String NodeDomainName;
    /**
     * Comma-separated app codes that must use the per-doctor legacy endpoint; the string is split
     * anew on each sync.
     */
    @Value("${oldOnlineInquiryNodeCode}")
    private String oldOnlineInquiryNodeCode;

    @Autowired
    private DocDoctorWorkplacesInfoMapper docDoctorWorkplacesInfoMapper;

    @Override
    public void executeSynchronise(DocServiceSetParam serviceSetParam, List<Long> doctorIds) {
        //老的服务号，如果配置中有的话，则走老的服务接口
        String[] split = oldOnlineInquiryNodeCode.split(",");//配置文件中老的服务号
        Set<String> nodeAppCode = new HashSet<>(Arrays.asList(split));//转化成set
        // Codes are split without trimming, so a property "a1, a2" yields "a1" and " a2", and app
        // code "a2" then takes the new path.
        if (nodeAppCode.contains(serviceSetParam.getAppCode())) {
            this.synchroniseOldOnlineInquiry(serviceSetParam, doctorIds);
        } else {
            this.synchroniseNewOnlineInquiry(serviceSetParam, doctorIds);
        }

    }

    @Override
    public void synchroniseInsert(DocServiceSetParam serviceSetParam, List<Long> doctorIds) {
        // Operation type 1 is set on the shared param; the legacy path does not send it, because
        // InquiryServiceConfigReq receives no operation type.
        serviceSetParam.setOperationType(1);
        executeSynchronise(serviceSetParam, doctorIds);
    }

    @Override
    public void synchroniseUpdate(DocServiceSetParam serviceSetParam, List<Long> doctorIds) {
        serviceSetParam.setOperationType(2);
        executeSynchronise(serviceSetParam, doctorIds);
    }

    /**
     * 同步最新在线问诊
     * @param serviceSetParam
     * @param doctorIds
     */
    private void synchroniseNewOnlineInquiry(DocServiceSetParam serviceSetParam, List<Long> doctorIds) {
        // Lookup is by doctor ids plus organ id, unlike ZXFZServiceHandler, which resolves
        // workplace-record ids; a doctor with no matching workplace is simply absent from
        // doctorInfo.
        DoctorIdsAndOrganIdDTO doctorIdsAndOrganId = new DoctorIdsAndOrganIdDTO();
        doctorIdsAndOrganId.setDoctorIds(doctorIds);
        doctorIdsAndOrganId.setOrganId(serviceSetParam.getOrganId());
        doctorIdsAndOrganId.setIsDefault(1);//是否为默认当前执业点
        doctorIdsAndOrganId.setStatus(1);//只查询有效的医生执业点

        List<DoctorIdAndDeptIdDTO> doctorInfoList = docDoctorWorkplacesInfoMapper.getDoctorIdAndDeptIdByDoctorIdsAndOrganId(doctorIdsAndOrganId);
        // The config must parse to a non-null object, since its getters are called without a
        // check.
        ZXWZServiceBo zxwzServiceBo = JSON.parseObject(serviceSetParam.getServiceInfo(), ZXWZServiceBo.class);
        OutPatientServiceSyncParamDTO outPatientServiceSyncParamDTO = new OutPatientServiceSyncParamDTO();
        outPatientServiceSyncParamDTO.setDoctorInfo(doctorInfoList);
        outPatientServiceSyncParamDTO.setAppCode(serviceSetParam.getAppCode());
        // As in the legacy path, the BO's numLimit fills dailyLimit and its replyLimit fills
        // numLimit.
        outPatientServiceSyncParamDTO.setDailyLimit(zxwzServiceBo.getNumLimit());
        outPatientServiceSyncParamDTO.setHospitalId(String.valueOf(serviceSetParam.getOrganId()));
        Integer isSchedule = computeScheduleStatus(zxwzServiceBo.getIsSchedule(), zxwzServiceBo.getAnyTimeOrder());
        outPatientServiceSyncParamDTO.setIsSchedule(isSchedule);//组装由统一方法实现
        outPatientServiceSyncParamDTO.setNumLimit(zxwzServiceBo.getReplyLimit());
        outPatientServiceSyncParamDTO.setOrderTime(zxwzServiceBo.getWaitTimeLimit());
        // Null or non-numeric unit values throw here, before the request is sent.
        outPatientServiceSyncParamDTO.setOrderTimeUnit(Integer.valueOf(zxwzServiceBo.getWaitTimeUnit()));
        outPatientServiceSyncParamDTO.setPrice(zxwzServiceBo.getServicePrice());
        outPatientServiceSyncParamDTO.setServiceCode(serviceSetParam.getServiceCode());
        outPatientServiceSyncParamDTO.setServTime(zxwzServiceBo.getEffectiveTime());
        outPatientServiceSyncParamDTO.setStatus(serviceSetParam.getStatus());
        outPatientServiceSyncParamDTO.setTimeUnit(Integer.valueOf(zxwzServiceBo.getServiceTimeUnit()));
        // No outer courtyard value is set on this path, so that DTO field stays at its default.
        outPatientServiceSyncParamDTO.setOperationType(serviceSetParam.getOperationType());
        log.info("调用在线问诊服务设置服务配置入参:[{}]",JSON.toJSONString(outPatientServiceSyncParamDTO));
        BaseResponse baseResponse = HttpClientUtil.doJsonPost(outPatientServiceSyncParamDTO,
                NodeDomainName+serviceSetParam.getAppCode()+"/netinquiry/serviceconfig/saveConfigInfoListNew");
        log.info("调用在线问诊服务设置服务配置返回:[{}]",JSON.toJSONString(baseResponse));
        // Any unsuccessful response aborts with a RuntimeException, so the caller sees the sync
        // fail.
        if (!baseResponse.isSuccess()) {
            throw new RuntimeException("同步业务服务失败");
        }
    }

    @Override
    public String parseAndCheckServiceConfig(String serviceConfig) {

        ZXWZServiceBo zxwzServiceBo = JSON.parseObject(serviceConfig, ZXWZServiceBo.class);
        if (Objects.isNull(zxwzServiceBo)) {
            // No config given returns the ZXMZ default string from ServiceCodeEnum rather than an
            // error.
            return ServiceCodeEnum.ZXMZ.getServiceConfig();
        }
        //不限制预约时间
        int anyTimeOrder = Objects.isNull(zxwzServiceBo.getAnyTimeOrder()) ? 1 : zxwzServiceBo.getAnyTimeOrder();
        zxwzServiceBo.setAnyTimeOrder(anyTimeOrder);
        // Nulls are written out explicitly, so the stored JSON lists unset properties with null
        // values.
        return JSON.toJSONString(zxwzServiceBo, SerializerFeature.WriteMapNullValue);
    }

    @Override
    public ValidateResult parseAndCheckServiceConfigRetValiadte(String serviceConfig) {
        ZXWZServiceBo zxwzServiceBo = JSON.parseObject(serviceConfig, ZXWZServiceBo.class);
        if (Objects.isNull(zxwzServiceBo)) {
            return new ValidateResult("服务配置参数不能为空",false);
        }
        //不限制预约时间
        int anyTimeOrder = Objects.isNull(zxwzServiceBo.getAnyTimeOrder()) ? 1 : zxwzServiceBo.getAnyTimeOrder();
        // Defaulted before validation, so a missing anyTimeOrder is validated as 1, matching what
        // parseAndCheckServiceConfig stores.
        zxwzServiceBo.setAnyTimeOrder(anyTimeOrder);
        return ValidPropertyUtil.validate(zxwzServiceBo);
    }

    /**
     * 老的在线问诊参数
     * @param serviceSetParam
     * @param doctorIds
     */
    private void synchroniseOldOnlineInquiry(DocServiceSetParam serviceSetParam, List<Long> doctorIds) {
        // Only the legacy fields are sent; wait-time, schedule, organ and status settings are not
        // forwarded by this path.
        ZXWZServiceBo serviceInfo = JSON.parseObject(serviceSetParam.getServiceInfo(), ZXWZServiceBo.class);
        // One POST per doctor in list order; an empty list sends nothing, and a failure stops the
        // loop after earlier doctors have already been posted.
        for (Long doctorId : doctorIds) {
            InquiryServiceConfigReq inquiryServiceConfig = new InquiryServiceConfigReq();
            inquiryServiceConfig.setDoctorId(String.valueOf(doctorId));
            inquiryServiceConfig.setNumLimit(serviceInfo.getReplyLimit());
            inquiryServiceConfig.setPrice(serviceInfo.getServicePrice());
            inquiryServiceConfig.setDailyLimit(serviceInfo.getNumLimit());
            inquiryServiceConfig.setAppCode(serviceSetParam.getAppCode());
            inquiryServiceConfig.setServTime(serviceInfo.getEffectiveTime());
            inquiryServiceConfig.setServCode(serviceSetParam.getServiceCode());
            BaseResponse baseResponse = HttpClientUtil.doJsonPost(inquiryServiceConfig,
                    NodeDomainName+serviceSetParam.getAppCode()+"/netinquiry/advisory/saveServiceInfo");

            // A null response also counts as failure; the exception text then ends in null,
            // otherwise the response's msg is appended.
            if (Objects.isNull(baseResponse) ||!baseResponse.isSuccess()) {

                throw new RuntimeException("调用在线问诊设置服务报错:"
                        + (Objects.isNull(baseResponse) ? null : baseResponse.getMsg()));
            }
        }
    }

}
