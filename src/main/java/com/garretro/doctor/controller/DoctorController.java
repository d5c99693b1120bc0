/*
 * Exposes doctor-related HTTP endpoints and delegates every one of them to IDoctorService. Most
 * methods override interface methods whose request mappings are declared in those interfaces; the
 * rest declare their own mappings here. Where a method checks its input, a missing required value
 * returns BaseResponse.error with an EHErrorEnum code and the service is never called. The
 * injected service is the class's only field, so no state is shared between requests. Two methods
 * reshape input before delegating: one quotes service codes, and one short-circuits an empty id
 * list.
 */
package com.garretro.doctor.controller;

import com.elrivia.basedata.api.DoctorBaseApi;
import com.elrivia.basedata.api.vo.BaseDoctorInfoRespVO;
import com.elrivia.basedata.api.vo.DoctorInfoHomeVo;
import com.elrivia.basedata.api.vo.DoctorInfoRequestBodyReqVo;
import com.elrivia.basedata.api.vo.DoctorPostRepVO;
import com.elrivia.basedata.api.vo.GetBusinessDoctorListVo;
import com.elrivia.basedata.api.vo.RetBusinessDoctorListVo;
import com.garretro.api.DoctorApi;
import com.garretro.api.pojo.base.query.BusinessDoctorListQuery;
import com.garretro.api.pojo.base.vo.doctor.DoctorBasicInfoVo;
import com.garretro.api.pojo.dto.BaseDTO;
import com.garretro.api.pojo.dto.doctor.AreaInfoDTO;
import com.garretro.api.pojo.dto.doctor.DoctorNetworkClinicDTO;
import com.garretro.api.pojo.dto.doctor.DoctorSearchDTO;
import com.garretro.api.pojo.dto.doctor.FuzzyQueryDoctorDTO;
import com.garretro.api.pojo.dto.doctor.ListCityDTO;
import com.garretro.api.pojo.dto.doctor.ListDoctorDTO;
import com.garretro.api.pojo.dto.doctor.ListFamousDoctorDTO;
import com.garretro.api.pojo.dto.doctor.QueryDoctorDTO;
import com.garretro.api.pojo.dto.doctor.QueryPiontServiceDTO;
import com.garretro.api.pojo.dto.doctor.SaveDoctorInfoDTO;
import com.garretro.api.pojo.dto.doctor.UpdateBalanceDTO;
import com.garretro.api.pojo.vo.basedata.doctor.AreaInfoVO;
import com.garretro.api.pojo.vo.basedata.doctor.DoctorDetailVO;
import com.garretro.api.pojo.vo.basedata.doctor.DoctorDetailsInfoVO;
import com.garretro.api.pojo.vo.basedata.doctor.DoctorEntityInfoVO;
import com.garretro.api.pojo.vo.basedata.doctor.DoctorServiceInfoVO;
import com.garretro.api.pojo.vo.basedata.doctor.DoctorServicesRes;
import com.garretro.api.pojo.vo.basedata.doctor.DoctorUserInfoVO;
import com.garretro.api.pojo.vo.basedata.doctor.InDoServiceStatus;
import com.garretro.api.pojo.vo.basedata.doctor.ListAreaVO;
import com.garretro.api.pojo.vo.basedata.doctor.ListCityVO;
import com.garretro.api.pojo.vo.basedata.doctor.ListDoctReq;
import com.garretro.api.pojo.vo.basedata.doctor.ListDoctorVO;
import com.garretro.api.pojo.vo.basedata.doctor.ListProvinceVO;
import com.garretro.api.pojo.vo.basedata.doctor.ManagerDoctorListVO;
import com.garretro.api.pojo.vo.basedata.doctor.ParentCodeVo;
import com.garretro.api.pojo.vo.basedata.doctor.PointDoctorServiceInfoVO;
import com.garretro.api.pojo.vo.basedata.doctor.UserDoctorVo;
import com.garretro.doctor.enums.EHErrorEnum;
import com.garretro.doctor.pojo.entity.DoctorInfoEntity;
import com.garretro.doctor.pojo.vo.DoctorInfoVO;
import com.garretro.doctor.pojo.vo.SortOrganDoctorVo;
import com.garretro.doctor.service.IDoctorService;
import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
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

