/*
 * Routes the doctor–patient relationship endpoints under /doc_patient_relation to
 * DocPatientRelationService. These cover users following doctors, doctors following and grouping
 * patients, the patient check-in flow, and patients without a registered visit card. Every handler
 * makes one service call and returns that BaseResponse unchanged, so status, error text and
 * payload are all decided in the service. Most lookups are scoped by an appCode plus a doctor or
 * user id taken from required query parameters. Only saveUserRelation (@Validated) and
 * updatePatientLabel (@Valid) bean-validate their bodies, and deleteDoctorPatientRelation is the
 * only handler that changes its input before delegating.
 */
package com.garretro.doctor.controller;

import com.garretro.api.pojo.vo.DoctorPatientRelationVo;
import com.garretro.api.pojo.vo.basedata.doctor.UserDoctorRelationVo;
import com.garretro.doctor.pojo.vo.DoctorPatientFocusInfoVo;
import com.garretro.doctor.pojo.vo.FocusPatientVo;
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

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 医患关系 前端控制器
 * </p>
 */
@RestController
@RequestMapping("/doc_patient_relation")
@Api(tags = "医患关系管理")
public class DocPatientRelationController {
    /**
     * Sole collaborator; each endpoint funnels into exactly one of its methods.
     */
    @Autowired
    private DocPatientRelationService docPatientRelationService;

    /**
     * 查询医患关系管理
     */
    @ApiOperation("查询医患关系管理")
    @PostMapping("/getManagerRelationList")
    public BaseResponse<ManagerRelationVo> getManagerRelationList(@RequestBody ManagerRelationReqVo managerRelationReq){
        // Filters arrive in the body instead of query parameters, and the body has no validation
        // annotation, so absent fields reach the service as null.
        return docPatientRelationService.getManagerRelationList(managerRelationReq);
    }

    @ApiOperation("保存用户关注医生信息")
    @PostMapping("/saveUserRelation")
    public BaseResponse saveUserDoctorRelation(@RequestBody @Validated UserDoctorRelationVo userDoctorRelationVo){
        // @Validated makes Spring reject a body that breaks its constraints before this call is
        // made.
        return docPatientRelationService.saveUserDoctorRelation(userDoctorRelationVo);
    }

    @ApiOperation("查询用户关注医生列表")
    @GetMapping("/getUserDoctorRelationList")
    public BaseResponse<List<UserFocusVo>> getUserDoctorRelationList(@RequestParam("appCode")String appCode,
                                                                     @RequestParam("userId")String userId){
        // Both query parameters are required, so a request missing either fails at binding and
        // never reaches the service.
        return docPatientRelationService.getUserDoctorRelationList(appCode,userId);
    }

    @ApiOperation("查询用户关注医生信息")
    @GetMapping("/getUserDoctorRelation")
    public BaseResponse<Boolean> getUserDoctorRelation(@RequestParam("appCode")String appCode,
                                                       @RequestParam("userId")String userId,
                                                       @RequestParam("doctorId")Long doctorId){
        // Answers yes or no for one user and doctor pair, scoped by appCode as the other lookups
        // are.
        return docPatientRelationService.getUserDoctorRelation(appCode,userId,doctorId);
    }

    @ApiOperation("添加医生关注患者信息")
    @PostMapping("/saveDoctorPatientRelation")
    public BaseResponse saveDoctorPatientRelation(@RequestBody DoctorPatientRelationVo doctorPatientRelation){
        // The body is bound without validation, so any checks on the relation fields happen in the
        // service.
        return docPatientRelationService.saveDoctorPatientRelation(doctorPatientRelation);
    }

    @ApiOperation("医生取消关注患者")
    @PostMapping("/deleteDoctorPatientRelation")
    public BaseResponse deleteDoctorPatientRelation(@RequestBody RemoveRelationVo removeRelationVo){
        // Overwrites whatever status the client sent. For example, a body with status 1 reaches
        // the service as -1, so callers of this endpoint cannot pass any other value through.
        removeRelationVo.setStatus((byte)-1);
        return docPatientRelationService.deleteDoctorPatientRelation(removeRelationVo);
    }

    @ApiOperation("查询医生关注患者信息")
    @GetMapping("/getDoctorFocusPatientInfo")
    public BaseResponse<List<DoctorPatientFocusInfoVo>> getDoctorFocusPatientInfo(@RequestParam("appCode")String appCode,
                                                                                  @RequestParam("doctorId")Long doctorId){
        // Lists the patients one doctor follows within a single app code.
        return docPatientRelationService.getDoctorFocusPatientInfo(appCode,doctorId);
    }

