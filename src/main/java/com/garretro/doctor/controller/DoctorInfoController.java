/*
 * Exposes doctor lookup operations as Spring REST endpoints, most of them implementations of
 * DoctorInfoApi, plus two routes mapped directly on this class. Nearly every method hands its
 * request object or parameters unchanged to DoctorInfoService and returns that service's response
 * envelope as is. Two list queries go to IDoctorService instead. Only two methods do work of their
 * own: one rejects an empty id list before the service call, and one rewrites a comma-separated
 * service code string into a quoted list before delegating. The controller keeps no state beyond
 * the two injected services.
 */
package com.garretro.doctor.controller;

import com.garretro.api.DoctorInfoApi;
import com.garretro.api.pojo.base.dto.DoctorBaseInfoDTO;
import com.garretro.api.pojo.base.dto.FeignQueryDocAndTeamInfoDTO;
import com.garretro.api.pojo.base.dto.basedata.ListDoctorReq;
import com.garretro.api.pojo.base.dto.doctor.DoctorIdBatch;
import com.garretro.api.pojo.base.dto.doctor.DoctorNameAndBaseInfo;
import com.garretro.api.pojo.base.dto.doctor.ImInfosReq;
import com.garretro.api.pojo.base.dto.doctor.QueryCodeInfoReq;
import com.garretro.api.pojo.base.dto.doctor.QueryDocBaseInfoDTO;
import com.garretro.api.pojo.base.dto.doctor.QueryDocDeviceIdReq;
import com.garretro.api.pojo.base.dto.doctor.QueryDoctorAndTeamInfoDTO;
import com.garretro.api.pojo.base.dto.doctor.QueryPersonnelInfoReq;
import com.garretro.api.pojo.base.dto.verify.DocAllInfoDto;
import com.garretro.api.pojo.base.entity.DoctorEntity;
import com.garretro.api.pojo.base.query.BusinessDoctorPageQuery;
import com.garretro.api.pojo.base.query.DoctorInfoQuery;
import com.garretro.api.pojo.base.query.ExecutorInformationQuery;
import com.garretro.api.pojo.base.query.QueryDoctorImInformInfoReq;
import com.garretro.api.pojo.base.query.ZxmzDoctorPageQuery;
import com.garretro.api.pojo.base.vo.BaseDoctorInfoVo;
import com.garretro.api.pojo.base.vo.DocBaseInfoVo;
import com.garretro.api.pojo.base.vo.DoctorAccountReq;
import com.garretro.api.pojo.base.vo.DoctorAllInfoVo;
import com.garretro.api.pojo.base.vo.DoctorIdVo;
import com.garretro.api.pojo.base.vo.DoctorImInformInfo;
import com.garretro.api.pojo.base.vo.DoctorInfoForBaseVo;
import com.garretro.api.pojo.base.vo.DoctorNameAndOrganNameRes;
import com.garretro.api.pojo.base.vo.DoctorNameInfoVo;
import com.garretro.api.pojo.base.vo.DoctorNameVo;
import com.garretro.api.pojo.base.vo.ExecutorInformationVO;
import com.garretro.api.pojo.base.vo.FeignQueryDocAndTeamInfoVo;
import com.garretro.api.pojo.base.vo.ImInfosRes;
import com.garretro.api.pojo.base.vo.QueryCodeInfoRes;
import com.garretro.api.pojo.base.vo.QueryDocDeviceIdRes;
import com.garretro.api.pojo.base.vo.basedata.DocInfoVO;
import com.garretro.api.pojo.base.vo.basedata.GuideBaseResponse;
import com.garretro.api.pojo.base.vo.doctor.DoctorBasicInfoVo;
import com.garretro.api.pojo.base.vo.doctor.DoctorDetailsVO;
import com.garretro.api.pojo.base.vo.doctor.DoctorQueryParam;
import com.garretro.api.pojo.base.vo.doctor.DoctorQueryReq;
import com.garretro.api.pojo.base.vo.doctor.PersonnelInfo;
import com.garretro.api.pojo.base.vo.doctor.ShareCodeQueryReqVO;
import com.garretro.api.pojo.base.vo.doctor.ShareCodeQueryRespVO;
import com.garretro.api.pojo.vo.GuideDoctorInfoVo;
import com.garretro.doctor.pojo.dto.DoctorInfoDTO;
import com.garretro.doctor.pojo.vo.OrganProfessionDoctorReqVo;
import com.garretro.doctor.service.DoctorInfoService;
import com.garretro.doctor.service.IDoctorService;
import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.framework.response.IError;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "节点迁移医生接口")
public class DoctorInfoController implements DoctorInfoApi {

