/*
 * Handles doctor balance operations: direct balance updates, crediting consultation pay, and batch
 * balance lookup, each delegated to the balance service. The three report failure in different
 * ways. An update for which the service returns 0 becomes an operation-failed error. A pay
 * transfer turns any exception into that same error after logging the request. The lookup wraps
 * whatever map the service returns.
 */
package com.garretro.doctor.controller;

import com.alibaba.fastjson.JSON;
import com.elrivia.basedata.api.DocBalanceOperateApi;
import com.elrivia.basedata.api.dto.DoctorBalanceDTO;
import com.elrivia.basedata.api.vo.ConsultationRemunerationReqVO;
import com.elrivia.basedata.api.vo.UpdateBalanceReq;
import com.garretro.doctor.enums.EHErrorEnum;
import com.garretro.doctor.service.DocBalanceOperateService;
import com.tormeria.framework.response.BaseResponse;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class DocBalanceOperateController implements DocBalanceOperateApi {

    private static final Logger log = LoggerFactory.getLogger(DocBalanceOperateController.class);

    @Autowired
    private DocBalanceOperateService docBalanceOperateService;

    @Override
    public BaseResponse updateDoctorBalance(@RequestBody UpdateBalanceReq updateReq) {
        int update = docBalanceOperateService.updateDoctorBalance(updateReq);
        // Only a count of exactly 0 is treated as failure; any other returned count gives success.
        if (update == 0) {
            return BaseResponse.error(EHErrorEnum.OPERATION_FAIL);
        }
        return BaseResponse.success();
    }

    @Override
    public BaseResponse transferConsultationRemuneration(@RequestBody ConsultationRemunerationReqVO remunerationReqVO) {
        try {
            // The request is logged as JSON before the transfer, so the attempted payload is
            // recorded even when the call throws.
            log.info("会诊划拨医生入账:{}", JSON.toJSONString(remunerationReqVO));
            docBalanceOperateService.transferConsultationRemuneration(remunerationReqVO);
            return BaseResponse.success();
        } catch (Exception e) {
            log.error("会诊划拨酬劳失败,参数:{}", JSON.toJSONString(remunerationReqVO), e);
            return BaseResponse.error(EHErrorEnum.OPERATION_FAIL);
        }
    }

    @Override
    public BaseResponse<Map<Long, DoctorBalanceDTO>> getDoctorBalance(List<Long> doctorIds) {
        // The service's map, keyed by Long, is wrapped as success without any check.
        Map<Long, DoctorBalanceDTO> docBalanceMap = docBalanceOperateService.getDoctorBalance(doctorIds);
        return BaseResponse.success(docBalanceMap);
    }
}