/**
 * @Description: 医生用户控制器
 **/
@RestController
@Api(tags = "云上医生相关接口")
public class DoctorController implements DoctorApi, DoctorBaseApi {

    /**
     * The sole collaborator; every endpoint below forwards to it and, in most cases, passes its
     * BaseResponse back unchanged.
     */
    @Autowired
    private IDoctorService doctorService;


    /**
     * Only a null body is rejected here; checks on individual DTO fields are left to the service.
     */
    @Override
    public BaseResponse<Integer> saveDoctorInfo(@RequestBody SaveDoctorInfoDTO dto) {
        if (null == dto) {
            return BaseResponse.error(EHErrorEnum.REQUISITE_PARAMETER_DEFICIENCY);
        } else {
            return doctorService.saveDoctorInfo(dto);
        }
    }

    /**
     * The service takes the bare id rather than the DTO, so both the body and its id must be
     * present; if either is missing the result is REQUISITE_PARAMETER_DEFICIENCY.
     */
    @Override
    public BaseResponse<DoctorUserInfoVO> queryDoctorUserInfo(@RequestBody BaseDTO dto) {
        if (null == dto || dto.getId() == null) {
            return BaseResponse.error(EHErrorEnum.REQUISITE_PARAMETER_DEFICIENCY);
        } else {
            return doctorService.queryDoctorUserInfo(dto.getId());
        }
    }

    /**
     * Uses the same DTO type and the same null check as queryClcDoctorList but routes to
     * listDoctorInfo, so changing one of the two listings does not affect the other.
     */
    @Override
    public BaseResponse<PageResult<ListDoctorVO>> queryDoctorList(@RequestBody ListDoctorDTO dto) {
        if (null == dto) {
            return BaseResponse.error(EHErrorEnum.REQUISITE_PARAMETER_DEFICIENCY);
        } else {
            return doctorService.listDoctorInfo(dto);
        }
    }

    /**
     * Differs from queryDoctorList only in the service method it calls, listClcDoctorInfo.
     */
    @Override
    public BaseResponse<PageResult<ListDoctorVO>> queryClcDoctorList(@RequestBody ListDoctorDTO dto) {
        if (null == dto) {
            return BaseResponse.error(EHErrorEnum.REQUISITE_PARAMETER_DEFICIENCY);
        } else {
            return doctorService.listClcDoctorInfo(dto);
        }
    }

    /**
     * The id from the body is the only value the service receives.
     */
    @Override
    public BaseResponse<List<ManagerDoctorListVO>> queryOrganDoctorList(@RequestBody BaseDTO dto) {
        if (null == dto || dto.getId() == null) {
            return BaseResponse.error(EHErrorEnum.REQUISITE_PARAMETER_DEFICIENCY);
        } else {
            return doctorService.queryOrganDoctorList(dto.getId());
        }
    }

    /**
     * The early return replaces an else branch, with the same effect as the other null checks.
     */
    @Override
    public BaseResponse<List<ListDoctorVO>> queryDoctorListByNameOrTelphone(@RequestBody FuzzyQueryDoctorDTO dto) {
        if (null == dto) {
            return BaseResponse.error(EHErrorEnum.REQUISITE_PARAMETER_DEFICIENCY);
        }
        return doctorService.fuzzyQueryDoctorList(dto);
    }

    /**
     * Rejects only a null body and then delegates to listFamousDoctorInfo.
     */
    @Override
    public BaseResponse<PageResult<ListDoctorVO>> queryFamousDoctorList(@RequestBody ListFamousDoctorDTO dto) {
        if (null == dto) {
            return BaseResponse.error(EHErrorEnum.REQUISITE_PARAMETER_DEFICIENCY);
        } else {
            return doctorService.listFamousDoctorInfo(dto);
        }
    }


    /**
     * Overloads the BaseDTO variant below. The body goes to listSurgeryDoctor with no check here,
     * so any validation happens in the service.
     */
    @Override
    public BaseResponse<PageResult<ListDoctorVO>> listConsultationDoctor(@RequestBody DoctorNetworkClinicDTO dto) {
        return doctorService.listSurgeryDoctor(dto);
    }