    @ApiOperation("医生搜索已关注患者")
    @GetMapping("/queryDoctorFocusInfo")
    public BaseResponse<List<FocusPatientVo>> queryDoctorFocusInfo(@RequestParam("appCode")String appCode,
                                                             @RequestParam("doctorId")Long doctorId,
                                                             @RequestParam("searchParam") String searchParam){
        // searchParam is required, but an empty string still binds and is handed to the service as
        // it is.
        return docPatientRelationService.queryDoctorFocusInfo(appCode,doctorId, searchParam);
    }
    @ApiOperation("修改关注分组信息")
    @PostMapping("/updateRelationGroup")
    public BaseResponse updateRelationGroup(@RequestBody RelationGroupReqVo relationGroupReqVo){
        // Grouping changes come as one unvalidated body, and the service interprets its fields.
        return docPatientRelationService.updateRelationGroup(relationGroupReqVo);
    }

    @ApiOperation("查询医生关注患者数量")
    @GetMapping("/getDoctorFocusCount")
    public BaseResponse<Long> getDoctorFocusCount(@RequestParam("appCode")String appCode,
                                        @RequestParam("doctorId")Long doctorId){
        // The count is returned as a Long wrapped in the service's response.
        return docPatientRelationService.getDoctorFocusCount(appCode,doctorId);
    }

    @ApiOperation("患者报到-医生添加患者")
    @PostMapping("/savePatientDoctorRelation")
    public BaseResponse savePatientDoctorRelation(@RequestBody SaveDoctorRelationReqVo saveDoctorRelationReqVo){
        // Check-in entry where a doctor adds a patient; the service decides which records are
        // written.
        return docPatientRelationService.savePatientDoctorRelation(saveDoctorRelationReqVo);
    }

    @ApiOperation("患者报到-我的患者列表")
    @GetMapping("/myGroupPatientInfo")
    public BaseResponse myGroupPatientInfo(@RequestParam("appCode")String appCode,
                                             @RequestParam("doctorId")Long doctorId){
        // Lists the doctor's patients for one app code.
        return docPatientRelationService.myGroupPatientInfo(appCode,doctorId);
    }

    @ApiOperation("患者报到-搜索患者")
    @GetMapping("/getMyPatientByName")
    public BaseResponse getMyPatientByName(@RequestParam("name")String name,
                                                      @RequestParam("doctoeId")Long doctorId){
        // The query parameter is named doctoeId, so clients must send that exact name. Unlike most
        // doctor-scoped lookups, no appCode is taken.
        return docPatientRelationService.getPatientByName(name,doctorId);
    }

    @ApiOperation("患者报到-获取患者详情")
    @GetMapping("/getPatientInfoByPatientId")
    public BaseResponse getPatientInfoByPatientId(@RequestParam("doctorId")Long doctorId,
                                           @RequestParam("patientId")Long patient){
        // Both ids are required, so a patient's detail is always read together with a specific
        // doctor.
        return docPatientRelationService.getPatientByPatientIdAndDoctorId(doctorId,patient);
    }

    @ApiOperation("患者报到-查询患者标签")
    @GetMapping("/getPatientLabelByPatientId")
    public BaseResponse getPatientLabelByPatientId(@RequestParam("patientId")Long patient){
        // Labels are looked up by patient id alone, with no doctor or app scope.
        return docPatientRelationService.getPatientLabelByPatientId(patient);
    }

    @ApiOperation("查询用户关注医生数量")
    @GetMapping("/getUserFocusDoctorCount")
    public BaseResponse<Long> getUserFocusDoctorCount(@RequestParam("appCode")String appCode,
                                                  @RequestParam("doctorId")Long doctorId){
        // Forwards the bound doctorId together with the app code to getUserFocusCount.
        return docPatientRelationService.getUserFocusCount(appCode,doctorId);
    }

    @ApiOperation("添加未注册就诊卡的患者信息")
    @PostMapping("/saveUnRegisterPatient")
    public BaseResponse saveUnRegisterPatient(@RequestBody UnRegisterPatientReqVO reqVO){
        // Creates a record for a patient without a registered visit card. The companion endpoint
        // below takes a RegisterPatientVO to complete it.
        return docPatientRelationService.saveUnRegisterPatient(reqVO);
    }

    @ApiOperation("补全未注册就诊卡的患者信息")
    @PostMapping("/updateUnRegisterPatient")
    public BaseResponse updateUnRegisterPatient(@RequestBody RegisterPatientVO reqVO){
        // Body is not validated, so the service must handle incomplete registration data itself.
        return docPatientRelationService.updateUnRegisterPatient(reqVO);
    }

    @ApiOperation("修改患者标签")
    @PostMapping("/updatePatientLabel")
    public BaseResponse updatePatientLabel(@RequestBody @Valid PatientLabelVO labelVO){
        // @Valid runs bean validation on the label body, which here has the same effect as
        // @Validated without groups.
        return docPatientRelationService.updatePatientLabel(labelVO);
    }
}
