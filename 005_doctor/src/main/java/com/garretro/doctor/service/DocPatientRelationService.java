package com.garretro.doctor.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.elrivia.basedata.api.vo.UserPatientListRespVO;
import com.garretro.api.pojo.vo.DoctorPatientRelationVo;
import com.garretro.api.pojo.vo.basedata.doctor.UserDoctorRelationVo;
import com.garretro.doctor.enums.EHErrorEnum;
import com.garretro.doctor.listener.EventManager;
import com.garretro.doctor.listener.event.SmsPatientEvent;
import com.garretro.doctor.mapper.DocPatientRelationMapper;
import com.garretro.doctor.mapper.DocPatientReportLogMapper;
import com.garretro.doctor.mapper.DocRelationGroupMapper;
import com.garretro.doctor.mapper.DoctorMapper;
import com.garretro.doctor.mapper.OrganizationMapper;
import com.garretro.doctor.pojo.entity.DocPatientRelationEntity;
import com.garretro.doctor.pojo.entity.DocRelationGroupEntity;
import com.garretro.doctor.pojo.entity.DoctorInfoEntity;
import com.garretro.doctor.pojo.entity.OrganizationEntity;
import com.garretro.doctor.pojo.vo.DocPatientRelationRepVo;
import com.garretro.doctor.pojo.vo.DoctorFocusQuery;
import com.garretro.doctor.pojo.vo.DoctorPatientFocusInfoVo;
import com.garretro.doctor.pojo.vo.DoctorPatientQuery;
import com.garretro.doctor.pojo.vo.DoctorRelationGroupRepVo;
import com.garretro.doctor.pojo.vo.FocusPatientVo;
import com.garretro.doctor.pojo.vo.GetPatientInfoVo;
import com.garretro.doctor.pojo.vo.GetPatientReqVo;
import com.garretro.doctor.pojo.vo.ManagerRelationReqVo;
import com.garretro.doctor.pojo.vo.ManagerRelationVo;
import com.garretro.doctor.pojo.vo.PatientLabelVO;
import com.garretro.doctor.pojo.vo.QueryDoctorParam;
import com.garretro.doctor.pojo.vo.QueryRelationGroupVo;
import com.garretro.doctor.pojo.vo.RegisterPatientVO;
import com.garretro.doctor.pojo.vo.RelationGroupReqVo;
import com.garretro.doctor.pojo.vo.RelationInfoVo;
import com.garretro.doctor.pojo.vo.RemoveRelationVo;
import com.garretro.doctor.pojo.vo.SaveDoctorRelationReqVo;
import com.garretro.doctor.pojo.vo.SummaryRelationVo;
import com.garretro.doctor.pojo.vo.UcCardListReqVO;
import com.garretro.doctor.pojo.vo.UnRegisterPatientReqVO;
import com.garretro.doctor.pojo.vo.UserFocusVo;
import com.garretro.doctor.service.DocPatientRelationService;
import com.garretro.doctor.service.IUserEvaluationService;
import com.garretro.doctor.utils.GenderUtils;
import com.garretro.doctor.utils.HttpClientUtil;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.framework.utils.IdCardUtil;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

public interface DocPatientRelationService {

    BaseResponse saveUserDoctorRelation(UserDoctorRelationVo userDoctorRelationVo);

    BaseResponse<List<UserFocusVo>> getUserDoctorRelationList(String appCode, String userId);

    BaseResponse<Boolean> getUserDoctorRelation(String appCode, String userId, Long doctorId);

    BaseResponse<ManagerRelationVo> getManagerRelationList(ManagerRelationReqVo managerRelationReq);

    BaseResponse saveDoctorPatientRelation(DoctorPatientRelationVo reqVo);

    BaseResponse deleteDoctorPatientRelation(RemoveRelationVo removeRelationVo);

    BaseResponse<List<DoctorPatientFocusInfoVo>> getDoctorFocusPatientInfo(String appCode, Long doctorId);

    BaseResponse<List<FocusPatientVo>> queryDoctorFocusInfo(String appCode, Long doctorId, String searchParam);

    BaseResponse updateRelationGroup(RelationGroupReqVo relationGroupReqVo);

    BaseResponse<Long> getDoctorFocusCount(String appCode, Long doctorId);

    BaseResponse savePatientDoctorRelation(SaveDoctorRelationReqVo saveDoctorRelationReqVo);

    BaseResponse myGroupPatientInfo(String appCode, Long doctorId);

    BaseResponse getPatientByName(String name, Long doctorId);

    BaseResponse getPatientByPatientIdAndDoctorId(Long doctorId, Long patientId);

    BaseResponse getPatientLabelByPatientId(Long patientId);

    BaseResponse<Long> getUserFocusCount(String appCode, Long doctorId);

    BaseResponse saveUnRegisterPatient(UnRegisterPatientReqVO reqVO);

    BaseResponse updateUnRegisterPatient(RegisterPatientVO reqVO);

    BaseResponse updatePatientLabel(PatientLabelVO labelVO );

    BaseResponse<GetPatientInfoVo> getPatientInfoByPatientId(String patientId, String appCode);
}
