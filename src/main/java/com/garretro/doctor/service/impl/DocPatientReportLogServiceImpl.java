/*
 * Handles patient report requests to doctors. A patient's request is checked against earlier log
 * rows and stored with status 1; a doctor then refuses it, setting status -1, or agrees, setting
 * status 2, creating a doctor-patient relation and posting an SMS event. Doctors can list requests
 * grouped by how long ago they were made. Patient identity data for a new request comes from an
 * HTTP call to the card service, and its card number feeds the age and sex fields. Notifications
 * go out as events through EventManager, and the remaining methods read doctor-patient relations
 * for listing.
 */
package com.garretro.doctor.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class DocPatientReportLogServiceImpl implements DocPatientReportLogService {

    private static final Logger log = LoggerFactory.getLogger(DocPatientReportLogServiceImpl.class);

    @Autowired
    private DocPatientReportLogMapper docPatientReportLogMapper;

    @Autowired
    private DocPatientRelationService docPatientRelationService;

    @Autowired
    private EventManager eventManager;

    /**
     * Base address of the card service; getPatientInfo appends the URL-encoded app code and then
     * GET_PATIENT_INFO_FOR_CARD_SERVICE to it.
     */
    @Value("${domainName}")
    private String domainName;
    public static final String GET_PATIENT_INFO_FOR_CARD_SERVICE = "/cardservice/getpatientinfobyid";
    @Autowired
    private DocPatientRelationMapper docPatientRelationMapper;
    @Autowired
    private NewCommonMapper newCommonMapper;
    @Autowired
    private DoctorMapper doctorMapper;

    /**
     * Appended to a yyyy-MM-dd date to form the first second of that day, while BEFORE_ZERO_TIME
     * gives the last second, so a pair of dates covers whole days.
     */
    private static final String ZERO_TIME = " 00:00:00";
    private static final String BEFORE_ZERO_TIME = " 23:59:59";

    /**
     * Runs three blocking checks in order before inserting a new request; each blocked case still
     * returns BaseResponse.success, so callers tell the outcomes apart only by the message text.
     */
    @Override
    public BaseResponse savePatientReportLog(SavePatientReportLogVo savePatientReportLogVo) {

        // Fetched first because the card number and phone set below are taken from the card
        // service and override any values sent in the request.
        GetPatientInfoVo patientInfo = getPatientInfo(savePatientReportLogVo.getPatientId(), savePatientReportLogVo.getAppCode());

        savePatientReportLogVo.setCardNo(patientInfo.getCredNo());
        savePatientReportLogVo.setPhone(patientInfo.getContactMobile());

        //0:检测该用户当前七天内是否有待审核记录,有则不可再发起申请
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Today's date string is the shared end of both lookback windows, and the start dates come
        // from DataUtils relative to it.
        String endData = sdf.format(new Date());
        String startData = DataUtils.getWeek(endData);
        String startTime = startData + ZERO_TIME;
        String endTime = endData + BEFORE_ZERO_TIME;
        //查询七天内的待审核的
        List<DocPatientReportLogEntity> byAppCodeAndPatientIdAndDoctorIdAndStatusSeven = docPatientReportLogMapper.getByAppCodeAndPatientIdAndDoctorIdAndStatus(savePatientReportLogVo.getAppCode(), Long.valueOf(savePatientReportLogVo.getPatientId()), Long.valueOf(savePatientReportLogVo.getDoctorId()), 1, startTime, endTime);
        // Status 1 is what this method writes for new requests, so any such row in the window
        // means a request is still waiting.
        if (!CollectionUtils.isEmpty(byAppCodeAndPatientIdAndDoctorIdAndStatusSeven)) {
            return BaseResponse.success("患者已向医生发起过患者报到申请,医生正在审核中,请耐心等待");
        }
        //1:检测当前--3月内是否医生有拒绝记录的
        String startTimeThreeData = DataUtils.getLastThreeMonthDay(endData);
        String startTimeThree = startTimeThreeData + ZERO_TIME;
        List<DocPatientReportLogEntity> appCodeAndPatientIdAndDoctorIdAndStatusRefused = docPatientReportLogMapper.
                getByAppCodeAndPatientIdAndDoctorIdAndStatus(savePatientReportLogVo.getAppCode(),
                        Long.valueOf(savePatientReportLogVo.getPatientId()),
                        Long.valueOf(savePatientReportLogVo.getDoctorId()), -1,
                        startTimeThree, endTime);
        if (!CollectionUtils.isEmpty(appCodeAndPatientIdAndDoctorIdAndStatusRefused)) {
            // Refusals block only at three or more in the window: with two refused rows the check
            // falls through and a new request is allowed.
            if (appCodeAndPatientIdAndDoctorIdAndStatusRefused.size() >= 3) {
                return BaseResponse.success("医生已经多次拒绝过该患者的报到申请,不可再向该医生报到");
            }
        }
        //2:当前医生是否有该患者已经通过的申请(检测是否已经关注)
        List<DocPatientReportLogEntity> approvedReports = docPatientReportLogMapper.getByAppCodeAndPatientIdAndDoctorIdAndStatus(savePatientReportLogVo.getAppCode(), Long.valueOf(savePatientReportLogVo.getPatientId()), Long.valueOf(savePatientReportLogVo.getDoctorId()), 2, null, null);
        // No start or end time is built for this lookup, unlike the two checks above; status 2 is
        // the value doctorAgreeReport writes.
        if (!CollectionUtils.isEmpty(approvedReports)) {
            return BaseResponse.success("医生已经通过您的报到申请.");
        }
        //发起患者报到申请准备入参
        DocPatientReportLogEntity docPatientReportLogEntity = new DocPatientReportLogEntity();
        // Fills identity, age and sex from the card number set earlier, so the assignments at the
        // top must run before this call.
        patientInfoToDocPatientReportLogEntity(docPatientReportLogEntity, savePatientReportLogVo);
        // Status is set here because the mapping helper leaves it unset.
        docPatientReportLogEntity.setStatus((byte) 1);
        //保存申请并向医生发送推送
        docPatientReportLogMapper.insert(docPatientReportLogEntity);
        // The doctor event is posted only on this path, after the row has been inserted; blocked
        // requests notify nobody.
        PatientEvent event = new PatientEvent();
        event.setDoctorId(docPatientReportLogEntity.getDoctorId());
        event.setAppCode(docPatientReportLogEntity.getAppCode());
        eventManager.post(event);
        return BaseResponse.success("患者已成功向医生发起报到申请,请耐心等待医生审核");
    }

    /**
     * Builds up to three titled groups for the doctor, in the order today, yesterday, older. A
     * group whose list is empty is left out, so an empty result means no records in any range.
     */
    @Override
    public BaseResponse selectPatientReportLogByDoctorId(Long doctorId, String appCode) {
        List<DocPatientReportLogRepVo> docPatientReportLogRepVoList = new ArrayList<>();
        //1:查看今天的记录表
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String endData = sdf.format(new Date());
        String startTimeOne = endData + ZERO_TIME;
        String endTimeOne = endData + BEFORE_ZERO_TIME;

        List<DocPatientReportLogEntity> byAppCodeAndDoctorIdAndTimeOne = docPatientReportLogMapper.getByAppCodeAndDoctorIdAndTime(appCode, doctorId, startTimeOne, endTimeOne);
        if (!CollectionUtils.isEmpty(byAppCodeAndDoctorIdAndTimeOne)) {
            DocPatientReportLogRepVo docPatientReportLogRepVo = new DocPatientReportLogRepVo();
            docPatientReportLogRepVo.setTitle("今天");
            docPatientReportLogRepVo.setDocPatientReportLogEntityList(byAppCodeAndDoctorIdAndTimeOne);
            docPatientReportLogRepVoList.add(docPatientReportLogRepVo);

        }

        //2:昨天
        String lastStartData = DataUtils.getLastDay(endData);
        String lastStartTime = lastStartData + ZERO_TIME;
        String lastEndTime = lastStartData + BEFORE_ZERO_TIME;
        List<DocPatientReportLogEntity> byAppCodeAndDoctorIdAndTimeLast = docPatientReportLogMapper.getByAppCodeAndDoctorIdAndTime(appCode, doctorId, lastStartTime, lastEndTime);
        if (!CollectionUtils.isEmpty(byAppCodeAndDoctorIdAndTimeLast)) {
            DocPatientReportLogRepVo docPatientReportLogRepVo = new DocPatientReportLogRepVo();
            docPatientReportLogRepVo.setTitle("昨天");
            docPatientReportLogRepVo.setDocPatientReportLogEntityList(byAppCodeAndDoctorIdAndTimeLast);
            docPatientReportLogRepVoList.add(docPatientReportLogRepVo);
        }
        //3:三天前
        //先查看七天前到三天前的记录
        String lastThreeStratData = DataUtils.getLastSevenDay(endData);
        String lastThreeStartTime = lastThreeStratData + ZERO_TIME;
        String lastThreeEndData = DataUtils.getLastThreeDay(endData);
        String lastThreeEndTime = lastThreeEndData + BEFORE_ZERO_TIME;
        List<DocPatientReportLogEntity> byAppCodeAndDoctorIdAndTimeLastThree = docPatientReportLogMapper.getByAppCodeAndDoctorIdAndTime(appCode, doctorId, lastThreeStartTime, lastThreeEndTime);
        //再查看七天前的记录,超过一周算超时记录

        List<DocPatientReportLogEntity> byAppCodeAndDoctorIdAndTimeSeven = docPatientReportLogMapper.getByAppCodeAndDoctorIdAndTime(appCode, doctorId, null, lastThreeStartTime);
        // Records older than lastThreeStartTime (null start, that time as the end) are appended to
        // the third group's list, so the third group can appear even when its own range found
        // nothing.
        for (DocPatientReportLogEntity docPatientReportLogEntity : byAppCodeAndDoctorIdAndTimeSeven) {
            //这里自己给个"-2"代表超时标志
            docPatientReportLogEntity.setStatus((byte) -2);
            byAppCodeAndDoctorIdAndTimeLastThree.add(docPatientReportLogEntity);
        }
        if (!CollectionUtils.isEmpty(byAppCodeAndDoctorIdAndTimeLastThree)) {
            DocPatientReportLogRepVo docPatientReportLogRepVo = new DocPatientReportLogRepVo();
            docPatientReportLogRepVo.setTitle("三天前");
            docPatientReportLogRepVo.setDocPatientReportLogEntityList(byAppCodeAndDoctorIdAndTimeLastThree);
            docPatientReportLogRepVoList.add(docPatientReportLogRepVo);
        }
        return BaseResponse.success(docPatientReportLogRepVoList);
    }

    /**
     * Marks any existing record refused regardless of its current status; these -1 rows are what
     * the three-refusal check in savePatientReportLog counts.
     */
    @Override
    public BaseResponse doctorRefusedReport(Long patientReportLogId) {
        DocPatientReportLogEntity docPatientReportLogEntity = docPatientReportLogMapper.selectByPrimaryKey(patientReportLogId);
        if (Objects.isNull(docPatientReportLogEntity)) {
            return BaseResponse.error("要拒绝的患者报到记录不存在");
        }
        docPatientReportLogMapper.updateStatusById(patientReportLogId, -1);
        return BaseResponse.success();
    }

    /**
     * Runs in one transaction that rolls back on any thrown exception; responses that report
     * failure are returned normally and do not trigger a rollback.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse doctorAgreeReport(DoctorArdeeReporeReqVo doctorArdeeReporeReqVo) {

        String code = "0";
        DocPatientReportLogEntity docPatientReportLogEntity = docPatientReportLogMapper.selectByPrimaryKey(doctorArdeeReporeReqVo.getPatientReportLogId());
        if (Objects.isNull(docPatientReportLogEntity)) {
            return BaseResponse.error("要同意的患者报到记录不存在");
        }
        // A phone given by the doctor replaces the stored one on the loaded entity only; it flows
        // into the relation and the SMS below, and nothing in this method writes it back to the
        // log row.
        if (!StringUtils.isEmpty(doctorArdeeReporeReqVo.getPhone())) {
            docPatientReportLogEntity.setPhone(doctorArdeeReporeReqVo.getPhone());
        }
        //2:在报道关系表中创建该数据
        SaveDoctorRelationReqVo saveDoctorRelationReqVo = new SaveDoctorRelationReqVo();
        saveDoctorRelationReqVo.setPatientId(docPatientReportLogEntity.getPatientId().toString());
        saveDoctorRelationReqVo.setPatientName(docPatientReportLogEntity.getPatientName());
        saveDoctorRelationReqVo.setAppCode(docPatientReportLogEntity.getAppCode());
        saveDoctorRelationReqVo.setCardNo(docPatientReportLogEntity.getCardNo());
        saveDoctorRelationReqVo.setDoctorId(docPatientReportLogEntity.getDoctorId().toString());
        // getGroupId, like the ids read from the log entity, is converted with toString, so a null
        // here throws NullPointerException and rolls the transaction back.
        saveDoctorRelationReqVo.setGroupId(doctorArdeeReporeReqVo.getGroupId().toString());
        saveDoctorRelationReqVo.setLabel(doctorArdeeReporeReqVo.getLabel());
        saveDoctorRelationReqVo.setPhone(docPatientReportLogEntity.getPhone());
        saveDoctorRelationReqVo.setUserId(docPatientReportLogEntity.getUserId().toString());
        //1:更新当前患者报到申请状态为已通过
        docPatientReportLogMapper.updateStatusById(doctorArdeeReporeReqVo.getPatientReportLogId(), 2);
        BaseResponse savePatientDoctorRelation = docPatientRelationService.savePatientDoctorRelation(saveDoctorRelationReqVo);
        if (!savePatientDoctorRelation.isSuccess()) {
            // A failed relation save reaches the caller as a success response carrying the
            // service's message.
            return BaseResponse.success(savePatientDoctorRelation.getMsg());
        }
        UserDoctorRelationVo userDoctorRelationVo = new UserDoctorRelationVo();
        userDoctorRelationVo.setStatus((byte) 1);
        userDoctorRelationVo.setAppCode(docPatientReportLogEntity.getAppCode());
        userDoctorRelationVo.setDoctorId(docPatientReportLogEntity.getDoctorId());
        userDoctorRelationVo.setUserId(docPatientReportLogEntity.getUserId().toString());
        //向患者推送短信
        String phone = docPatientReportLogEntity.getPhone();
        log.info("患者手机号为：{}",phone);
        // The SMS event is posted only when a phone is present, and before saveUserDoctorRelation
        // runs.
        if (!StringUtils.isEmpty(phone)) {
            QueryDoctorParam param = new QueryDoctorParam();
            param.setDoctorId(userDoctorRelationVo.getDoctorId());
            // The doctor's name for the message comes from this lookup; a null result makes
            // doctorInfo.getName throw, rolling back the whole approval.
            DoctorInfoEntity doctorInfo = doctorMapper.querySingleDoctor(param);

            SmsPatientEvent event = new SmsPatientEvent(doctorInfo.getName(), userDoctorRelationVo.getAppCode(), phone, "hzbd");
            log.info("患者报道审核通过-短信通知入参: {}", event);
            eventManager.post(event);
        }
        // The final response is the result of saving the user-doctor relation with status 1.
        return docPatientRelationService.saveUserDoctorRelation(userDoctorRelationVo);
    }

    /**
     * Counts requests with status 1 created from the start of the day given by
     * DataUtils.getLastSevenDay, with no upper time bound; only the list size is returned.
     */
    @Override
    public BaseResponse getUntreatedLogCountByDoctorId(Long doctorId, String appCode) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String endData = sdf.format(new Date());
        String startData = DataUtils.getLastSevenDay(endData);
        String startTime = startData + ZERO_TIME;
        List<DocPatientReportLogEntity> docPatientReportLogEntityList = docPatientReportLogMapper.selectByDoctorIdAndTime(appCode, doctorId, startTime, null, 1);
        return BaseResponse.success(docPatientReportLogEntityList.size());
    }

    /**
     * Returns one entry per relation of the patient, in relation order with duplicates kept, and
     * each entry holds only the user id looked up for that relation's doctor.
     */
    @Override
    public BaseResponse<List<DocPatientReportLogEntity>> selectDoctorByPatientId(Long patientId, String appCode) {


        //1:通过患者ID查询医患关系

        List<DocPatientReportLogEntity> docPatientList = new ArrayList<>();

        List<DocPatientRelationEntity> relationList = docPatientRelationMapper.getByPatientId(patientId, appCode);

        log.info("查询患者{},对应的医生信息{}", patientId, relationList);
        relationList.stream().forEach(entity -> {

            String doctorId = String.valueOf(entity.getDoctorId());
            DocPatientReportLogEntity logEntity = new DocPatientReportLogEntity();
            String userId = newCommonMapper.findUserId(doctorId);
            // Long.valueOf rejects a null or non-numeric user id with NumberFormatException, which
            // aborts the whole listing.
            logEntity.setUserId(Long.valueOf(userId));
            docPatientList.add(logEntity);
        });
        return BaseResponse.success(docPatientList);
    }

    /**
     * Relations without a card number are skipped because age and sex are derived from it; a
     * doctor with no relations gets an empty list rather than an error.
     */
    @Override
    public BaseResponse<List<ChronicDoctorRsqVO>> selectPatientByDoctorId(Long doctorId, String patientName, String appCode) {
        if (Objects.isNull(doctorId) || StringUtils.isEmpty(appCode)) {
            return BaseResponse.error("非法参数");
        }
        List<ChronicDoctorRsqVO> chronicDoctorRsqVOList = new ArrayList<>();
        log.info("医生查询对应的患者参数doctorId={},appCode={}", doctorId, appCode);
        List<DocPatientRelationEntity> relationList = docPatientRelationMapper.getLabelByDoctorIdAndPatientId(doctorId, appCode);
        if (CollectionUtils.isEmpty(relationList)) {
            return BaseResponse.success(chronicDoctorRsqVOList);
        }
        for (DocPatientRelationEntity entity : relationList) {
            ChronicDoctorRsqVO rsqVO = new ChronicDoctorRsqVO();
            if (!StringUtils.isEmpty(entity.getCardNo())) {
                // Copies matching properties first, and the derived age and sex fields are then
                // set on top.
                BeanUtils.copyProperties(entity, rsqVO);
                String gender = IdCardUtil.getGenderByIdCard(entity.getCardNo());
                rsqVO.setPatientAge((byte) IdCardUtil.getAgeByIdCard(entity.getCardNo()));
                rsqVO.setPatientSexCode(GenderUtils.getSexCode(gender));
                rsqVO.setPatientSexName(GenderUtils.getSexName(gender));
                chronicDoctorRsqVOList.add(rsqVO);
            }
        }

        return BaseResponse.success(chronicDoctorRsqVOList);
    }

    /**
     * Posts the same doctor event that savePatientReportLog sends, without any checks and without
     * storing a record.
     */
    @Override
    public BaseResponse push_patient_msg(SavePatientReportLogVo savePatientReportLogVo) {

        PatientEvent event = new PatientEvent();
        event.setDoctorId(Long.valueOf(savePatientReportLogVo.getDoctorId()));
        event.setAppCode(savePatientReportLogVo.getAppCode());
        eventManager.post(event);

        return BaseResponse.success();
    }

    /**
     * Copies request fields into the entity and derives age and sex from the card number, so the
     * card number must already be set on the request. The head portrait is always an empty string,
     * and status is left for the caller.
     */
    private void patientInfoToDocPatientReportLogEntity(DocPatientReportLogEntity docPatientReportLogEntity, SavePatientReportLogVo savePatientReportLogVo) {
        String gender = IdCardUtil.getGenderByIdCard(savePatientReportLogVo.getCardNo());
        docPatientReportLogEntity.setAppCode(savePatientReportLogVo.getAppCode());
        docPatientReportLogEntity.setDoctorId(Long.valueOf(savePatientReportLogVo.getDoctorId()));
        docPatientReportLogEntity.setUserId(Long.valueOf(savePatientReportLogVo.getUserId()));
        docPatientReportLogEntity.setPatientId(Long.valueOf(savePatientReportLogVo.getPatientId()));
        docPatientReportLogEntity.setPatientName(savePatientReportLogVo.getPatientName());
        //算出年龄
        docPatientReportLogEntity.setPatientAge((byte) IdCardUtil.getAgeByIdCard(savePatientReportLogVo.getCardNo()));
        docPatientReportLogEntity.setPatientId(Long.valueOf(savePatientReportLogVo.getPatientId()));
        //算出性别
        docPatientReportLogEntity.setPatientSexCode(GenderUtils.getSexCode(gender));
        docPatientReportLogEntity.setPatientSexName(GenderUtils.getSexName(gender));
        docPatientReportLogEntity.setPatientHeadPortrait("");
        docPatientReportLogEntity.setPhone(savePatientReportLogVo.getPhone());
        docPatientReportLogEntity.setCardNo(savePatientReportLogVo.getCardNo());
    }

    /**
     * Calls the card service with a fixed channel code and converts the response data to
     * GetPatientInfoVo by serialising it to JSON and parsing it back into the typed view.
     */
    private GetPatientInfoVo getPatientInfo(String patientId, String appCode) {
        GetPatientReqVo getPatientReqVo = new GetPatientReqVo();
        getPatientReqVo.setPatientId(patientId);
        getPatientReqVo.setAppCode(appCode);
        getPatientReqVo.setChannelCode("PATIENT_IOS");
        log.info("根据患者ID获取患者信息调用卡服务参数为:{}", getPatientReqVo);
        // The URL is domainName, then the URL-encoded app code, then the fixed path; for example,
        // app code "a b" becomes "a+b", and a null app code becomes the text null through
        // String.valueOf.
        BaseResponse baseResponse = HttpClientUtil.doJsonPost(getPatientReqVo, domainName + encodePathSegment(String.valueOf(appCode)) + GET_PATIENT_INFO_FOR_CARD_SERVICE);

        String json = JSON.toJSONString(baseResponse.getData());
        GetPatientInfoVo getPatientInfoVo = JSONArray.parseObject(json, GetPatientInfoVo.class);
        return getPatientInfoVo;
    }

    /**
     * UTF-8 is a charset every Java platform must support, so the checked exception cannot occur
     * in practice and is rethrown unchecked.
     */
    private static String encodePathSegment(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
