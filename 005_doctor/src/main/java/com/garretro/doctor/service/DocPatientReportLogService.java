package com.garretro.doctor.service;

import com.garretro.api.pojo.vo.basedata.doctor.UserDoctorRelationVo;
import com.garretro.doctor.listener.EventManager;
import com.garretro.doctor.listener.event.PatientEvent;
import com.garretro.doctor.listener.event.SmsPatientEvent;
import com.garretro.doctor.mapper.DocPatientRelationMapper;
import com.garretro.doctor.mapper.DocPatientReportLogMapper;
import com.garretro.doctor.mapper.DoctorMapper;
import com.garretro.doctor.mapper.NewCommonMapper;
import com.garretro.doctor.pojo.entity.DocPatientRelationEntity;
import com.garretro.doctor.pojo.entity.DocPatientReportLogEntity;
import com.garretro.doctor.pojo.entity.DoctorInfoEntity;
import com.garretro.doctor.pojo.vo.ChronicDoctorRsqVO;
import com.garretro.doctor.pojo.vo.DocPatientReportLogRepVo;
import com.garretro.doctor.pojo.vo.DoctorArdeeReporeReqVo;
import com.garretro.doctor.pojo.vo.GetPatientInfoVo;
import com.garretro.doctor.pojo.vo.GetPatientReqVo;
import com.garretro.doctor.pojo.vo.QueryDoctorParam;
import com.garretro.doctor.pojo.vo.SaveDoctorRelationReqVo;
import com.garretro.doctor.pojo.vo.SavePatientReportLogVo;
import com.garretro.doctor.service.DocPatientRelationService;
import com.garretro.doctor.service.DocPatientReportLogService;
import com.garretro.doctor.utils.DataUtils;
import com.garretro.doctor.utils.GenderUtils;
import com.garretro.doctor.utils.HttpClientUtil;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.framework.utils.IdCardUtil;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public interface DocPatientReportLogService {

    BaseResponse savePatientReportLog(SavePatientReportLogVo savePatientReportLogVo);

    BaseResponse selectPatientReportLogByDoctorId(Long doctorId, String appCode);

    BaseResponse doctorRefusedReport(Long patientReportLogId);

    BaseResponse doctorAgreeReport(DoctorArdeeReporeReqVo doctorArdeeReporeReqVo);

    BaseResponse getUntreatedLogCountByDoctorId(Long doctorId, String appCode);

    BaseResponse<List<DocPatientReportLogEntity>> selectDoctorByPatientId(Long patientId, String appCode);

    BaseResponse<List<ChronicDoctorRsqVO>> selectPatientByDoctorId(Long doctorId, String patientName, String appCode);

    BaseResponse push_patient_msg(SavePatientReportLogVo savePatientReportLogVo);
}
