/*
 * Declares the doctor balance routes: a balance change, a transfer of consultation pay to the
 * treating and accompanying doctors, and a batch lookup of balances. Unlike the department APIs,
 * neither POST body is marked for validation.
 */
package com.elrivia.basedata.api;

import com.elrivia.basedata.api.dto.DoctorBalanceDTO;
import com.elrivia.basedata.api.vo.ConsultationRemunerationReqVO;
import com.elrivia.basedata.api.vo.UpdateBalanceReq;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * @Description: 医生余额操作 (implemented by DocBalanceOperateController)
 */
@Api(tags = "医生余额操作")
public interface DocBalanceOperateApi {

    @ApiOperation(value = "修改医生余额")
    @PostMapping("/updateDoctorBalance")
    BaseResponse updateDoctorBalance(@RequestBody UpdateBalanceReq updateReq);

    @ApiOperation(value = "会诊酬劳划拨医生入账")
    @PostMapping("/transferConsultationRemuneration")
    BaseResponse transferConsultationRemuneration(@RequestBody ConsultationRemunerationReqVO remunerationReqVO);

    /**
     * doctorIds is optional and may be sent as repeated or comma-separated query values; the
     * result maps each doctor id to its DoctorBalanceDTO.
     */
    @ApiOperation(value = "批量查询医生余额")
    @GetMapping("/getDoctorBalance")
    BaseResponse<Map<Long, DoctorBalanceDTO>> getDoctorBalance(@RequestParam(value = "doctorIds", required = false) List<Long> doctorIds);
}