    /**
     * Receives almost all delegated calls. It is injected by field, so outside a Spring context it
     * can only be set by reflection, not through a constructor.
     */
    @Autowired
    private DoctorInfoService doctorInfoService;
    /**
     * Used only by getOrganDoctorList and getDoctorListByParams; every other endpoint goes through
     * doctorInfoService.
     */
    @Autowired
    private IDoctorService doctorService;

    /**
     * Pure pass-through: the body goes to the service untouched and the service's response is
     * returned unchanged, as in each overriding method below unless a comment says otherwise.
     */
    @Override
    public BaseResponse<DocBaseInfoVo> queryBaseInfoById(@RequestBody QueryDocBaseInfoDTO  param) {
        return  doctorInfoService.queryBaseInfoById(param);
    }

    @Override
    public BaseResponse<QueryDocDeviceIdRes> queryDocDeviceId(@RequestBody QueryDocDeviceIdReq param) {
        return  doctorInfoService.queryDocDeviceId(param);
    }

    @Override
    public BaseResponse<List<ImInfosRes>> queryDoctorImInfos(@RequestBody ImInfosReq param) {
        return  doctorInfoService.queryDoctorImInfos(param);
    }

    @Override
    public BaseResponse<FeignQueryDocAndTeamInfoVo> feignQueryDocAndTeamInfo(@RequestBody FeignQueryDocAndTeamInfoDTO dto) {
        return  doctorInfoService.feignQueryDocAndTeamInfo(dto);
    }

    @Override
    public BaseResponse<List<DoctorNameAndBaseInfo>> queryDoctorNameBatch(@RequestBody DoctorIdBatch req) {
        return doctorInfoService.queryDoctorNameBatch(req);
    }

    @Override
    public BaseResponse<List<DoctorInfoForBaseVo>> findDoctorOrTeamInfo(@RequestBody List<QueryDoctorAndTeamInfoDTO> param){
        return doctorInfoService.findDoctorOrTeamInfo(param);
    }

    @Override
    public BaseResponse<DoctorAllInfoVo> findDoctorAllInfo(@RequestBody DocAllInfoDto param) {
        return doctorInfoService.findDoctorAllInfo(param);
    }

    @Override
    public BaseResponse<QueryCodeInfoRes> queryCodeInfo(@RequestBody QueryCodeInfoReq param) {
        return doctorInfoService.queryCodeInfo(param);
    }

    @Override
    public BaseResponse<List<DoctorImInformInfo>> queryPersonImInformInfos(@RequestBody QueryDoctorImInformInfoReq reqVo) {
        // The id list is checked here rather than left to the service. A null or empty doctorIds
        // answers with PARAM_CHECK_FAILD and the service is never called, while a list holding
        // only blank strings still passes.
        List<String> doctorIds = reqVo.getDoctorIds();
        if (doctorIds == null || doctorIds.isEmpty()) {
            return BaseResponse.error(IError.PARAM_CHECK_FAILD);
        }

        return doctorInfoService.queryDoctorImInfo(reqVo);
    }

    @Override
    public BaseResponse<DoctorNameInfoVo> selectDoctorNameByPhone(@RequestBody DoctorAccountReq req) {
        // Only doctorAccount is read from the body and passed on.
        return doctorInfoService.selectDoctorNameByPhone(req.getDoctorAccount());
    }

    @Override
    public BaseResponse<DoctorNameAndOrganNameRes> queryDoctorInfoForBank(@RequestBody DoctorIdVo param) {
        return doctorInfoService.queryDoctorInfoForBank(param);
    }

