/*
 * Serves doctor-team operations from two API interfaces, DoctorTeamApi and DoctorTeamNewApi, in
 * one Spring controller. Most methods log their inputs at INFO level, turning body objects into
 * JSON with fastjson. They then pass the inputs unchanged to DoctorTeamService and return whatever
 * envelope the service builds. No validation, transformation or shared state lives here; team
 * rules such as leader checks, membership and usability are left to the service.
 */
package com.garretro.doctor.controller;

import com.alibaba.fastjson.JSONObject;
import com.elrivia.basedata.api.DoctorTeamNewApi;
import com.elrivia.basedata.api.dto.DoctorTeamServiceDTO;
import com.elrivia.basedata.api.vo.DoctorLabelVO;
import com.elrivia.basedata.api.vo.DoctorTeamInfoDTO;
import com.elrivia.basedata.api.vo.DoctorTeamInfoDetailReq;
import com.elrivia.basedata.api.vo.DoctorTeamInfoDetailVO;
import com.elrivia.basedata.api.vo.DoctorTeamListNewReqVO;
import com.elrivia.basedata.api.vo.DoctorTeamServiceVO;
import com.elrivia.basedata.api.vo.UpdateDocTeamServiceVO;
import com.garretro.api.DoctorTeamApi;
import com.garretro.api.pojo.base.query.BusinessDoctorPageQuery;
import com.garretro.api.pojo.base.vo.doctor.DoctorTeamBasicInfoVO;
import com.garretro.api.pojo.vo.basedata.doctor.BusinessDoctorTeamDetailVO;
import com.garretro.api.pojo.vo.basedata.doctor.DoctorProfessionListReqVO;
import com.garretro.api.pojo.vo.basedata.doctor.DoctorTeamInfoVO;
import com.garretro.api.pojo.vo.basedata.doctor.DoctorTeamListReqVO;
import com.garretro.api.pojo.vo.basedata.doctor.DoctorTeamListResVO;
import com.garretro.api.pojo.vo.basedata.doctor.DoctorTeamMemberDelVO;
import com.garretro.api.pojo.vo.basedata.doctor.TeamLeaderInfoVO;
import com.garretro.doctor.service.DoctorTeamService;
import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.Api;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = {"医生团队"})
public class DoctorTeamController implements DoctorTeamApi, DoctorTeamNewApi {
    private static final Logger log = LoggerFactory.getLogger(DoctorTeamController.class);

    // Separator placed between the doctor id and the team id in the log lines of isTeamLeader,
    // isReceiver and editTeamScore. For doctorId 5 and teamId 9, the text ends "5,teamId=9".
    private static final String TEAM_ID = ",teamId=";

    // The single collaborator, injected through @Resource, which resolves by field name before
    // falling back to type.
    @Resource
    private DoctorTeamService doctorTeamService;

    @Override
    public BaseResponse saveOrEdit(@RequestBody DoctorTeamInfoVO param) {
        // toJSONString runs before log.info is called, so the whole body is serialised on every
        // request even when INFO logging is off.
        log.info("doctor team saveOrEdit param ="+JSONObject.toJSONString(param));
        // The interface method is saveOrEdit but the service call is saveOrUpdate; no branching
        // between create and edit happens in this class.
        return doctorTeamService.saveOrUpdate(param);
    }

    @Override
    public BaseResponse<PageResult<DoctorTeamListResVO>> list(@RequestBody DoctorTeamListReqVO param) {
        log.info("doctor team list param ="+JSONObject.toJSONString(param));
        return doctorTeamService.getList(param);
    }

    // teamId is required, so a request without it is rejected by Spring before the log line runs.
    @Override
    public BaseResponse<DoctorTeamInfoVO> detail(@RequestParam(value = "teamId") Long teamId) {
        log.info("doctor team detail param ="+teamId);
        return doctorTeamService.getDetail(teamId);
    }

    @Override
    public BaseResponse deleteMember(@RequestBody DoctorTeamMemberDelVO param) {
        log.info("doctor team deleteMember param ="+JSONObject.toJSONString(param));
        return doctorTeamService.deleteMember(param);
    }

    // teamId is optional, so the service receives null when it is omitted; doctorId is required.
    @Override
    public BaseResponse isTeamLeader(@RequestParam(value = "doctorId") Long doctorId,
                                     @RequestParam(value = "teamId", required = false) Long teamId) {
        log.info("doctor team isTeamLeader param doctorId="+doctorId+TEAM_ID+teamId);
        return doctorTeamService.isTeamLeader(doctorId,teamId);
    }

    @Override
    public BaseResponse doctorProfessionList(@RequestBody DoctorProfessionListReqVO param) {
        log.info("doctor team doctorProfessionList param ="+JSONObject.toJSONString(param));
        return doctorTeamService.doctorProfessionList(param);
    }

    @Override
    public BaseResponse leaderProfessionList(@RequestBody DoctorProfessionListReqVO param) {
        log.info("leader doctorProfessionList param ="+JSONObject.toJSONString(param));
        return doctorTeamService.leaderProfessionList(param);
    }

    @Override
    public BaseResponse getPersonTeam(@RequestParam(value = "doctorId") Long doctorId) {
        log.info("doctor team getPersonTeam param ="+doctorId);
        return doctorTeamService.getPersonTeam(doctorId);
    }

    // Maps to isTeamReceiver in the service; as with isTeamLeader, teamId may be null.
    @Override
    public BaseResponse isReceiver(@RequestParam(value = "doctorId") Long doctorId,
                                     @RequestParam(value = "teamId", required = false) Long teamId) {
        log.info("doctor team isReceiver param ="+doctorId+TEAM_ID+teamId);
        return doctorTeamService.isTeamReceiver(doctorId,teamId);
    }

