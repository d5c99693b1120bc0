/*
 * Default handler, registered as "common", for service codes that have no dedicated handler.
 * Insert and update run the same synchronisation, which sends one status record per doctor to
 * IDoctorService. Both config checks accept any input: one returns an empty string and the other a
 * success result.
 */
package com.garretro.doctor.handler;

import com.elrivia.basedata.api.utils.ValidateResult;
import com.garretro.api.pojo.vo.basedata.doctor.InDoServiceStatus;
import com.garretro.doctor.pojo.vo.DocServiceSetParam;
import com.garretro.doctor.service.IDoctorService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("common")
public class CommonServiceHandler implements DocServiceHandler {

    @Autowired
    private IDoctorService doctorService;


    @Override
    public void executeSynchronise(DocServiceSetParam serviceSetParam, List<Long> doctorIds) {
        //数据类型不同，编写单独的处理类
        for (Long doctorId : doctorIds) {
            InDoServiceStatus inDoServiceStatus = new InDoServiceStatus();
            // A status of 0 is sent as -1 and any other value as 1; for example, 2 becomes 1.
            inDoServiceStatus.setStatus( serviceSetParam.getStatus()==0  ? -1 : 1);
            inDoServiceStatus.setGroupCode(serviceSetParam.getServiceCode());
            inDoServiceStatus.setDoctorId(doctorId);
            // Calls run one at a time in list order, so an empty list sends nothing and an
            // exception skips the doctors that remain.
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
        // Returns "" for any input, so no default config is substituted here.
        return "";
    }

    @Override
    public ValidateResult parseAndCheckServiceConfigRetValiadte(String serviceConfig) {
        return new ValidateResult().initSuccess();
    }
}
