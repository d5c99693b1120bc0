/*
 * Declares doctor-information lookups: by id, in batches, IM and device data, base-data pages, and
 * doctors filtered by organisation, department or service. POST operations take a JSON body; GET
 * operations take query parameters that are required unless marked required = false, except
 * getDoctorListByParams, which binds a query object. Results are wrapped in BaseResponse except
 * getDoctorList, which uses GuideBaseResponse; paged searches return PageResult and batch lookups
 * return plain Lists.
 */
package com.garretro.api;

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
import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * @Description: 节点迁移医生接口 (implemented by DoctorInfoController)
 */
@Api(tags = "节点迁移医生接口")
public interface DoctorInfoApi {

    /**
     * Single-doctor lookup: QueryDocBaseInfoDTO in, one DocBaseInfoVo out.
     */
    @ApiOperation(value = "根据医生id查询医生基础信息")
    @PostMapping("/queryBaseInfoById")
    BaseResponse<DocBaseInfoVo> queryBaseInfoById(@RequestBody QueryDocBaseInfoDTO param);

    @ApiOperation(value = "查询医生设备id")
    @PostMapping("/queryDocDeviceId")
    BaseResponse<QueryDocDeviceIdRes> queryDocDeviceId(@RequestBody QueryDocDeviceIdReq param);

    /**
     * Batch IM lookup: one ImInfosReq in, a List of ImInfosRes back.
     */
    @ApiOperation(value = "批量查询医生IM信息")
    @PostMapping("/queryDoctorImInfos")
    BaseResponse<List<ImInfosRes>> queryDoctorImInfos(@RequestBody ImInfosReq param);

    /**
     * Returns one FeignQueryDocAndTeamInfoVo covering both the doctor and the team for the given
     * DTO.
     */
    @ApiOperation(value = "查询医生及团队信息")
    @PostMapping("/feignQueryDocAndTeamInfo")
    BaseResponse<FeignQueryDocAndTeamInfoVo> feignQueryDocAndTeamInfo(@RequestBody FeignQueryDocAndTeamInfoDTO dto);

    /**
     * DoctorIdBatch carries the ids; the result is a plain List with no paging.
     */
    @ApiOperation(value = "批量查询医生姓名及基础信息")
    @PostMapping("/queryDoctorNameBatch")
    BaseResponse<List<DoctorNameAndBaseInfo>> queryDoctorNameBatch(@RequestBody DoctorIdBatch req);

    /**
     * The body is a JSON array of QueryDoctorAndTeamInfoDTO, so many doctor or team queries go in
     * one call and come back as one List.
     */
    @ApiOperation(value = "批量查询医生或团队信息")
    @PostMapping("/findDoctorOrTeamInfo")
    BaseResponse<List<DoctorInfoForBaseVo>> findDoctorOrTeamInfo(@RequestBody List<QueryDoctorAndTeamInfoDTO> param);

    /**
     * Same DoctorAllInfoVo result as getSingleDoctorInfo, but selected by a DocAllInfoDto body
     * instead of two query parameters.
     */
    @ApiOperation(value = "查询医生全部信息")
    @PostMapping("/findDoctorAllInfo")
    BaseResponse<DoctorAllInfoVo> findDoctorAllInfo(@RequestBody DocAllInfoDto param);

    @ApiOperation(value = "查询医生编码信息")
    @PostMapping("/queryCodeInfo")
    BaseResponse<QueryCodeInfoRes> queryCodeInfo(@RequestBody QueryCodeInfoReq param);

    /**
     * Returns a List of DoctorImInformInfo for the criteria in QueryDoctorImInformInfoReq.
     */
    @ApiOperation(value = "查询医生IM通知信息")
    @PostMapping("/queryPersonImInformInfos")
    BaseResponse<List<DoctorImInformInfo>> queryPersonImInformInfos(@RequestBody QueryDoctorImInformInfoReq reqVo);

    /**
     * The phone number travels inside DoctorAccountReq, in the POST body rather than the URL.
     */
    @ApiOperation(value = "根据手机号查询医生姓名")
    @PostMapping("/selectDoctorNameByPhone")
    BaseResponse<DoctorNameInfoVo> selectDoctorNameByPhone(@RequestBody DoctorAccountReq req);