    /**
     * The checks run in order, so the first missing value decides the error. A null id gives
     * LACK_DEPT_ID whatever the code is. With id 5 and code "", the result is
     * LACK_QUERY_PARAMETER. A code of " " passes, because it is compared only against the exact
     * empty string.
     */
    @Override
    public BaseResponse<List<ListDoctorVO>> listConsultationDoctor(@RequestBody BaseDTO dto) {
        if (null == dto.getId()) {
            return BaseResponse.error(EHErrorEnum.LACK_DEPT_ID);
        }
        if (null != dto.getCode() && !"".equals(dto.getCode())) {
            return doctorService.listDoctorByConsultationType(dto);
        }
        return BaseResponse.error(EHErrorEnum.LACK_QUERY_PARAMETER);
    }

    /**
     * Passes the whole DTO, while queryDoctorDetailInfo below passes only the doctor id, although
     * both require it.
     */
    @Override
    public BaseResponse<DoctorDetailVO> queryDoctorDetail(@RequestBody QueryDoctorDTO dto) {
        if (null == dto || null == dto.getDoctorId()) {
            return BaseResponse.error(EHErrorEnum.REQUISITE_PARAMETER_DEFICIENCY);
        } else {
            return doctorService.queryDoctorDetails(dto);
        }
    }

    /**
     * Requires a body and a doctorId, then hands only that id to queryDoctorDetailsInfo.
     */
    @Override
    public BaseResponse<DoctorDetailsInfoVO> queryDoctorDetailInfo(@RequestBody QueryDoctorDTO dto) {
        if (null == dto || null == dto.getDoctorId()) {
            return BaseResponse.error(EHErrorEnum.REQUISITE_PARAMETER_DEFICIENCY);
        } else {
            return doctorService.queryDoctorDetailsInfo(dto.getDoctorId());
        }
    }

    /**
     * Requires the body and its id, then fetches the full record through queryDoctorAllInfo.
     */
    @Override
    public BaseResponse<DoctorEntityInfoVO> endQueryDoctorDetailInfo(@RequestBody BaseDTO dto) {
        if (null == dto || null == dto.getId()) {
            return BaseResponse.error(EHErrorEnum.REQUISITE_PARAMETER_DEFICIENCY);
        } else {
            return doctorService.queryDoctorAllInfo(dto.getId());
        }
    }

    /**
     * Only the type field is checked, and a missing type gives TYPE_NOT_NULL. The response is a
     * list of integer ids, not doctor records.
     */
    @Override
    public BaseResponse<List<Integer>> endQueryDoctorInfo(@RequestBody DoctorSearchDTO dto) {
        if (null == dto.getType()) {
            return BaseResponse.error(EHErrorEnum.TYPE_NOT_NULL);
        } else {
            return doctorService.searchDoctorIds(dto);
        }
    }

    /**
     * Takes no input, so the service alone decides what is returned.
     */
    @Override
    public BaseResponse<List<ListProvinceVO>> queryRegionList() {
        return doctorService.queryRegionInfo();
    }

    /**
     * The province code is required because the service takes only that code.
     */
    @Override
    public BaseResponse<List<ListCityVO>> queryCityList(@RequestBody ListCityDTO dto) {
        if (null == dto || null == dto.getProvinceCode()) {
            return BaseResponse.error(EHErrorEnum.REQUISITE_PARAMETER_DEFICIENCY);
        } else {
            return doctorService.queryCityInfoByProvince(dto.getProvinceCode());
        }
    }

    /**
     * A plain pass-through, like queryDistrictList below, which calls a different service method.
     */
    @Override
    public BaseResponse<List<ListAreaVO>> queryAreaList() {

        return doctorService.queryAreaListInfo();
    }

    /**
     * Takes no input and returns whatever queryDistrictInfo produces.
     */
    @Override
    public BaseResponse<List<ListAreaVO>> queryDistrictList() {
        return doctorService.queryDistrictInfo();
    }

