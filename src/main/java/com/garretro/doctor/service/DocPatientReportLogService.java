/*
 * Contract for patient report logs: saving a log, querying by doctor or by patient, a doctor's
 * refusal or agreement, an unhandled-log count and a push. Results are BaseResponse values, raw
 * except for the two list queries.
 */
package com.garretro.doctor.service;

import com.garretro.doctor.pojo.entity.DocPatientReportLogEntity;
import com.garretro.doctor.pojo.vo.ChronicDoctorRsqVO;
import com.garretro.doctor.pojo.vo.DoctorArdeeReporeReqVo;
import com.garretro.doctor.pojo.vo.SavePatientReportLogVo;
import com.garretro.doctor.service.DocPatientReportLogService;
import com.tormeria.framework.response.BaseResponse;
import java.util.List;

public interface DocPatientReportLogService {

    BaseResponse savePatientReportLog(SavePatientReportLogVo savePatientReportLogVo);

    BaseResponse selectPatientReportLogByDoctorId(Long doctorId, String appCode);

    /**
     * The log is named by its Long id alone, with no doctor or appCode.
     */
    BaseResponse doctorRefusedReport(Long patientReportLogId);

    BaseResponse doctorAgreeReport(DoctorArdeeReporeReqVo doctorArdeeReporeReqVo);

    BaseResponse getUntreatedLogCountByDoctorId(Long doctorId, String appCode);

    BaseResponse<List<DocPatientReportLogEntity>> selectDoctorByPatientId(Long patientId, String appCode);

    BaseResponse<List<ChronicDoctorRsqVO>> selectPatientByDoctorId(Long doctorId, String patientName, String appCode);

    /**
     * Takes the same request type as savePatientReportLog.
     */
    BaseResponse push_patient_msg(SavePatientReportLogVo savePatientReportLogVo);
}
