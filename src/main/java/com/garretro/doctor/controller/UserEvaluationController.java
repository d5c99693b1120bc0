/*
 * User-evaluation endpoints: evaluation tags, submitting, showing, hiding and deleting
 * evaluations, per-doctor lists and pages, and average scores. Every handler except
 * getDisplayStatus overrides a UserEvaluationApi method. Most of them return the BaseResponse
 * built by IUserEvaluationService unchanged. Only two add logic here.
 * getDoctorAverageScoreByDoctorIds answers a null or empty id list itself. getDisplayStatus
 * declares its own GET mapping and wraps a bare Integer from the service in a success response.
 */
package com.garretro.doctor.controller;

import com.elrivia.basedata.api.UserEvaluationApi;
import com.elrivia.basedata.api.dto.PatientEvaluationDTO;
import com.elrivia.basedata.api.dto.UcUserEvaluationDTO;
import com.elrivia.basedata.api.dto.UserEvaluationDTO;
import com.elrivia.basedata.api.vo.DoctorAverageScoreRespVO;
import com.elrivia.basedata.api.vo.UcEvaluationTagVO;
import com.elrivia.basedata.api.vo.UcUserEvaluationVO;
import com.garretro.doctor.service.IUserEvaluationService;
import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 评价管理
 * </p>
 **/
@RestController
@Api(tags = "用户评价操作类")
public class UserEvaluationController implements UserEvaluationApi {

    /**
     * Injected service that backs every endpoint; the controller holds no other state.
     */
    @Autowired
    private IUserEvaluationService iUserEvaluationService;

    @Override
    public BaseResponse<List<UcEvaluationTagVO>> getEvaluationTag(String servCode) {

        return this.iUserEvaluationService.getEvaluationTag(servCode);
    }

    @Override
    public BaseResponse<Map<String, Object>> getEvaluationMsg(@RequestBody UserEvaluationDTO dto) {

        // The service returns a loosely typed map, so the keys and value types in the response are
        // defined there.
        return this.iUserEvaluationService.getEvaluationMsg(dto);
    }

    @Override
    public BaseResponse<List<UcUserEvaluationVO>> getDoctorEvaluationMsg(String doctorId, String servCode, String admId, String productId) {
        return this.iUserEvaluationService.getDoctorEvaluationMsg(doctorId,servCode,admId,productId);
    }

    @Override
    public BaseResponse<PageResult<UcUserEvaluationVO>> getDoctorEvaluationMsgPage(String doctorId, String servCode, String admId, String productId,
                                                                                   int pageNum, int pageSize) {
        // pageNum and pageSize are primitive ints passed through without range checks; page
        // arithmetic is left to the service.
        return this.iUserEvaluationService.getDoctorEvaluationMsgPage(doctorId,servCode,admId,productId,pageNum,pageSize);
    }

    @Override
    public BaseResponse<Object> saveEvaluationMsg(@RequestBody List<UcUserEvaluationDTO> dto) {

        // The whole list is handed to the service in one call, so one request can save several
        // evaluations.
        return this.iUserEvaluationService.saveEvaluationMsg(dto);
    }

    @Override
    public BaseResponse<Object> updateEvaluationMsg(String display, String admId) {

        // The display flag arrives as a String, and the service interprets its value for the given
        // admId.
        return this.iUserEvaluationService.updateEvaluationMsg(display,admId);
    }

    @Override
    public BaseResponse<String> getDoctorAverageScore(String doctorId) {

        return this.iUserEvaluationService.getDoctorAverageScore(doctorId);
    }

    @Override
    public BaseResponse<Integer> siteEvalDisplay(String organId,String evalDisplay) {

        // The service returns an Integer result for the organisation-level evaluation display
        // change.
        return this.iUserEvaluationService.siteEvalDisplay(organId,evalDisplay);
    }

    @Override
    public BaseResponse<Object> deleteEvaluationMsg(String patientId, String admId) {
        // Both patientId and admId are passed to the service, which decides how they narrow the
        // deletion.
        return this.iUserEvaluationService.deleteEvaluationMsg(patientId,admId);
    }

    @Override
    public BaseResponse<List<UcEvaluationTagVO>> getEvaluationTagByScore(String servCode, String score) {
        return this.iUserEvaluationService.getEvaluationTagByScore(servCode,score);
    }

    @Override
    public BaseResponse<List<UcUserEvaluationVO>> getEvaLuationByDoctorIds(@RequestBody List<String> doctorIds) {
        return this.iUserEvaluationService.getEvaluationByDoctorIds(doctorIds);
    }

    @Override
    public BaseResponse<List<DoctorAverageScoreRespVO>> getDoctorAverageScoreByDoctorIds(@RequestBody List<String> doctorIds) {
        // A null or empty id list returns early with an empty list, so the service never receives
        // one; for example [] yields a success response carrying [].
        if(null == doctorIds || doctorIds.size()<1){
            return BaseResponse.success(new ArrayList<>());
        }
        // At least one id is present here, and the service's response is returned as is.
        return this.iUserEvaluationService.getDoctorAverageScoreByDoctorIds(doctorIds);
    }

    @Override
    public BaseResponse<List<UcUserEvaluationVO>> getCommonEvaluationList(@RequestBody @Validated PatientEvaluationDTO patientEvaluationDTO) {
        return this.iUserEvaluationService.getCommonEvaluationList(patientEvaluationDTO);
    }

    /**
     * 获取评论权限
     * @param organId 机构ID
     */
    @ApiOperation(value = "获取评论权限状态", notes = "获取评论权限状态")
    @GetMapping("getDisplayStatus")
    public BaseResponse<Integer> getDisplayStatus(@RequestParam("organId") String organId) {
        // The service returns a raw Integer here, not a BaseResponse, so the controller does the
        // wrapping, and a null status would be sent as a successful null payload.
        Integer displayStatus = iUserEvaluationService.getDisplayStatus(organId);
        return BaseResponse.success(displayStatus);
    }


}