    /**
     * A null body is rejected, but the district code inside it is not checked here.
     */
    @Override
    public BaseResponse<AreaInfoVO> queryAreaNameByDistrictCode(@RequestBody AreaInfoDTO dto) {
        if (null == dto) {
            return BaseResponse.error(EHErrorEnum.REQUISITE_PARAMETER_DEFICIENCY);
        }
        return doctorService.queryAreaByDistrictCode(dto);
    }

    /**
     * Requires the body and its id, then hands the id alone to the service.
     */
    @Override
    public BaseResponse<List<DoctorServiceInfoVO>> queryDoctorServiceInfo(@RequestBody BaseDTO dto) {

        if (null == dto || null == dto.getId()) {
            return BaseResponse.error(EHErrorEnum.REQUISITE_PARAMETER_DEFICIENCY);
        }
        return doctorService.queryDoctorServiceInfo(dto.getId());
    }

    /**
     * Only a null list is rejected; an empty list is still forwarded to the service.
     */
    @Override
    public BaseResponse<List<PointDoctorServiceInfoVO>> queryDoctorPointServiceInfo(@RequestBody List<QueryPiontServiceDTO> dto) {
        if (null == dto) {
            return BaseResponse.error(EHErrorEnum.REQUISITE_PARAMETER_DEFICIENCY);
        } else {
            return doctorService.queryDoctorServInfoByServCode(dto);
        }
    }

    @Override
    public BaseResponse<String> synchronousDoctorData() {
        return null;
    }

    /**
     * Rejects a null body; the content of the balance update is checked, if at all, by the
     * service.
     */
    @Override
    public BaseResponse<String> updateDoctorBalance(@RequestBody UpdateBalanceDTO dto) {
        if (null == dto ) {
            return BaseResponse.error(EHErrorEnum.REQUISITE_PARAMETER_DEFICIENCY);
        } else {
            return doctorService.updateDoctorBalanceInfo(dto);
        }
    }

    /**
     * Takes its values as request parameters and shares queryDictionaryByParentCode with
     * dictionaryByParentCodeWeb, which reads the same two values from a body.
     */
    @Override
    public BaseResponse<List<DoctorServicesRes>> queryDictionaryByParentCode(@RequestParam(value = "doctorId") Long doctorId,@RequestParam(value = "parentCode") String parentCode) {
        return doctorService.queryDictionaryByParentCode(doctorId,parentCode);


    }

    /**
     * Same service call as queryDictionaryByParentCode, with doctorId and parentCode taken from
     * the body object instead.
     */
    @Override
    public BaseResponse<List<DoctorServicesRes>> dictionaryByParentCodeWeb(@RequestBody ParentCodeVo parentCodeVo) {
        return doctorService.queryDictionaryByParentCode(parentCodeVo.getDoctorId(),parentCodeVo.getParentCode());
    }

    /**
     * The checks run in order and the first failure is returned. The status must be exactly 1 or
     * -1 (STATUS_RANGE), then the doctor id must be present (DOCTOR_ID_MUST), then the group code
     * (SERVICE_CODE_MUST). For example, status 0 with a null doctor id yields STATUS_RANGE.
     */
    @Override
    public BaseResponse doctorServiceSynchro(@RequestBody InDoServiceStatus inDoServiceStatus) {
        if (!((inDoServiceStatus.getStatus()==1)||(inDoServiceStatus.getStatus()==-1))){
            return BaseResponse.error(EHErrorEnum.STATUS_RANGE);
        }
        if (null==inDoServiceStatus.getDoctorId()){
            return BaseResponse.error(EHErrorEnum.DOCTOR_ID_MUST);
        }
        if (null==inDoServiceStatus.getGroupCode()){
            return BaseResponse.error(EHErrorEnum.SERVICE_CODE_MUST);
        }
        return doctorService.doctorServiceSynchro(inDoServiceStatus);


    }

    /**
     * The DTO reaches the service with no check here.
     */
    @Override
    public BaseResponse<DoctorServiceInfoVO> queryAllServiceInfo(@RequestBody QueryPiontServiceDTO dto) {

        return doctorService.queryAllServiceInfo(dto);
    }

