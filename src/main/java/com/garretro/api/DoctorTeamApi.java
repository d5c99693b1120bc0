/*
 * Declares the HTTP contract for doctor teams under the /doctor_team prefix. It covers creating or
 * editing a team, paged and detail lookups, removing members, role checks for a doctor within a
 * team, title lists, team weight changes and the business-facing team queries. Request bodies
 * arrive as JSON bound through @RequestBody, and single identifiers come as query parameters bound
 * by @RequestParam. Every method answers with the framework's BaseResponse, typed where the
 * payload is fixed and raw where it is not. The Swagger annotations only describe the endpoints;
 * which query parameters Spring actually demands is decided by the required flag on each
 * @RequestParam.
 */
package com.garretro.api;

import com.garretro.api.pojo.base.query.BusinessDoctorPageQuery;
import com.garretro.api.pojo.base.vo.doctor.DoctorTeamBasicInfoVO;
import com.garretro.api.pojo.vo.basedata.doctor.BusinessDoctorTeamDetailVO;
import com.garretro.api.pojo.vo.basedata.doctor.DoctorProfessionListReqVO;
import com.garretro.api.pojo.vo.basedata.doctor.DoctorTeamInfoVO;
import com.garretro.api.pojo.vo.basedata.doctor.DoctorTeamListReqVO;
import com.garretro.api.pojo.vo.basedata.doctor.DoctorTeamListResVO;
import com.garretro.api.pojo.vo.basedata.doctor.DoctorTeamMemberDelVO;
import com.garretro.api.pojo.vo.basedata.doctor.TeamLeaderInfoVO;
import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 医生团队
 * </p>
 */
@RestController
@RequestMapping("/doctor_team")
@Api(tags = "医生团队")
public interface DoctorTeamApi {
    /**
     * One POST endpoint covers both adding and editing a team; the DoctorTeamInfoVO body is the
     * whole input, and the same VO type is what detail returns.
     */
    @ApiOperation(value = "新增/编辑团队信息",notes = "新增/编辑团队信息")
    @PostMapping("/save_or_edit")
    BaseResponse saveOrEdit(@RequestBody DoctorTeamInfoVO teamInfo);

    /**
     * Filters and paging arrive in the DoctorTeamListReqVO body, and the rows come back wrapped in
     * a PageResult inside the response.
     */
    @ApiOperation(value = "医生团队列表",notes = "医生团队列表")
    @PostMapping("/list")
    BaseResponse<PageResult<DoctorTeamListResVO>> list(@RequestBody DoctorTeamListReqVO reqVO);

    @ApiImplicitParams(value ={
            @ApiImplicitParam(name = "teamId" , value = "teamId", required = true,
                    dataType = "Long",paramType = "query")

    })
    @ApiOperation(value = "医生团队详情",notes = "医生团队详情")
    @GetMapping("/detail")
    BaseResponse<DoctorTeamInfoVO> detail(@RequestParam("teamId") Long teamId);

    /**
     * The member to remove is identified by the DoctorTeamMemberDelVO body, posted as JSON rather
     * than passed as query parameters.
     */
    @ApiOperation(value = "医生团队成员删除",notes = "医生团队成员删除")
    @PostMapping("/delete_member")
    BaseResponse deleteMember(@RequestBody DoctorTeamMemberDelVO delVO);


    /**
     * Checks whether a doctor is a team leader. teamId is optional, so a request with only
     * doctorId reaches the method with teamId set to null; doctorId is required, and a request
     * without it is rejected before the method runs.
     */
    @ApiImplicitParams(value ={
            @ApiImplicitParam(name = "doctorId" , value = "doctorId", required = true,
                    dataType = "Long",paramType = "query"),
            @ApiImplicitParam(name = "teamId" , value = "teamId",
                    dataType = "Long",paramType = "query")

    })
    @ApiOperation(value = "医生是否为团队长",notes = "医生是否为团队长")
    @GetMapping("/is_leader")
    BaseResponse isTeamLeader(@RequestParam("doctorId") Long doctorId,
                               @RequestParam(value = "teamId", required = false) Long teamId);
    @ApiOperation(value = "医生职称列表",notes = "医生职称列表")
    @PostMapping("/profession_list")
    BaseResponse doctorProfessionList(@RequestBody DoctorProfessionListReqVO reqVO);
    /**
     * Takes the same body type as doctorProfessionList but lists the titles of team leaders; the
     * raw BaseResponse leaves the payload type open.
     */
    @ApiOperation(value = "团队长职称列表",notes = "团队长职称列表")
    @PostMapping("/leader_profession_list")
    BaseResponse leaderProfessionList(@RequestBody DoctorProfessionListReqVO reqVO);

