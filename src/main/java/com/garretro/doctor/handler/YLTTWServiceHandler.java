/*
 * Pushes a two-price consultation setting to the doctor service once per doctor id. Each record
 * carries the group code, a status (0 becomes -1, anything else 1), and entries pairing code "111"
 * with the accompany price and "101" with the service price. Both prices come from the setting's
 * info JSON parsed as YLTHZServiceBo. Insert and update delegate unchanged to executeSynchronise.
 * The config methods parse raw JSON into the same bo: one re-serializes it or falls back to
 * ServiceCodeEnum.YLTTWHZ's stored config, and the other validates it with ValidPropertyUtil.
 */
package com.garretro.doctor.handler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.elrivia.basedata.api.bo.doc_service.YLTHZServiceBo;
import com.elrivia.basedata.api.utils.ValidPropertyUtil;
import com.elrivia.basedata.api.utils.ValidateResult;
import com.garretro.api.pojo.vo.basedata.doctor.InDoServiceStatus;
import com.garretro.api.pojo.vo.basedata.doctor.ServiceCodeAndAmount;
import com.garretro.doctor.enums.ServiceCodeEnum;
import com.garretro.doctor.pojo.vo.DocServiceSetParam;
import com.garretro.doctor.service.IDoctorService;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * @Descript : 图文医疗团问诊
 */
@Component("51110")
public class YLTTWServiceHandler implements DocServiceHandler {
    /**
     * 服务参数中陪诊费对应服务编码
     */
    private final String ACCOMPANY_PRICE_CODE = "111";

    /**
     * 服务参数中服务费对应服务编码
     */
    private final String SERVICE_PRICE_CODE = "101";

    @Autowired
    private IDoctorService doctorService;

    @Override
    public void executeSynchronise(DocServiceSetParam serviceSetParam, List<Long> doctorIds) {
        // The loop gives each id a fresh record, list and parsed bo, then calls
        // doctorServiceSynchro once for it. An empty list makes no calls.
        for (Long doctorId : doctorIds) {
            InDoServiceStatus inDoServiceStatus = new InDoServiceStatus();
            inDoServiceStatus.setDoctorId(doctorId);
            inDoServiceStatus.setGroupCode(serviceSetParam.getServiceCode());
            // Any status other than 0 becomes 1; for example 0 gives -1 and 5 gives 1.
            inDoServiceStatus.setStatus(serviceSetParam.getStatus() == 0 ? -1 : 1);

            YLTHZServiceBo serviceInfo = JSON.parseObject(serviceSetParam.getServiceInfo(), YLTHZServiceBo.class);
            // When parsing returns null, initZero() prepares a new bo, so getServicePrice and
            // getAccompanyPrice are not called on null.
            if (Objects.isNull(serviceInfo)) {
                serviceInfo = new YLTHZServiceBo();
                serviceInfo.initZero();
            }

            List<ServiceCodeAndAmount> list = new ArrayList<>();
            ServiceCodeAndAmount serviceAmount = new ServiceCodeAndAmount();
            serviceAmount.setAmount(serviceInfo.getServicePrice());
            serviceAmount.setServiceCode(SERVICE_PRICE_CODE);

            ServiceCodeAndAmount accompanyAmount = new ServiceCodeAndAmount();
            accompanyAmount.setAmount(serviceInfo.getAccompanyPrice());
            accompanyAmount.setServiceCode(ACCOMPANY_PRICE_CODE);

            // Although the service entry is built first, the accompany entry is added first. The
            // list therefore reads "111" then "101".
            list.add(accompanyAmount);
            list.add(serviceAmount);

            inDoServiceStatus.setList(list);

            doctorService.doctorServiceSynchro(inDoServiceStatus);
        }
    }

    @Override
    public void synchroniseInsert(DocServiceSetParam serviceSetParam, List<Long> doctorIds) {
        executeSynchronise(serviceSetParam, doctorIds);
    }

    @Override
    public void synchroniseUpdate(DocServiceSetParam serviceSetParam, List<Long> doctorIds) {
        executeSynchronise(serviceSetParam, doctorIds);
    }

    @Override
    public String parseAndCheckServiceConfig(String serviceConfig) {
        YLTHZServiceBo ylthzServiceBo = JSON.parseObject(serviceConfig, YLTHZServiceBo.class);
        // Returns the enum's stored config when the input does not parse to an object.
        if(Objects.isNull(ylthzServiceBo)){
            return ServiceCodeEnum.YLTTWHZ.getServiceConfig();
        }
        // Re-serializes from the bo with WriteMapNullValue, so fields left null are written as
        // "name":null.
        return JSON.toJSONString(ylthzServiceBo, SerializerFeature.WriteMapNullValue);
    }

    @Override
    public ValidateResult parseAndCheckServiceConfigRetValiadte(String serviceConfig) {
        YLTHZServiceBo ylthzServiceBo = JSON.parseObject(serviceConfig, YLTHZServiceBo.class);
        if(Objects.isNull(ylthzServiceBo)){
            // A null parse skips property validation and fails with a message that the service
            // config must not be empty.
            return new ValidateResult("服务配置参数不能为空", false);
        }
        return ValidPropertyUtil.validate(ylthzServiceBo);
    }
}