    @Override
    public BaseResponse<PageResult<DocInfoVO>> listBaseData(@RequestBody ListDoctorReq param) {
        return doctorInfoService.listBaseData(param);
    }

    @Override
    public BaseResponse<DoctorDetailsVO> queryDocBaseData(@RequestBody DoctorQueryParam param) {
        return BaseResponse.success();
    }

    @Override
    public BaseResponse<DoctorDetailsVO> queryDocBaseDataInOrgan(@RequestBody DoctorQueryParam param) {
        // The query object is unpacked into doctorId and organId here, so other fields set on
        // DoctorQueryParam do not reach this service call.
        return doctorInfoService.queryDocBaseDataInOrgan(param.getDoctorId(), param.getOrganId());
    }

    @Override
    public BaseResponse<ShareCodeQueryRespVO> queryShareCode(@RequestBody ShareCodeQueryReqVO reqVO) {
        return doctorInfoService.queryShareCode(reqVO);
    }

    @Override
    public BaseResponse<PersonnelInfo> queryPersonnelInfo(@RequestBody QueryPersonnelInfoReq param) {
        return doctorInfoService.queryPersonnelInfo(param);
    }

    @Override
    public BaseResponse<PageResult<DoctorDetailsVO>> queryDocBaseDataList(@RequestBody DoctorQueryParam param) {
        return doctorInfoService.queryDocBaseDataList(param);
    }

    @Override
    public BaseResponse<DoctorBaseInfoDTO> getDoctorInfo(@RequestParam("doctorId") Long doctorId,
                                                         @RequestParam("organId") String organId) {
        return doctorInfoService.getDoctorInfo(doctorId,organId);
    }

    /**
     * doctorIdList binds from repeated or comma-separated query values; for example,
     * doctorIdList=1,2 gives [1, 2].
     */
    @Override
    public BaseResponse<List<DoctorBaseInfoDTO>> getDoctorInfoList(@RequestParam("doctorIdList") List<Long> doctorIdList,
                                                                   @RequestParam("organId") String organId) {
        return doctorInfoService.getDoctorInfoList(doctorIdList,organId);
    }

    @Override
    public BaseResponse<PageResult<DoctorDetailsVO>> getDoctorBaseInfoPage(@RequestBody DoctorQueryReq doctorQueryReq) {
        return doctorInfoService.getDoctorBaseInfoPage(doctorQueryReq);
    }

    @Override
    public BaseResponse<String> queryDoctorIds(@RequestParam("organId") Long organId, @RequestParam("doctorName") String doctorName) {
        return doctorInfoService.queryDoctorIds(organId,doctorName);
    }

    /**
     * deptId and serviceCode are optional, so the service receives null for either when it is
     * omitted; organId is still required.
     */
    @Override
    public BaseResponse<List<DoctorEntity>> getDepartmentDoctor(@RequestParam("organId") Long organId, @RequestParam(name ="deptId", required = false)  Long deptId,  @RequestParam(name = "serviceCode", required = false) String serviceCode ) {
        return doctorInfoService.getDepartmentDoctor(organId,deptId,serviceCode);
    }

    @Override
    public BaseResponse<DoctorAllInfoVo> getSingleDoctorInfo(@RequestParam("doctorId") Long doctorId, @RequestParam("organId") Long organId) {
        return doctorInfoService.getSingleDoctorInfo(doctorId,organId);
    }

    /**
     * hospitalIds binds like doctorIdList above, and serviceCode is required.
     */
    @Override
    public BaseResponse<List<DoctorNameVo>> getOpenServiceDoctor(@RequestParam("hospitalIds") List<Long> hospitalIds, @RequestParam("serviceCode") String serviceCode) {
        return doctorInfoService.getOpenServiceDoctor(hospitalIds,serviceCode);
    }

    /**
     * All three parameters are required, and the lookup is keyed by appCode rather than by an
     * organ id.
     */
    @Override
    public BaseResponse<List<BaseDoctorInfoVo>> getStdDeptAndServiceOpenDoctor(@RequestParam("appCode") String appCode,
                                                                               @RequestParam("stdDeptId") Long  stdDeptId,
                                                                               @RequestParam("serviceCode") String  serviceCode) {

        return doctorInfoService.getStdDeptAndServiceOpenDoctor(appCode,stdDeptId,serviceCode);
    }