    /**
     * Returns doctor and hospital names together in one DoctorNameAndOrganNameRes for the id in
     * DoctorIdVo.
     */
    @ApiOperation(value = "查询医生及所属医院名称")
    @PostMapping("/queryDoctorInfoForBank")
    BaseResponse<DoctorNameAndOrganNameRes> queryDoctorInfoForBank(@RequestBody DoctorIdVo param);

    /**
     * Paged result of DocInfoVO rows for the filters in ListDoctorReq.
     */
    @ApiOperation(value = "分页查询医生基础数据")
    @PostMapping("/listBaseData")
    BaseResponse<PageResult<DocInfoVO>> listBaseData(@RequestBody ListDoctorReq param);

    /**
     * Takes the same DoctorQueryParam as queryDocBaseDataInOrgan and queryDocBaseDataList; this
     * one returns a single DoctorDetailsVO.
     */
    @ApiOperation(value = "查询医生基础数据")
    @PostMapping("/queryDocBaseData")
    BaseResponse<DoctorDetailsVO> queryDocBaseData(@RequestBody DoctorQueryParam param);

    /**
     * Same request and result types as queryDocBaseData; only the path differs.
     */
    @ApiOperation(value = "查询医生在医院下的基础数据")
    @PostMapping("/queryDocBaseDataInOrgan")
    BaseResponse<DoctorDetailsVO> queryDocBaseDataInOrgan(@RequestBody DoctorQueryParam param);

    @ApiOperation(value = "查询医生分享码")
    @PostMapping("/queryShareCode")
    BaseResponse<ShareCodeQueryRespVO> queryShareCode(@RequestBody ShareCodeQueryReqVO reqVO);

    @ApiOperation(value = "查询医务人员信息")
    @PostMapping("/queryPersonnelInfo")
    BaseResponse<PersonnelInfo> queryPersonnelInfo(@RequestBody QueryPersonnelInfoReq param);

    /**
     * Paged form of queryDocBaseData: same DoctorQueryParam, but with DoctorDetailsVO rows inside
     * PageResult.
     */
    @ApiOperation(value = "分页查询医生基础数据列表")
    @PostMapping("/queryDocBaseDataList")
    BaseResponse<PageResult<DoctorDetailsVO>> queryDocBaseDataList(@RequestBody DoctorQueryParam param);

    /**
     * Both parameters are required; organId is a String here although getSingleDoctorInfo takes it
     * as a Long.
     */
    @ApiOperation(value = "根据医生id和医院id查询医生信息")
    @GetMapping("/getDoctorInfo")
    BaseResponse<DoctorBaseInfoDTO> getDoctorInfo(@RequestParam("doctorId") Long doctorId,
                                                  @RequestParam("organId") String organId);

    /**
     * Spring turns repeated doctorIdList parameters or one comma-separated value into the List;
     * both parameters are required.
     */
    @ApiOperation(value = "根据医生id集合和医院id查询医生信息")
    @GetMapping("/getDoctorInfoList")
    BaseResponse<List<DoctorBaseInfoDTO>> getDoctorInfoList(@RequestParam("doctorIdList") List<Long> doctorIdList,
                                                            @RequestParam("organId") String organId);

    /**
     * Uses DoctorQueryReq rather than the DoctorQueryParam of queryDocBaseDataList, with the same
     * paged DoctorDetailsVO result.
     */
    @ApiOperation(value = "分页查询医生基础信息")
    @PostMapping("/getDoctorBaseInfoPage")
    BaseResponse<PageResult<DoctorDetailsVO>> getDoctorBaseInfoPage(@RequestBody DoctorQueryReq doctorQueryReq);

    /**
     * Both parameters are required, and the ids come back in a single String payload.
     */
    @ApiOperation(value = "根据医院和医生姓名查询医生id")
    @GetMapping("/queryDoctorIds")
    BaseResponse<String> queryDoctorIds(@RequestParam("organId") Long organId,
                                        @RequestParam("doctorName") String doctorName);

    /**
     * deptId and serviceCode may be omitted and then reach the handler as null; organId is
     * required.
     */
    @ApiOperation(value = "查询医院科室下的医生")
    @GetMapping("/getDepartmentDoctor")
    BaseResponse<List<DoctorEntity>> getDepartmentDoctor(@RequestParam("organId") Long organId,
                                                         @RequestParam(name ="deptId", required = false) Long deptId,
                                                         @RequestParam(name = "serviceCode", required = false) String serviceCode);

