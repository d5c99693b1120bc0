/*
 * Handles the "jkgl" service. Insert and update both send one status record per doctor to
 * IDoctorService, as the common handler does, and take nothing from the service info. The parse
 * check normalises the config through JKGLServiceBo and falls back to the enum's default, while
 * the validate check accepts every input.
 */
package com.garretro.doctor.handler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.elrivia.basedata.api.bo.doc_service.JKGLServiceBo;
import com.elrivia.basedata.api.utils.ValidateResult;
import com.garretro.api.pojo.vo.basedata.doctor.InDoServiceStatus;
import com.garretro.doctor.enums.ServiceCodeEnum;
import com.garretro.doctor.pojo.vo.DocServiceSetParam;
import com.garretro.doctor.service.IDoctorService;

import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("jkgl")
public class JKGLServiceHandler implements DocServiceHandler{
    private static final Logger log = LoggerFactory.getLogger(JKGLServiceHandler.class);

    @Autowired
    private IDoctorService doctorService;

    @Override
    public void executeSynchronise(DocServiceSetParam serviceSetParam, List<Long> doctorIds) {

        // Calls run one per doctor in list order, so an empty list sends nothing and an exception
        // skips the doctors that remain.
        for (Long doctorId : doctorIds) {
            InDoServiceStatus inDoServiceStatus = new InDoServiceStatus();
            // A status of 0 is sent as -1 and any other value as 1.
            inDoServiceStatus.setStatus( serviceSetParam.getStatus()==0  ? -1 : 1);
            inDoServiceStatus.setGroupCode(serviceSetParam.getServiceCode());
            inDoServiceStatus.setDoctorId(doctorId);
            doctorService.doctorServiceSynchro(inDoServiceStatus);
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
        JKGLServiceBo jkglServiceBO = JSON.parseObject(serviceConfig, JKGLServiceBo.class);
        // When parsing yields no object, the zero-initialized JKGL default from the enum is
        // returned.
        if(Objects.isNull(jkglServiceBO))return ServiceCodeEnum.JKGL.getServiceConfig();

        // Re-serializing with WriteMapNullValue writes every JKGLServiceBo property, including
        // nulls, and drops any unknown keys.
        return JSON.toJSONString(jkglServiceBO, SerializerFeature.WriteMapNullValue);
    }

    @Override
    public ValidateResult parseAndCheckServiceConfigRetValiadte(String serviceConfig) {

        // Every config passes here, even one that parseAndCheckServiceConfig would replace with
        // the default.
        return new ValidateResult().initSuccess();
    }
}
