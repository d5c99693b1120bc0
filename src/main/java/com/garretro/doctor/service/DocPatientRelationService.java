/*
 * Contract for doctor-patient and user-doctor relations, their groups and labels, and unregistered
 * patients. Results are BaseResponse values, often raw, so the payload type is known only where
 * the signature states it. Id parameters vary between Long and String from method to method.
 */
package com.garretro.doctor.service;

import com.garretro.api.pojo.vo.DoctorPatientRelationVo;
import com.garretro.api.pojo.vo.basedata.doctor.UserDoctorRelationVo;
import com.garretro.doctor.pojo.vo.DoctorPatientFocusInfoVo;
import com.garretro.doctor.pojo.vo.FocusPatientVo;
import com.garretro.doctor.pojo.vo.GetPatientInfoVo;
import com.garretro.doctor.pojo.vo.ManagerRelationReqVo;
import com.garretro.doctor.pojo.vo.ManagerRelationVo;
import com.garretro.doctor.pojo.vo.PatientLabelVO;
import com.garretro.doctor.pojo.vo.RegisterPatientVO;
import com.garretro.doctor.pojo.vo.RelationGroupReqVo;
import com.garretro.doctor.pojo.vo.RemoveRelationVo;
import com.garretro.doctor.pojo.vo.SaveDoctorRelationReqVo;
import com.garretro.doctor.pojo.vo.UnRegisterPatientReqVO;
import com.garretro.doctor.pojo.vo.UserFocusVo;
import com.garretro.doctor.service.DocPatientRelationService;
import com.tormeria.framework.response.BaseResponse;
import java.util.List;

public interface DocPatientRelationService {

    BaseResponse saveUserDoctorRelation(UserDoctorRelationVo userDoctorRelationVo);

    BaseResponse<List<UserFocusVo>> getUserDoctorRelationList(String appCode, String userId);

    /**
     * Returns a Boolean payload for one appCode, userId and Long doctorId.
     */
    BaseResponse<Boolean> getUserDoctorRelation(String appCode, String userId, Long doctorId);

    BaseResponse<ManagerRelationVo> getManagerRelationList(ManagerRelationReqVo managerRelationReq);

    BaseResponse saveDoctorPatientRelation(DoctorPatientRelationVo reqVo);

    BaseResponse deleteDoctorPatientRelation(RemoveRelationVo removeRelationVo);

    BaseResponse<List<DoctorPatientFocusInfoVo>> getDoctorFocusPatientInfo(String appCode, Long doctorId);

    BaseResponse<List<FocusPatientVo>> queryDoctorFocusInfo(String appCode, Long doctorId, String searchParam);

    BaseResponse updateRelationGroup(RelationGroupReqVo relationGroupReqVo);

    /**
     * Same parameters and Long count payload as getUserFocusCount; only the method name tells them
     * apart.
     */
    BaseResponse<Long> getDoctorFocusCount(String appCode, Long doctorId);

    BaseResponse savePatientDoctorRelation(SaveDoctorRelationReqVo saveDoctorRelationReqVo);

    BaseResponse myGroupPatientInfo(String appCode, Long doctorId);

    /**
     * Searches by a name String for one doctor.
     */
    BaseResponse getPatientByName(String name, Long doctorId);

    /**
     * Parameters come as doctorId first, then patientId. Both are Long, so swapped arguments still
     * compile.
     */
    BaseResponse getPatientByPatientIdAndDoctorId(Long doctorId, Long patientId);

    BaseResponse getPatientLabelByPatientId(Long patientId);

    BaseResponse<Long> getUserFocusCount(String appCode, Long doctorId);

    BaseResponse saveUnRegisterPatient(UnRegisterPatientReqVO reqVO);

    /**
     * Takes RegisterPatientVO, which has no fields, so nothing reaches the method through the
     * argument's data.
     */
    BaseResponse updateUnRegisterPatient(RegisterPatientVO reqVO);

    BaseResponse updatePatientLabel(PatientLabelVO labelVO );

    /**
     * patientId is a String here but a Long in getPatientLabelByPatientId.
     */
    BaseResponse<GetPatientInfoVo> getPatientInfoByPatientId(String patientId, String appCode);
}