    /**
     * Each of the name-and-code lookups below takes the same ListDoctReq and calls its own service
     * method; only the suffix on the method name differs.
     */
    @Override
    public BaseResponse<PageResult<UserDoctorVo>> getListDoctorInfoByNameAndCode(@RequestBody ListDoctReq req) {
        return doctorService.getListDoctorInfoByNameAndCode(req);
    }

    @Override
    public BaseResponse<PageResult<UserDoctorVo>> getListDoctorByNameAndCode(@RequestBody ListDoctReq req) {
        return doctorService.getListDoctorByNameAndCode(req);
    }

    @Override
    public BaseResponse<PageResult<UserDoctorVo>> getListDoctorByNameAndCodeHy(@RequestBody ListDoctReq req) {
        return doctorService.getListDoctorByNameAndCodeHy(req);
    }

    /**
     * Pairs with listConsultationDoctor, routing the same DTO to listSurgeryDoctorHy instead.
     */
    @Override
    public BaseResponse<PageResult<ListDoctorVO>> listConsultationDoctorHy(@RequestBody DoctorNetworkClinicDTO dto) {
        return doctorService.listSurgeryDoctorHy(dto);
    }

    @Override
    public BaseResponse<PageResult<UserDoctorVo>> getListDoctorByNameAndCodeNy(@RequestBody ListDoctReq req) {
        return doctorService.getListDoctorByNameAndCodeNy(req);
    }

    @Override
    public BaseResponse<PageResult<UserDoctorVo>> getListDoctorByNameAndCodeZryh(@RequestBody ListDoctReq req) {
        return doctorService.getListDoctorByNameAndCodeZryh(req);
    }

    /**
     * The service receives the quoted, comma-joined form of serviceCodes. A null or blank value is
     * left as it is.
     */
    @Override
    public BaseResponse<List<DoctorBasicInfoVo>> getBusinessDoctorList(@RequestBody BusinessDoctorListQuery businessDoctorListQuery) {
        // 将逗号分隔的服务编码转换为带单引号的列表形式
        if (StringUtils.isNotBlank(businessDoctorListQuery.getServiceCodes())) {
            // String.split drops trailing empty strings, so an input such as "," or ",,," yields
            // an empty array, and that case is handled next.
            List<String> serviceCodeList = Arrays.asList(businessDoctorListQuery.getServiceCodes().split(","));
            // Reached only for input made entirely of commas, which is replaced by an empty string
            // rather than being passed on.
            if (serviceCodeList.isEmpty()) {
                businessDoctorListQuery.setServiceCodes("");
            } else {
                // With "'" as prefix and suffix and "','" between items, "A,B" becomes "'A','B'"
                // and "A" becomes "'A'". Inner empty items and spaces are kept, so "A,,B" becomes
                // "'A','','B'" and "A, B" becomes "'A',' B'".
                String serviceCodes = serviceCodeList.stream().collect(Collectors.joining("','", "'", "'"));
                businessDoctorListQuery.setServiceCodes(serviceCodes);
            }
        }
        return doctorService.getBusinessDoctorList(businessDoctorListQuery);
    }

    /**
     * Not an interface override, so the POST mapping is declared here; the service's untyped
     * BaseResponse is returned as is.
     */
    @PostMapping("/sort_organ_doctor")
    @ApiOperation("医院医生排序接口")
    public BaseResponse sortOrganDoctor(@RequestBody SortOrganDoctorVo sortOrganDoctorVo){
        return doctorService.sortOrganDoctor(sortOrganDoctorVo);
    }

    /**
     * A POST endpoint that still reads organId and serviceCode as request parameters, not from a
     * body.
     */
    @PostMapping("/get_sorted_organ_doctor")
    @ApiOperation("查询医院医生排序信息")
    public BaseResponse<List<DoctorBasicInfoVo>> getSortedOrganDoctor(@RequestParam("organId") Long organId,@RequestParam("serviceCode") String serviceCode){
        return doctorService.getSortedOrganDoctor(organId, serviceCode);
    }

