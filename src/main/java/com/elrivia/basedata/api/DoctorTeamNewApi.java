/*
 * Declares the Spring Web contract for doctor teams under /doctor_team. It covers listing teams
 * with or without details, reading a team's detail, saving or editing a team, finding a doctor's
 * own teams, deleting a team or toggling its usability, reading doctor labels, and reading or
 * switching the services a team offers. The type also carries @RestController and a Swagger @Api
 * tag. Requests and responses pass as VO and DTO objects inside BaseResponse, and team, doctor and
 * organization ids are Long.
 */
package com.elrivia.basedata.api;

import com.elrivia.basedata.api.dto.DoctorTeamServiceDTO;
import com.elrivia.basedata.api.vo.DoctorLabelVO;
import com.elrivia.basedata.api.vo.DoctorTeamInfoDTO;
import com.elrivia.basedata.api.vo.DoctorTeamInfoDetailReq;
import com.elrivia.basedata.api.vo.DoctorTeamInfoDetailVO;
import com.elrivia.basedata.api.vo.DoctorTeamListNewReqVO;
import com.elrivia.basedata.api.vo.DoctorTeamServiceVO;
import com.elrivia.basedata.api.vo.UpdateDocTeamServiceVO;
import com.garretro.api.pojo.vo.basedata.doctor.BusinessDoctorTeamDetailVO;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/doctor_team")
@Api(tags =  "医生团队")
public interface DoctorTeamNewApi {

    /**
     * The list comes back as a Map from String to Object, so the keys and value types a caller
     * reads are set by the implementation rather than by this signature.
     */
    @ApiOperation(value = "医生团队列表(新)", notes = "医生团队列表(新)")
    @PostMapping("/newlist")
    BaseResponse<Map<String, Object>> newList(@RequestBody DoctorTeamListNewReqVO reqVO);


    @ApiOperation(value = "医生团队列表(含详情)", notes = "医生团队列表(含详情)")
    @PostMapping("/newListDetail")
    BaseResponse<List<DoctorTeamInfoDetailVO>> newListDetail(@RequestBody DoctorTeamInfoDetailReq reqVO);


    @ApiOperation(value = "在线问诊医生团队详情(新)", notes = "在线问诊医生团队详情(新)")
    @ApiImplicitParams({
            // The ApiImplicitParam entries here and below only shape the Swagger documentation;
            // binding comes from the @RequestParam annotations on each method.
            @ApiImplicitParam(name = "teamId", value = "teamId", required = true, dataType = "Long", paramType = "query"),
    })
    @GetMapping("/business_doctor_team/newdetail")
    BaseResponse<BusinessDoctorTeamDetailVO> newgetBusinessDoctorTeamDetail(@RequestParam("teamId") Long teamId);

    /**
     * teamId is required. serviceCode is optional and defaults to an empty string, so the
     * implementation receives "" rather than null when a caller omits it.
     */
    @ApiOperation(value = "医生团队详情(新)", notes = "医生团队详情(新)")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "teamId", value = "teamId", required = true, dataType = "Long", paramType = "query"),
    })
    @GetMapping("/newdetail")
    BaseResponse<DoctorTeamInfoDetailVO> newDetail(@RequestParam("teamId") Long teamId, @RequestParam(value = "serviceCode", required = false,defaultValue = "") String serviceCode);

    @ApiOperation(value = "新增/编辑团队信息(新)", notes = "新增/编辑团队信息(新)")
    @PostMapping("/save_or_edit_new")
    BaseResponse saveOrEditnew(@RequestBody DoctorTeamInfoDTO doctorTeamInfo);

    @ApiOperation(value = "我的团队(新)", notes = "我的团队(新)")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "doctorId", value = "doctorId", required = true, dataType = "Long", paramType = "query"),
    })
    @GetMapping("/person_team_new")
    BaseResponse getPersonTeamNew(@RequestParam(value = "doctorId",required = true) Long doctorId);

    /**
     * Deletion is mapped to GET and takes only teamId as a query parameter.
     */
    @ApiOperation(value = "删除医生团队", notes = "删除医生团队(新)")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "teamId", value = "teamId", required = true, dataType = "Long"),
    })
    @GetMapping("/delete")
    BaseResponse delete(@RequestParam("teamId") Long teamId);

    /**
     * Both teamId and usable are required query parameters. The single Swagger entry lists them
     * together as "teamId,usable", but that does not affect binding.
     */
    @ApiOperation(value = "变更医生团队可用", notes = "变更医生团队可用")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "teamId,usable", value = "teamId,usable", required = true, dataType = "Long,Integer"),
    })
    @GetMapping("/changeUsable")
    BaseResponse changeUsable(@RequestParam("teamId") Long teamId, @RequestParam("usable") Integer usable);

    /**
     * No parameters are bound, so a caller cannot narrow the returned label list.
     */
    @ApiOperation(value = "获取医生标签", notes = "获取医生标签")
    @GetMapping("/getDoctorLabel")
    BaseResponse<List<DoctorLabelVO>> getDoctorLabel();


    /**
     * 根据团队id查询服务信息
     */
    @ApiOperation(value = "根据团队id查询服务信息", notes = "根据团队id查询服务信息")
    @PostMapping("/getDoctorTeamService")
    BaseResponse<List<DoctorTeamServiceDTO>> getDoctorTeamService(@RequestBody DoctorTeamServiceVO reqVO);

    /**
     * 开通或关闭团队服务
     */
    @ApiOperation(value = "开通或关闭团队服务", notes = "开通或关闭团队服务")
    @PostMapping("/updateDoctorTeamService")
    BaseResponse updateDoctorTeamService(@RequestBody UpdateDocTeamServiceVO reqVO);

    /**
     * 查询某医院医生所在所有团队的团队长
     */
    @ApiOperation(value = "查某医院医生所在所有团队的团队长")
    @GetMapping("/getTeamLeadersByDoctor")
    BaseResponse<List<Long>> getTeamLeadersByDoctor(@RequestParam(value = "doctorId") Long doctorId, @RequestParam(value ="organId") Long organId);
}
