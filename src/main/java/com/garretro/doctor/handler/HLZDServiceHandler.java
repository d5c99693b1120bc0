/*
 * Handles the "hlzd" service. It parses the submitted service info into HLZDServiceBo, copies its
 * prices, time windows and limits into one ServiceNursingConfigReqVo per doctor, and posts the
 * whole list in one JSON request to a per-app URL. Insert and update both do this. The config
 * checks parse the JSON into HLZDServiceBo and then either re-serialize it with null fields kept
 * or validate its properties.
 */
package com.garretro.doctor.handler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.elrivia.basedata.api.bo.doc_service.HLZDServiceBo;
import com.elrivia.basedata.api.utils.ValidPropertyUtil;
import com.elrivia.basedata.api.utils.ValidateResult;
import com.elrivia.basedata.api.vo.ServiceNursingConfigReqVo;
import com.garretro.doctor.enums.ServiceCodeEnum;
import com.garretro.doctor.pojo.vo.DocServiceSetParam;
import com.garretro.doctor.utils.HttpClientUtil;
import com.tormeria.framework.response.BaseResponse;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component("hlzd")
public class HLZDServiceHandler implements DocServiceHandler {
    private static final Logger log = LoggerFactory.getLogger(HLZDServiceHandler.class);

    /**
     * The request URL is this value, then the app code, then a fixed path, joined with no
     * separator added. A prefix "X/" and app code "A" give
     * "X/A/nursingguidance/advisory/saveListServiceInfo", so the property must end with any
     * separator the URL needs.
     */
    @Value("${domainName}")
    private String NodeDomainName;

    @Override
    public void executeSynchronise(DocServiceSetParam serviceSetParam, List<Long> doctorIds) {
        log.info("进入同步医生服务设置到在线复诊,服务参数:{},医生id参数:{}", JSON.toJSONString(serviceSetParam),doctorIds);
        // The service info is parsed once and the same object feeds every doctor's record.
        HLZDServiceBo serviceInfo = JSON.parseObject(serviceSetParam.getServiceInfo(), HLZDServiceBo.class);
        List<ServiceNursingConfigReqVo> serviceNursingConfigReqList = new ArrayList<>();

        for (Long doctorId : doctorIds) {
            ServiceNursingConfigReqVo serviceNursingConfig = new ServiceNursingConfigReqVo();
            // The fields are not copied name for name. Day price becomes the am price, night price
            // the pm price, noon times the pm times, reply limit the num limit, and num limit the
            // daily limit.
            serviceNursingConfig.setAmPrice(serviceInfo.getDayServicePrice());
            serviceNursingConfig.setAmTimeEnd(serviceInfo.getMorningEndTime());
            serviceNursingConfig.setAmTimeStart(serviceInfo.getMorningStartTime());
            serviceNursingConfig.setPmPrice(serviceInfo.getNightServicePrice());
            serviceNursingConfig.setNightTimeEnd(serviceInfo.getNightEndTime());
            serviceNursingConfig.setNightTimeStart(serviceInfo.getNightStartTime());
            serviceNursingConfig.setPmTimeEnd(serviceInfo.getNoonEndTime());
            serviceNursingConfig.setPmTimeStart(serviceInfo.getNoonStartTime());
            serviceNursingConfig.setServTime(serviceInfo.getEffectiveTime());
            serviceNursingConfig.setNumLimit(serviceInfo.getReplyLimit()); //回复次数
            serviceNursingConfig.setDailyLimit(serviceInfo.getNumLimit());
            serviceNursingConfig.setAppCode(serviceSetParam.getAppCode());
            // Each record is stamped with its own creation time as it is built.
            serviceNursingConfig.setCreateTime(new Date());
            // The department id is taken from the parameter's remark field.
            serviceNursingConfig.setDeptId(serviceSetParam.getRemark());
            serviceNursingConfig.setDoctorId(String.valueOf(doctorId));
            serviceNursingConfig.setOrganId(String.valueOf(serviceSetParam.getOrganId()));
            serviceNursingConfig.setWeekendPrice(serviceInfo.getWeekendServicePrice());
            serviceNursingConfigReqList.add(serviceNursingConfig);
        }

        // With an empty doctor list no HTTP call is made.
        if (!serviceNursingConfigReqList.isEmpty()) {
            log.info("调用护理指导服务设置服务入参:{}", JSON.toJSONString(serviceNursingConfigReqList));
            BaseResponse baseResponse = HttpClientUtil.doJsonPost(serviceNursingConfigReqList, NodeDomainName + serviceSetParam.getAppCode() + "/nursingguidance/advisory/saveListServiceInfo");
            // The batch goes in a single request, so one non-success response fails all doctors
            // together and surfaces as a RuntimeException to the caller.
            if (!baseResponse.isSuccess())
                throw new RuntimeException("同步护理指导服务失败");
        }
    }


    @Override
    public void synchroniseInsert(DocServiceSetParam serviceSetParam, List<Long> doctorIds) {
        executeSynchronise(serviceSetParam,doctorIds);
    }

    @Override
    public void synchroniseUpdate(DocServiceSetParam serviceSetParam, List<Long> doctorIds) {
        executeSynchronise(serviceSetParam,doctorIds);
    }

    @Override
    public String parseAndCheckServiceConfig(String serviceConfig) {
        HLZDServiceBo hlzdServiceBO = JSON.parseObject(serviceConfig,HLZDServiceBo.class);
        // When parsing yields no object, the enum's zero-initialized HLZD default is returned
        // instead.
        if(Objects.isNull(hlzdServiceBO))return ServiceCodeEnum.HLZD.getServiceConfig();

        // Re-serializing normalises the input: properties that HLZDServiceBo does not declare are
        // dropped, and absent ones appear as explicit nulls.
        return JSON.toJSONString(hlzdServiceBO, SerializerFeature.WriteMapNullValue);
    }

    @Override
    public ValidateResult parseAndCheckServiceConfigRetValiadte(String serviceConfig) {
        HLZDServiceBo hlzdServiceBO = JSON.parseObject(serviceConfig,HLZDServiceBo.class);
        // Unlike parseAndCheckServiceConfig, this rejects a missing config instead of substituting
        // the default.
        if(Objects.isNull(hlzdServiceBO))return new ValidateResult("服务配置参数不能为空",false);
        // The field rules applied are whatever ValidPropertyUtil checks on HLZDServiceBo.
        return ValidPropertyUtil.validate(hlzdServiceBO);
    }
}
