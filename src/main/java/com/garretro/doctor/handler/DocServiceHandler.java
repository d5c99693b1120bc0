/*
 * Strategy interface for synchronising a doctor service setting to each doctor, with separate
 * hooks for insert and update. It has two config checks: one returns normalised JSON and the other
 * a ValidateResult.
 */
package com.garretro.doctor.handler;

import com.elrivia.basedata.api.utils.ValidateResult;
import com.garretro.doctor.pojo.vo.DocServiceSetParam;

import java.util.List;
import java.util.Objects;

public interface DocServiceHandler {

    //同步保存服务
    void executeSynchronise(DocServiceSetParam serviceSetParam, List<Long> singleDoctorIds);
    //新增服务时同步
     void synchroniseInsert(DocServiceSetParam serviceSetParam, List<Long> doctorIds);
    //修改服务时同步
     void synchroniseUpdate(DocServiceSetParam serviceSetParam, List<Long> doctorIds);

    String parseAndCheckServiceConfig(String serviceConfig);

    ValidateResult parseAndCheckServiceConfigRetValiadte(String serviceConfig);

    /**
     * Combines two flags into a schedule status and treats null as -1. Both 1 gives 3, both -1
     * gives -1, isSchedule 1 alone gives 2, and anything else gives 1. For example, (1, null)
     * gives 2, (null, 1) gives 1, and (0, 0) gives 1, because it matches neither both-1 nor
     * both-minus-1.
     */
    default Integer computeScheduleStatus(Integer isSchedule,Integer anyTimeOrder){
        if(Objects.isNull(isSchedule)) isSchedule=-1;
        if(Objects.isNull(anyTimeOrder))anyTimeOrder=-1;
        if(isSchedule==1 && anyTimeOrder ==1){
            return 3;
        }else if(isSchedule==-1 && anyTimeOrder == -1){
            return -1;
        }else if(isSchedule==1){
            return 2;
        }else{
            return 1;
        }
    };

}
