/*
 * Serves the patient check-in log under /doc_patient_report_log. Patients submit check-ins;
 * doctors list them, count the ones still pending, and accept or refuse each. Either side can look
 * up the other through the log. Each handler forwards its inputs to DocPatientReportLogService and
 * returns that service's BaseResponse unchanged. No request body carries a validation annotation,
 * so any required fields are enforced in the service. Refusal and agreement share one request
 * type, but refusal forwards only the log id while agreement forwards the whole object.
 */
package com.garretro.doctor.controller;

import com.garretro.doctor.pojo.entity.DocPatientReportLogEntity;
import com.garretro.doctor.pojo.vo.ChronicDoctorRsqVO;
import com.garretro.doctor.pojo.vo.DoctorArdeeReporeReqVo;
import com.garretro.doctor.pojo.vo.SavePatientReportLogVo;
import com.garretro.doctor.service.DocPatientReportLogService;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 患者报到记录Controller
 *
 */
@RestController
@RequestMapping("/doc_patient_report_log")
@Api(tags = "患者报到记录API")
public class DocPatientReportLogController {


    /**
     * Only collaborator; all endpoints delegate to it.
     */
    @Autowired
    private DocPatientReportLogService docPatientReportLogService;


    @PostMapping("/save_patient_report_log")
    @ApiOperation("新增患者报到记录")
    public BaseResponse savePatientReportLog(@RequestBody SavePatientReportLogVo savePatientReportLogVo) {
        // The same SavePatientReportLogVo type is also the body of push_patient_msg below.
        return docPatientReportLogService.savePatientReportLog(savePatientReportLogVo);
    }

    @GetMapping("/select_patient_report_log")
    @ApiOperation("医生查询患者报到记录")
    public BaseResponse selectPatientReportLogByDoctorId(@RequestParam("doctorId") final Long doctorId,
                                                         @RequestParam("appCode") final String appCode) {
        // doctorId and appCode are both required query parameters and are passed in that order.
        return docPatientReportLogService.selectPatientReportLogByDoctorId(doctorId, appCode);
    }

    @PostMapping("/doctor_refused_Report")
    @ApiOperation("医生拒绝患者报到")
    public BaseResponse doctorRefusedReport(@RequestBody DoctorArdeeReporeReqVo doctorArdeeReporeReqVo) {
        // Only the log id is read from the body. A null id is passed to the service without any
        // check here.
        return docPatientReportLogService.doctorRefusedReport(doctorArdeeReporeReqVo.getPatientReportLogId());
    }

    @PostMapping("/doctor_agree_report")
    @ApiOperation("医生同意患者报到")
    public BaseResponse doctorAgreeReport(@RequestBody DoctorArdeeReporeReqVo doctorArdeeReporeReqVo) {
        // The whole body is forwarded, so any fields besides the log id also reach the agree
        // logic.
        return docPatientReportLogService.doctorAgreeReport(doctorArdeeReporeReqVo);
    }

    @GetMapping("/get_untreated_log_count_by_doctorId")
    @ApiOperation("医生获取未处理报到数量")
    public BaseResponse getUntreatedLogCountByDoctorId(@RequestParam("doctorId") final Long doctorId,
                                                       @RequestParam("appCode") final String appCode) {
        // Counts pending logs for one doctor and app, the ones the two handlers above resolve.
        return docPatientReportLogService.getUntreatedLogCountByDoctorId(doctorId, appCode);
    }

    @GetMapping("/selectDoctorByPatientId")
    @ApiOperation("查询患者关联的医生")
    public BaseResponse<List<DocPatientReportLogEntity>> selectDoctorByPatientId(@RequestParam("patientId") final Long patientId,
                                                                                 @RequestParam("appCode") final String appCode) {

        // Returns log entities directly rather than a view object.
        return docPatientReportLogService.selectDoctorByPatientId(patientId, appCode);

    }

    @GetMapping("/selectPatientByDoctorId")
    @ApiOperation("查询医生管理的患者")
    public BaseResponse<List<ChronicDoctorRsqVO>> selectPatientByDoctorId(@RequestParam("doctorId") final Long doctorId,
                                                                          @RequestParam("patientName") final String patientName,
                                                                          @RequestParam("appCode") final String appCode
                                                                          ) {
        // patientName is required, though an empty value still binds and is passed on.
        return docPatientReportLogService.selectPatientByDoctorId(doctorId, patientName, appCode);
    }



    @PostMapping("/push_patient_msg")
    @ApiOperation("消息推送")
    public BaseResponse push_patient_msg(@RequestBody SavePatientReportLogVo savePatientReportLogVo){
        // Reuses the check-in body type; the handler keeps the service method's underscore name.
        return docPatientReportLogService.push_patient_msg(savePatientReportLogVo);
    }
}