    @ApiImplicitParams(value ={
            @ApiImplicitParam(name = "doctorId" , value = "doctorId", required = true,
                    dataType = "Long",paramType = "query")

    })
    @ApiOperation(value = "我的团队",notes = "我的团队")
    @GetMapping("/person_team")
    BaseResponse getPersonTeam(@RequestParam("doctorId") Long doctorId);

    /**
     * Mirrors isTeamLeader but checks whether the doctor is a receiver of consultations; doctorId
     * is required, and teamId may be left out, in which case it arrives as null.
     */
    @ApiImplicitParams(value ={
            @ApiImplicitParam(name = "doctorId" , value = "doctorId", required = true,
                    dataType = "Long",paramType = "query"),
            @ApiImplicitParam(name = "teamId" , value = "teamId",
                    dataType = "Long",paramType = "query")

    })
    @ApiOperation(value = "医生是否为接诊人",notes = "医生是否为接诊人")
    @GetMapping("/is_receiver")
    BaseResponse isReceiver(@RequestParam("doctorId") Long doctorId,
                         @RequestParam(value = "teamId", required = false) Long teamId);


    /**
     * Changing a team's weight is mapped to GET, with both doctorId and teamId as required query
     * parameters.
     */
    @ApiImplicitParams(value ={
            @ApiImplicitParam(name = "doctorId" , value = "doctorId", required = true,
                    dataType = "Long",paramType = "query"),
            @ApiImplicitParam(name = "teamId" , value = "teamId", required = true,
                    dataType = "Long",paramType = "query")

    })
    @ApiOperation(value = "修改团队权重" ,notes = "修改团队权重")
    @GetMapping("/edit_team_score")
    BaseResponse editTeamScore(@RequestParam("doctorId") Long doctorId,@RequestParam("teamId")Long teamId);


    /**
     * Paged query over teams that have services opened; the criteria and paging travel in the
     * BusinessDoctorPageQuery body.
     */
    @ApiOperation(value = "分页查询开通服务医生团队" ,notes = "分页查询开通服务医生团队")
    @PostMapping("/business_doctor_team/get_page")
    BaseResponse<PageResult<DoctorTeamBasicInfoVO>> getBusinessDoctorTeamPage(@RequestBody BusinessDoctorPageQuery query);

    @ApiOperation(value = "在线问诊医生团队详情" ,notes = "在线问诊医生团队详情")
    @ApiImplicitParams(
            @ApiImplicitParam(value = "teamId" ,name = "teamId" ,dataType = "Long",required = true, paramType = "query")
    )
    @GetMapping("/business_doctor_team/detail")
    BaseResponse<BusinessDoctorTeamDetailVO> getBusinessDoctorTeamDetail(@RequestParam("teamId") Long teamId);

    /**
     * Although it returns a list of TeamLeaderInfoVO, its only input is a required teamId query
     * parameter, the same one used by the detail endpoint above.
     */
    @ApiOperation(value = "医生团队列表" ,notes = "医生团队列表")
    @ApiImplicitParams(
            @ApiImplicitParam(value = "teamId" ,name = "teamId" ,dataType = "Long",required = true, paramType = "query")
    )
    @GetMapping("/business_doctor_team/list")
    BaseResponse<List<TeamLeaderInfoVO>> getBusinessDoctorTeamList(@RequestParam("teamId") Long teamId);
}
