/*
 * For each doctor id in a batch, builds one status record holding the setting's group code, a -1/1
 * status and a single price entry under code "107", and sends it to
 * IDoctorService.doctorServiceSynchro. The price is read from the setting's service-info JSON,
 * parsed as YCHZServiceBo. Insert and update both go through executeSynchronise. Two further
 * methods take a raw config JSON string: one re-serializes the parsed bo and the other validates
 * it with ValidPropertyUtil. Apart from the injected service, no state is kept between calls.
 */
package com.garretro.doctor.handler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.elrivia.basedata.api.bo.doc_service.YCHZServiceBo;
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
 * @Descript 音视频咨询服务处理器
 **/
@Component("52120")
public class YCSPServiceHandler implements DocServiceHandler {
    /**
     * 服务参数中服务价格对应服务编码
     */
    private final String SERVICE_PRICE_CODE = "107";

    @Autowired
    private IDoctorService doctorService;

    @Override
    public void executeSynchronise(DocServiceSetParam serviceSetParam, List<Long> doctorIds) {
        // Makes one synchro call per id, in list order, so an empty list sends nothing. The info
        // string is parsed again on each pass, so every doctor gets its own bo and record.
        for (Long doctorId : doctorIds) {
            InDoServiceStatus inDoServiceStatus = new InDoServiceStatus();
            inDoServiceStatus.setDoctorId(doctorId);
            inDoServiceStatus.setGroupCode(serviceSetParam.getServiceCode());
            // Status 0 maps to -1 and any other value maps to 1; for example 0 gives -1 and 2
            // gives 1.
            inDoServiceStatus.setStatus(serviceSetParam.getStatus() == 0 ? -1 : 1);

            List<ServiceCodeAndAmount> list = new ArrayList<>();

            YCHZServiceBo ychzServiceBo = JSON.parseObject(serviceSetParam.getServiceInfo(), YCHZServiceBo.class);
            // When parsing yields null, a new bo prepared by initZero() takes its place, so
            // getServicePrice below has an object and the doctor still receives a price entry.
            if (Objects.isNull(ychzServiceBo)) {
                ychzServiceBo = new YCHZServiceBo();
                ychzServiceBo.initZero();
            }

            ServiceCodeAndAmount serviceCodeAndAmount = new ServiceCodeAndAmount();
            serviceCodeAndAmount.setServiceCode(SERVICE_PRICE_CODE);
            serviceCodeAndAmount.setAmount(ychzServiceBo.getServicePrice());

            list.add(serviceCodeAndAmount);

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
        YCHZServiceBo ychzServiceBo = JSON.parseObject(serviceConfig, YCHZServiceBo.class);
        if(Objects.isNull(ychzServiceBo)){
            return ServiceCodeEnum.YCTWHZ.getServiceConfig();
        }
        // WriteMapNullValue writes null fields as "name":null instead of dropping them, so the
        // string carries every bo field.
        return JSON.toJSONString(ychzServiceBo, SerializerFeature.WriteMapNullValue);
    }

    @Override
    public ValidateResult parseAndCheckServiceConfigRetValiadte(String serviceConfig) {
        YCHZServiceBo ychzServiceBo = JSON.parseObject(serviceConfig, YCHZServiceBo.class);
        // A null parse becomes a failed result whose message says the service config must not be
        // empty.
        if(Objects.isNull(ychzServiceBo)){
            return new ValidateResult("服务配置参数不能为空", false);
        }
        return ValidPropertyUtil.validate(ychzServiceBo);
    }
}
