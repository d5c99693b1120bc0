/*
 * Assembles a patient detail view for a doctor from three sources, called in order: the
 * doctor–patient relation service, then the remote medical-record call and the remote
 * follow-up-plan call. Each result is placed into one PatientDetailInfoVO.
 */
package com.garretro.doctor.service.impl;

import com.garretro.doctor.pojo.vo.DocPatientRelationRepVo;
import com.garretro.doctor.pojo.vo.MedicalRecordsVO;
import com.garretro.doctor.pojo.vo.PatientDetailInfoVO;
import com.garretro.doctor.pojo.vo.PatientDetailReqVO;
import com.garretro.doctor.pojo.vo.PatientFollowupPlanVO;
import com.garretro.doctor.remote.NodeRemoteService;
import com.garretro.doctor.service.DocPatientRelationService;
import com.garretro.doctor.service.PatientInfoService;
import com.tormeria.framework.response.BaseResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PatientInfoServiceImpl implements PatientInfoService {
    private final static Logger log = LoggerFactory.getLogger(PatientInfoServiceImpl.class);


    @Autowired
    private DocPatientRelationService docPatientRelationService;
    @Autowired
    private NodeRemoteService  nodeRemoteService;

    @Override
    public BaseResponse<PatientDetailInfoVO> getPatientDetail(PatientDetailReqVO reqVO) {

        PatientDetailInfoVO result = new PatientDetailInfoVO();
        //1.查询患者基础信息
        BaseResponse<DocPatientRelationRepVo> patientResponse = docPatientRelationService.getPatientByPatientIdAndDoctorId(Long.parseLong(reqVO.getDoctorId()), Long.parseLong(reqVO.getPatientId()));
        DocPatientRelationRepVo patient = null;
        // An unsuccessful relation lookup leaves patientInfo null rather than stopping, so the
        // record and plan calls still run.
        if(patientResponse.isSuccess() ){
            patient = patientResponse.getData();}
        result.setPatientInfo(patient);
        //2.查询病历信息
        MedicalRecordsVO recordsVO = nodeRemoteService.getDoctorMedicalRecords(reqVO);
        result.setMedicalRecord(recordsVO);
        //3.查询复诊计划
        PatientFollowupPlanVO planOrder= nodeRemoteService.getPatientFollowPlanOrder(reqVO);
        result.setFollowUpVO(planOrder);
        // Success is returned whatever the three lookups produced; a caller must check each part
        // for null.
        return BaseResponse.success(result);
    }
}
