/*
 * Handler registered as bean "jskfzysh" with no remote sync: executeSynchronise is empty, so
 * insert and update calls have no effect and set no operation type. Configuration text goes
 * through JSKFCFSHServiceBo and, when it parses to null, is replaced by the
 * ServiceCodeEnum.JSKFCFSH default, giving the same stored shape as the jskfcfsh and jskfxysh
 * handlers. Validation always reports success.
 */
package com.garretro.doctor.handler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.elrivia.basedata.api.bo.doc_service.JSKFCFSHServiceBo;
import com.elrivia.basedata.api.utils.ValidateResult;
import com.garretro.doctor.enums.ServiceCodeEnum;
import com.garretro.doctor.pojo.vo.DocServiceSetParam;

import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component("jskfzysh")
public class JSKFZYSHServiceHandler implements DocServiceHandler {

    private static final Logger log = LoggerFactory.getLogger(JSKFZYSHServiceHandler.class);

    @Override
    public void executeSynchronise(DocServiceSetParam serviceSetParam, List<Long> doctorIds) {

    }

    @Override
    public void synchroniseInsert(DocServiceSetParam serviceSetParam, List<Long> doctorIds) {
        // No operation type is set before the empty sync call, unlike the handlers that post to a
        // remote endpoint.
        executeSynchronise(serviceSetParam,doctorIds);
    }

    @Override
    public void synchroniseUpdate(DocServiceSetParam serviceSetParam, List<Long> doctorIds) {
        executeSynchronise(serviceSetParam,doctorIds);
    }

    @Override
    public String parseAndCheckServiceConfig(String serviceConfig) {
        // Only fields known to JSKFCFSHServiceBo survive the parse and re-serialise round trip;
        // absent ones are written as explicit nulls.
        JSKFCFSHServiceBo jskfcfshServiceBo = JSON.parseObject(serviceConfig, JSKFCFSHServiceBo.class);
        if(Objects.isNull(jskfcfshServiceBo)){
            return ServiceCodeEnum.JSKFCFSH.getServiceConfig();
        }else{
            return JSON.toJSONString(jskfcfshServiceBo, SerializerFeature.WriteMapNullValue);
        }
    }

    @Override
    public ValidateResult parseAndCheckServiceConfigRetValiadte(String serviceConfig) {
        // Succeeds for any input, even empty or malformed text, because the configuration is never
        // parsed.
        return new ValidateResult().initSuccess();
    }
}