    /**
     * A GET endpoint; doctorId is a required parameter and is passed through without further
     * checks.
     */
    @GetMapping("/get_doctor_info_home")
    @ApiOperation("查询医生主页信息")
    public BaseResponse<DoctorInfoHomeVo> getDoctorInfoHome(@RequestParam("doctorId") Long doctorId) {
        return doctorService.getDoctorInfoHome(doctorId);
    }

    /**
     * Passes the organ id and occupation code as they arrive.
     */
    @GetMapping("/get_doctor_by_occupation")
    @ApiOperation("查询特定职业医生")
    public BaseResponse<List<BaseDoctorInfoRespVO>> getDoctorByOccupation(@RequestParam("organId")Long organId,@RequestParam("occupationCode")String occupationCode){
        return doctorService.getDoctorByOccupation(organId, occupationCode);
    }

    /**
     * Returns whatever entity the service produces as the health check result.
     */
    @GetMapping("/check_health")
    @ApiOperation("服务健康检查")
    public BaseResponse<DoctorInfoEntity> checkHealthDocService(){
        return doctorService.checkHealthDocService();
    }

    /**
     * There is no check on the id here; going offline and going online are separate service calls.
     */
    @Override
    public BaseResponse doctorOffline(Long id) {
        return doctorService.doctorOffline(id);
    }

    /**
     * The counterpart of doctorOffline, forwarding the id to doctorOnline.
     */
    @Override
    public BaseResponse doctorOnline(Long id) {
        return doctorService.doctorOnline(id);
    }


    /**
     * Uses the same DTO and null check as saveDoctorInfo but calls updateInfoMsg.
     */
    @Override
    public BaseResponse<Integer> updateInfoMsg(@RequestBody SaveDoctorInfoDTO dto) {
        if (null == dto) {
            return BaseResponse.error(EHErrorEnum.REQUISITE_PARAMETER_DEFICIENCY);
        } else {
            return doctorService.updateInfoMsg(dto);
        }
    }

    /**
     * 判断医生是否需要补充信息
     *
     * @param organId 医院Id
     * @param doctorId 医生Id
     * @return 是否需要补充信息
     */
    @ApiOperation(value = "医生是否需要补充信息检查")
    @GetMapping("/doctorAddInfoCheck")
    public BaseResponse<Boolean> doctorAddInfoCheck(@RequestParam("doctorId") Long doctorId,
                                                    @RequestParam("organId") Long organId){
        // The service takes doctorId first, then organId, the same order as the request
        // parameters.
        return doctorService.doctorAddInfoCheck(doctorId,organId);
    }

    /**
     * 判断中日医生是否需要补充信息
     *
     * @param organId 医院Id
     * @param doctorId 医生Id
     * @return 是否需要补充信息
     */
    @ApiOperation(value = "中日医生是否需要补充信息检查")
    @GetMapping("/zr/doctorAddInfoCheck")
    public BaseResponse<Boolean> ZrDoctorAddInfoCheck(@RequestParam("doctorId") Long doctorId,
                                                      @RequestParam("organId") Long organId){
        // Mirrors doctorAddInfoCheck but calls a separate service method.
        return doctorService.ZrDoctorAddInfoCheck(doctorId,organId);
    }

    @Override
    public BaseResponse<BaseDoctorInfoRespVO> getDoctorInfoByCode(@RequestParam("doctorCode") String doctorCode,
                                                                  @RequestParam("organId")Long organId) {
        // The doctor code and organ id go to the service unchanged.
        return doctorService.getDoctorInfoByCode(doctorCode,organId);
    }

    /**
     * 根据医生ID获取医生手机号
     * @param doctorId 医生ID
     * @return 手机号
     */
    @ApiOperation(value = "根据医生ID获取医生手机号")
    @GetMapping("/getDoctorPhone")
    public BaseResponse<String> getDoctorPhone(@RequestParam(value = "doctorId") Long doctorId){
        // Returns the phone number exactly as the service supplies it.
        return doctorService.getDoctorPhone(doctorId);
    }