    /**
     * Both ids are required Long query parameters; the result type matches findDoctorAllInfo.
     */
    @ApiOperation(value = "查询单个医生信息")
    @GetMapping("/getSingleDoctorInfo")
    BaseResponse<DoctorAllInfoVo> getSingleDoctorInfo(@RequestParam("doctorId") Long doctorId,
                                                      @RequestParam("organId") Long organId);

    /**
     * hospitalIds is a required List query parameter, bound like doctorIdList in
     * getDoctorInfoList, and serviceCode is required too.
     */
    @ApiOperation(value = "查询开通服务的医生")
    @GetMapping("/getOpenServiceDoctor")
    BaseResponse<List<DoctorNameVo>> getOpenServiceDoctor(@RequestParam("hospitalIds") List<Long> hospitalIds,
                                                          @RequestParam("serviceCode") String serviceCode);

    /**
     * All three parameters are required; if one is missing, Spring rejects the request before the
     * handler runs.
     */
    @ApiOperation(value = "查询标准科室下开通服务的医生")
    @GetMapping("/getStdDeptAndServiceOpenDoctor")
    BaseResponse<List<BaseDoctorInfoVo>> getStdDeptAndServiceOpenDoctor(@RequestParam("appCode") String appCode,
                                                                        @RequestParam("stdDeptId") Long stdDeptId,
                                                                        @RequestParam("serviceCode") String serviceCode);

    /**
     * Returns doctor and department rows as a page of ExecutorInformationVO.
     */
    @ApiOperation(value = "根据医生姓名查询医生及科室信息")
    @PostMapping("/getDoctorAndDepartmentByDoctorName")
    BaseResponse<PageResult<ExecutorInformationVO>> getDoctorAndDepartmentByDoctorName(@RequestBody ExecutorInformationQuery executorInformationQuery);

    /**
     * DoctorInfoQuery is shared with getOrganDoctorList and getDoctorListByParams; this one pages
     * DoctorBasicInfoVo rows.
     */
    @ApiOperation(value = "分页查询医院医生")
    @PostMapping("/getOrganDoctorPage")
    BaseResponse<PageResult<DoctorBasicInfoVo>> getOrganDoctorPage(@RequestBody DoctorInfoQuery doctorInfoQuery);

    @ApiOperation(value = "分页查询开通业务的医生")
    @Deprecated
    @PostMapping("/getBusinessDoctorPage")
    BaseResponse<PageResult<DoctorBasicInfoVo>> getBusinessDoctorPage(@RequestBody BusinessDoctorPageQuery businessDoctorPageQuery);

    /**
     * Same DoctorInfoQuery as getOrganDoctorPage, but pages BaseDoctorInfoVo instead of
     * DoctorBasicInfoVo.
     */
    @ApiOperation(value = "分页查询医院下的医生列表")
    @PostMapping("/getOrganDoctorList")
    BaseResponse<PageResult<BaseDoctorInfoVo>> getOrganDoctorList(@RequestBody DoctorInfoQuery doctorInfoQuery);

    @ApiOperation(value = "根据条件查询医生列表（机构端）")
    @GetMapping("/getDoctorListByParams")
    BaseResponse<List<BaseDoctorInfoVo>> getDoctorListByParams(DoctorInfoQuery doctorInfoQuery);

    /**
     * Takes its own ZxmzDoctorPageQuery and returns a page of DoctorBasicInfoVo, like
     * getOrganDoctorPage.
     */
    @ApiOperation(value = "分页查询在线门诊医生")
    @PostMapping("/queryDoctorZxmz")
    BaseResponse<PageResult<DoctorBasicInfoVo>> queryDoctorZxmz(@RequestBody ZxmzDoctorPageQuery zxmzDoctorPageQuery);

    /**
     * Wrapped in GuideBaseResponse instead of BaseResponse, so callers must read a different
     * envelope; all three parameters are optional Strings and arrive as null when omitted.
     */
    @ApiOperation(value = "根据科室和医院查询医生信息")
    @GetMapping("/getDoctorList")
    GuideBaseResponse<List<GuideDoctorInfoVo>> getDoctorList(@RequestParam(value = "deptId", required = false) String deptId,
                                                             @RequestParam(value = "hosId", required = false) String hosId,
                                                             @RequestParam(value = "branchId", required = false) String branchId);
}