    // Unlike isTeamLeader and isReceiver, both ids are required here.
    @Override
    public BaseResponse editTeamScore(@RequestParam(value = "doctorId") Long doctorId,
                                      @RequestParam(value = "teamId") Long teamId) {
        log.info("editTeamScore param ="+doctorId+TEAM_ID+teamId);
        return doctorTeamService.editTeamScore(doctorId, teamId);
    }

    // Takes the same BusinessDoctorPageQuery as DoctorInfoController.getBusinessDoctorPage, but
    // serviceCodes is passed through without the quoting rewrite done there.
    @Override
    public BaseResponse<PageResult<DoctorTeamBasicInfoVO>> getBusinessDoctorTeamPage(@RequestBody BusinessDoctorPageQuery param) {
        log.info("getBusinessDoctorTeamPage param ="+JSONObject.toJSONString(param));
        return doctorTeamService.getBusinessDoctorTeamPage(param);
    }

    @Override
    public BaseResponse<BusinessDoctorTeamDetailVO> getBusinessDoctorTeamDetail(@RequestParam(value = "teamId") Long teamId) {
        log.info("getBusinessDoctorTeamDetail param ="+teamId);
        return doctorTeamService.getBusinessDoctorTeamDetail(teamId);
    }

    @Override
    public BaseResponse<List<TeamLeaderInfoVO>> getBusinessDoctorTeamList(@RequestParam(value = "teamId") Long teamId) {
        log.info("getBusinessDoctorTeamList param ="+teamId);
        return doctorTeamService.getBusinessDoctorTeamList(teamId);
    }

    // Logs with the same text as list, so log lines from the two endpoints can be told apart only
    // by the parameter shape. The service answers with a plain map rather than a page.
    @Override
    public BaseResponse<Map<String, Object>> newList(@RequestBody DoctorTeamListNewReqVO param) {
        log.info("doctor team list param ="+JSONObject.toJSONString(param));
        return doctorTeamService.getListNew(param);
    }

    // Logs the same message as getBusinessDoctorTeamDetail but calls the service's
    // getBusinessDoctorTeamDetailinfo variant.
    @Override
    public BaseResponse<BusinessDoctorTeamDetailVO> newgetBusinessDoctorTeamDetail(@RequestParam(value = "teamId") Long teamId) {
        log.info("getBusinessDoctorTeamDetail param ="+teamId);
        return doctorTeamService.getBusinessDoctorTeamDetailinfo(teamId);
    }

    // serviceCode defaults to an empty string, so the service gets "" rather than null when it is
    // absent. The log line records only teamId.
    @Override
    public BaseResponse<DoctorTeamInfoDetailVO> newDetail(@RequestParam(value = "teamId") Long teamId,
                                                          @RequestParam(value = "serviceCode",required = false,defaultValue = "") String serviceCode) {
        log.info("doctor team detail param ="+teamId);
        return doctorTeamService.getDetailInfo(teamId, serviceCode);
    }

    // This endpoint, like delete, changeUsable and getDoctorLabel, writes no request log before
    // delegating.
    @Override
    public BaseResponse saveOrEditnew(@RequestBody DoctorTeamInfoDTO param) {

        return doctorTeamService.saveOrUpdatenew(param);
    }

    @Override
    public BaseResponse getPersonTeamNew(@RequestParam(value = "doctorId") Long doctorId) {
        log.info("doctor team getPersonTeam param ="+doctorId);
        return doctorTeamService.getPersonTeamNew(doctorId);
    }

    @Override
    public BaseResponse delete(@RequestParam(value = "teamId") Long teamId) {

        return doctorTeamService.delete(teamId);
    }

    // usable is passed through as given; the controller does not restrict its range.
    @Override
    public BaseResponse changeUsable(@RequestParam(value = "teamId") Long teamId, @RequestParam(value = "usable") Integer usable) {
        return doctorTeamService.changeUsable(teamId, usable);
    }

    // Takes no input; the label list comes entirely from the service.
    @Override
    public BaseResponse<List<DoctorLabelVO>> getDoctorLabel() {
        return doctorTeamService.listLabel();
    }

    @Override
    public BaseResponse<List<DoctorTeamInfoDetailVO>> newListDetail(@RequestBody DoctorTeamInfoDetailReq param) {
        log.info("doctor team newListDetail param ="+JSONObject.toJSONString(param));
        return doctorTeamService.getListDetail(param);
    }

    @Override
    public BaseResponse<List<DoctorTeamServiceDTO>> getDoctorTeamService(@RequestBody DoctorTeamServiceVO param) {
        log.info("getDoctorTeamService param ="+JSONObject.toJSONString(param));
        return doctorTeamService.getDoctorTeamService(param);
    }

    @Override
    public BaseResponse updateDoctorTeamService(@RequestBody UpdateDocTeamServiceVO param) {
        log.info("updateDoctorTeamService param ="+JSONObject.toJSONString(param));
        return doctorTeamService.updateDoctorTeamService(param);
    }

    // Both ids are required and logged with an explicit organId label rather than TEAM_ID.
    @Override
    public BaseResponse<List<Long>> getTeamLeadersByDoctor(@RequestParam(value = "doctorId") Long doctorId,
                                                           @RequestParam(value = "organId") Long organId) {
        log.info("getTeamLeadersByDoctor param doctorId="+doctorId+",organId="+organId);
        return doctorTeamService.getTeamLeadersByDoctor(doctorId, organId);
    }
}
