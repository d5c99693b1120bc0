/*
 * Declares the Spring Web contract for doctor records under /doctor. It covers switching a doctor
 * online or offline by id, updating profile info and post, looking a doctor up by code within an
 * organization, fetching post details for a set of doctor ids, and paging expert lists for
 * multidisciplinary consultation. Each method returns a BaseResponse wrapper. Three of them use
 * the raw type, so their payload type is not fixed by this interface.
 */
package com.elrivia.basedata.api;

import com.elrivia.basedata.api.vo.BaseDoctorInfoRespVO;
import com.elrivia.basedata.api.vo.DoctorInfoRequestBodyReqVo;
import com.elrivia.basedata.api.vo.DoctorPostRepVO;
import com.elrivia.basedata.api.vo.GetBusinessDoctorListVo;
import com.elrivia.basedata.api.vo.RetBusinessDoctorListVo;
import com.garretro.api.pojo.dto.doctor.SaveDoctorInfoDTO;
import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@RequestMapping("/doctor")
public interface DoctorBaseApi {


    /**
     * 医生下线
     */
    @ApiOperation("医生下线")
    @PostMapping("/doctor_offline")
    BaseResponse doctorOffline(@RequestParam(value = "id",required = true) Long id);


    @ApiOperation(value = "修改医生信息info",notes = "修改医生信息info")
    @RequestMapping(value = "/updateinfomsg",method = RequestMethod.POST)
    BaseResponse<Integer> updateInfoMsg(@RequestBody SaveDoctorInfoDTO doctorInfo);

    @ApiOperation(value = "医生上线")
    @PostMapping("/doctor_online")
    BaseResponse doctorOnline(@RequestParam("id") Long id);


    @ApiOperation(value = "使用hisCode查询医生信息")
    @GetMapping("/getDoctorInfoByCode")
    BaseResponse<BaseDoctorInfoRespVO> getDoctorInfoByCode(@RequestParam("doctorCode") String doctorCode, @RequestParam("organId") Long organId);


    /**
     * doctorIds arrives as query or form parameters, which Spring binds to the list from repeated
     * values or from one comma-separated value. The IM variant below has the same signature, while
     * queryDoctorPostByDoctorIds carries the ids inside a JSON body instead.
     */
    @ApiOperation(value = "根据医生ID集合获取医生职务等详细信息")
    @PostMapping("/getDoctorPostByDoctorIds")
    BaseResponse<List<DoctorPostRepVO>> getDoctorPostByDoctorIds(@RequestParam("doctorIds") List<String> doctorIds);

    @ApiOperation(value = "根据医生ID集合获取医生职务等详细信息-请求RequestBody")
    @PostMapping("/queryDoctorPostByDoctorIds")
    BaseResponse<List<DoctorPostRepVO>> queryDoctorPostByDoctorIds(@RequestBody DoctorInfoRequestBodyReqVo doctorInfoRequestBodyReqVo);

    @ApiOperation(value = "根据医生ID集合获取医生职务等详细信息")
    @PostMapping("/getDoctorPostByDoctorIdsIM")
    BaseResponse<List<DoctorPostRepVO>> getDoctorPostByDoctorIdsIM(@RequestParam("doctorIds") List<String> doctorIds);

    /**
     * Mapped to GET. doctorId is required, while post and creditCard default to an empty string
     * when omitted, so implementations receive "" rather than null for them.
     */
    @ApiOperation(value = "根据医生ID修改医生职务信息")
    @GetMapping("/updateDoctorPostById")
    BaseResponse updateDoctorPostById(@RequestParam(value = "post", required = false,defaultValue = "") String post,
                                      @RequestParam("doctorId") String doctorId,
                                      @RequestParam(value = "creditCard", required = false,defaultValue = "") String creditCard
    );

    /**
     * Both expert-list endpoints take the same GetBusinessDoctorListVo body and return a
     * PageResult of RetBusinessDoctorListVo. One serves medical-alliance experts and the other
     * renowned experts, and they differ only by path.
     */
    @ApiOperation(value = "多学科会诊-获取医联体专家列表")
    @PostMapping("/getMedicalDoctorList")
    BaseResponse<PageResult<RetBusinessDoctorListVo>> getMedicalDoctorList(@RequestBody GetBusinessDoctorListVo getBusinessDoctorListVo);


    @ApiOperation(value = "多学科会诊-获取名医专家列表")
    @PostMapping("/getExpertsDoctorList")
    BaseResponse<PageResult<RetBusinessDoctorListVo>> getExpertsDoctorList(@RequestBody GetBusinessDoctorListVo getBusinessDoctorListVo);

}