    /**
     * 获取医生执业证号及授信卡号
     *
     * @param doctorIds 医生id列表
     * @return DoctorPostRepVO 具体数据请查看DoctorPostRepVO实体
     */
    @Override
    public BaseResponse<List<DoctorPostRepVO>> getDoctorPostByDoctorIds(@RequestParam("doctorIds") List<String> doctorIds) {
        // The service here returns the raw list, and this method wraps it in a success response
        // itself, so this endpoint never returns an error response.
        return  BaseResponse.success(doctorService.getDoctorPostAndCreditCardByDoctorIds(doctorIds));
    }

    /**
     * 获取医生执业证号及授信卡号（医生id集合放在请求体）
     *
     * @param doctorInfoRequestBodyReqVo 医生id集合
     */
    @Override
    public BaseResponse<List<DoctorPostRepVO>> queryDoctorPostByDoctorIds(@RequestBody DoctorInfoRequestBodyReqVo doctorInfoRequestBodyReqVo) {
        // A null body is treated like an absent id list.
        List<String> doctorIds = null == doctorInfoRequestBodyReqVo ? null : doctorInfoRequestBodyReqVo.getDoctorIds();
        // A null or empty id list returns success with a new empty list and skips the service
        // entirely, unlike getDoctorPostByDoctorIds, which forwards its list unchanged.
        if (null == doctorIds || doctorIds.isEmpty()) {
            return BaseResponse.success(new ArrayList<>());
        }
        return BaseResponse.success(doctorService.getDoctorPostAndCreditCardByDoctorIds(doctorIds));
    }

    /**
     * 获取医生执业证号及授信卡号（IM 会话用）
     *
     * @param doctorIds 医生id列表
     */
    @Override
    public BaseResponse<List<DoctorPostRepVO>> getDoctorPostByDoctorIdsIM(@RequestParam("doctorIds") List<String> doctorIds) {
        // Wrapped in success like getDoctorPostByDoctorIds, but calls the IM-specific service
        // method.
        return BaseResponse.success(doctorService.getDoctorPostAndCreditCardByDoctorIdsIM(doctorIds));
    }

    /**
     * 根据医生id更新执业证号及授信卡号
     * @param post  执业证号
     * @param doctorId 医生id
     * @param creditCard 授信卡号
     */
    @Override
    public BaseResponse updateDoctorPostById(@RequestParam(value = "post",required = false,defaultValue = "") String post,
                                             @RequestParam("doctorId") String doctorId,
                                             @RequestParam(value = "creditCard",required = false,defaultValue = "") String creditCard) {
        // The service takes post, creditCard, doctorId, which is not the order of the request
        // parameters. An omitted post or creditCard arrives as "" rather than null.
        return doctorService.updateDoctorPostAndCreditCardById(post,creditCard,doctorId);
    }

    @Override
    public BaseResponse<PageResult<RetBusinessDoctorListVo>> getMedicalDoctorList(@RequestBody GetBusinessDoctorListVo getBusinessDoctorListVo) {
        // Pass-through; getExpertsDoctorList below takes the same request type but calls a
        // separate service method.
        return doctorService.getMedicalDoctorList(getBusinessDoctorListVo);
    }

    @Override
    public BaseResponse<PageResult<RetBusinessDoctorListVo>> getExpertsDoctorList(@RequestBody GetBusinessDoctorListVo getBusinessDoctorListVo) {
        return doctorService.getExpertsDoctorList(getBusinessDoctorListVo);
    }

    /**
     * 名医榜-根据医院科室获取医生列表信息
     *
     * @param hospitalDeptId 科室id
     * @param organId        医院ID
     * @param search         可选查询参数
     * @return 医生列表
     */
    @GetMapping("/getByHospitalDeptId")
    @ApiOperation("名医榜-根据医院科室获取医生列表信息")
    public BaseResponse getByHospitalDeptId(@RequestParam("hospitalDeptId") Long hospitalDeptId,
                                            @RequestParam("organId") Long organId,
                                            @RequestParam(value = "search", required = false, defaultValue = "") String search) {

        // The search parameter defaults to "", so an omitted search reaches the service as an
        // empty string, not null.
        List<DoctorInfoVO> byHospitalDeptId = doctorService.getByHospitalDeptId(hospitalDeptId, organId, search);

        // The service returns a plain list, which is wrapped here in a success response.
        return BaseResponse.success(byHospitalDeptId);
    }
}