    @Override
    public BaseResponse<PageResult<ExecutorInformationVO>> getDoctorAndDepartmentByDoctorName(@RequestBody ExecutorInformationQuery executorInformationQuery) {

        return doctorInfoService.getDoctorAndDepartmentByDoctorName(executorInformationQuery);
    }

    @Override
    public BaseResponse<PageResult<DoctorBasicInfoVo>> getOrganDoctorPage(@RequestBody DoctorInfoQuery doctorInfoQuery) {
        return doctorInfoService.getOrganDoctorPage(doctorInfoQuery);
    }

    @Override
    @Deprecated
    public BaseResponse<PageResult<DoctorBasicInfoVo>> getBusinessDoctorPage(@RequestBody BusinessDoctorPageQuery businessDoctorPageQuery) {
        // Null or blank serviceCodes skip the rewrite and reach the service unchanged.
        if (StringUtils.isNotBlank(businessDoctorPageQuery.getServiceCodes())) {
            // split drops trailing empty strings, so input made only of commas, such as ",,",
            // yields an empty array. Spaces around codes are kept as part of each code.
            String[] split = businessDoctorPageQuery.getServiceCodes().split(",");
            List<String> serviceCodeList = Arrays.asList(split);
            // Cleared first so that when the split yields nothing, the field ends as an empty
            // string instead of keeping the raw commas.
            businessDoctorPageQuery.setServiceCodes("");
            if (!serviceCodeList.isEmpty()) {
                // Each code is wrapped in single quotes and joined with commas: "A,B" becomes
                // 'A','B', and a lone "A" becomes 'A'.
                String serviceCodes = serviceCodeList.stream().collect(Collectors.joining("','", "'", "'"));
                businessDoctorPageQuery.setServiceCodes(serviceCodes);
            }
        }
        return doctorInfoService.getBusinessDoctorPage(businessDoctorPageQuery);
    }

    @Override
    public BaseResponse<PageResult<BaseDoctorInfoVo>> getOrganDoctorList(@RequestBody DoctorInfoQuery doctorInfoQuery) {
        return doctorService.getOrganDoctorList(doctorInfoQuery);
    }

    @Override
    public BaseResponse<List<BaseDoctorInfoVo>> getDoctorListByParams(DoctorInfoQuery doctorInfoQuery) {
        return doctorService.getDoctorListByParams(doctorInfoQuery);
    }
    @Override
    public BaseResponse<PageResult<DoctorBasicInfoVo>> queryDoctorZxmz(@RequestBody ZxmzDoctorPageQuery zxmzDoctorPageQuery) {

        return doctorInfoService.queryDoctorZxmz(zxmzDoctorPageQuery);
    }

    /**
     * 根据科室和医院查询医生信息
     */
    @Override
    public GuideBaseResponse<List<GuideDoctorInfoVo>> getDoctorList(String deptId,String hosId,String branchId) {
        // Returns GuideBaseResponse rather than BaseResponse, so callers of this endpoint read a
        // different response envelope than the rest of the class.
        return doctorInfoService.getDoctorList(deptId,hosId,branchId);
    }

    @PostMapping("/getOrganProfessionDoctor")
    @ApiOperation("查询特定职称医生")
    @Deprecated
    public BaseResponse<List<BaseDoctorInfoVo>> getOrganProfessionDoctor(@RequestBody OrganProfessionDoctorReqVo reqVo) {
        return doctorInfoService.getOrganProfessionDoctor(reqVo);
    }

    /**
     * The GET route is defined on this method. doctorIds binds from repeated or comma-separated
     * query values, and the ids stay strings, unlike the Long ids used elsewhere.
     */
    @GetMapping("/getDoctorUserId")
    @ApiOperation("查询医生UserId")
    public BaseResponse<List<DoctorInfoDTO>> getDoctorUserId(@RequestParam("doctorIds") List<String> doctorIds){
        return doctorInfoService.getDoctorUserId(doctorIds);
    }
}
