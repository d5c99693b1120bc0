package com.garretro.doctor.remote;

import com.alibaba.fastjson.JSON;
import com.garretro.doctor.pojo.dto.SessionGroupUser;
import com.garretro.doctor.pojo.vo.MedicalRecordsReqVO;
import com.garretro.doctor.pojo.vo.MedicalRecordsVO;
import com.garretro.doctor.pojo.vo.PatientAttentionVO;
import com.garretro.doctor.pojo.vo.PatientDetailReqVO;
import com.garretro.doctor.pojo.vo.PatientFollowupPlanVO;
import com.garretro.doctor.utils.HttpClientUtil;
import com.tormeria.framework.response.BaseResponse;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * Calls to the platform's node services (online inquiry), through the gateway at {@code domainName}:
 * POST JSON to {@code ${domainName}{appCode}/netinquiry/...} (domainName ends with "/").
 */
@Component
public class NodeRemoteService {
    private static final Logger log = LoggerFactory.getLogger(NodeRemoteService.class);

    /** body PatientAttentionVO; data: SessionGroupUser */
    public static final String CREATE_SESSION = "/netinquiry/session/createSession";
    /** body MedicalRecordsReqVO {doctorId, patientId}; data: MedicalRecordsVO */
    public static final String DOCTOR_MEDICAL_RECORDS = "/netinquiry/medicalrecord/getDoctorMedicalRecords";
    /** body PatientDetailReqVO {doctorId, patientId, appCode}; data: PatientFollowupPlanVO or null */
    public static final String PATIENT_FOLLOW_PLAN_ORDER = "/netinquiry/followup/getPatientFollowPlanOrder";

    /**
     * url() appends a trailing "/" when it is missing, so the property works with or without one.
     */
    @Value("${domainName}")
    private String domainName;

    /** Creates the patient-doctor chat session, or finds the one that exists. */
    public BaseResponse<SessionGroupUser> createSession(PatientAttentionVO reqVO) {
        // appCode becomes a path segment, so a blank one is rejected before any URL is built.
        // Otherwise the request would go to an address with an empty or whitespace-only app
        // segment.
        if (StringUtils.isBlank(reqVO.getAppCode())) {
            return BaseResponse.error("创建会话失败: appCode为空");
        }
        BaseResponse response = HttpClientUtil.doJsonPost(reqVO, url(reqVO.getAppCode(), CREATE_SESSION));
        if (!response.isSuccess()) {
            log.warn("创建会话失败, 入参:{}, 返回:{}", JSON.toJSONString(reqVO), response);
            // Falls back to a fixed message when the node's msg is blank, so the caller always
            // gets a non-blank error text.
            return BaseResponse.error(StringUtils.defaultIfBlank(response.getMsg(), "创建会话失败"));
        }
        // A successful call whose data is null still returns success, carrying null data.
        return BaseResponse.success(convert(response.getData(), SessionGroupUser.class));
    }

    /** The patient's visit records with the doctor; null when the node can't be asked or answers a failure. */
    public MedicalRecordsVO getDoctorMedicalRecords(PatientDetailReqVO reqVO) {
        if (StringUtils.isBlank(reqVO.getAppCode())) {
            log.warn("查询就诊记录跳过: appCode为空, 入参:{}", JSON.toJSONString(reqVO));
            return null;
        }
        MedicalRecordsReqVO body = new MedicalRecordsReqVO();
        // Objects.toString(x, null) keeps a missing id as null instead of the text "null". Present
        // ids are sent as strings.
        body.setDoctorId(Objects.toString(reqVO.getDoctorId(), null));
        body.setPatientId(Objects.toString(reqVO.getPatientId(), null));
        // Only doctorId and patientId are posted here. appCode travels in the URL alone, unlike
        // getPatientFollowPlanOrder, which posts the whole request.
        BaseResponse response = HttpClientUtil.doJsonPost(body, url(reqVO.getAppCode(), DOCTOR_MEDICAL_RECORDS));
        if (!response.isSuccess()) {
            log.warn("查询就诊记录失败, 入参:{}, 返回:{}", JSON.toJSONString(body), response);
            return null;
        }
        return convert(response.getData(), MedicalRecordsVO.class);
    }

    /** The follow-up plan sent to the patient by the doctor; null when there is none or the call failed. */
    public PatientFollowupPlanVO getPatientFollowPlanOrder(PatientDetailReqVO reqVO) {
        if (StringUtils.isBlank(reqVO.getAppCode())) {
            log.warn("查询随访计划跳过: appCode为空, 入参:{}", JSON.toJSONString(reqVO));
            return null;
        }
        BaseResponse response = HttpClientUtil.doJsonPost(reqVO, url(reqVO.getAppCode(), PATIENT_FOLLOW_PLAN_ORDER));
        if (!response.isSuccess()) {
            log.warn("查询随访计划失败, 入参:{}, 返回:{}", JSON.toJSONString(reqVO), response);
            return null;
        }
        return convert(response.getData(), PatientFollowupPlanVO.class);
    }

    /**
     * Joins the gateway base, the encoded appCode and a path constant. Example: domainName "gw"
     * with appCode "a b" and CREATE_SESSION gives "gw/a%20b/netinquiry/session/createSession".
     */
    private String url(String appCode, String path) {
        String base = domainName.endsWith("/") ? domainName : domainName + "/";
        try {
            // URLEncoder does form encoding, which writes a space as "+". A literal "+" is already
            // escaped to "%2B" at that point, so the replace only turns spaces into "%20", as a
            // path segment needs.
            return base + URLEncoder.encode(appCode, StandardCharsets.UTF_8.name()).replace("+", "%20") + path;
        } catch (UnsupportedEncodingException e) {
            // Java guarantees UTF-8 support, so this branch cannot be reached in practice. It only
            // satisfies the checked exception.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Serialising and parsing again maps whatever object the HTTP layer returned onto the target
     * class. Null data stays null rather than becoming an empty object.
     */
    private static <T> T convert(Object data, Class<T> type) {
        return data == null ? null : JSON.parseObject(JSON.toJSONString(data), type);
    }
    private String doctorMedicalRecords;

    private String patientFollowPlanOrder;
}
