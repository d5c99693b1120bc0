/*
 * Declares the doctor HTTP contract: saving a doctor, changing a balance, paged and unpaged doctor
 * searches, region lookups, a doctor's opened services and dictionary lists. Of 33 operations, 28
 * are POST with a JSON body and five are GET; four of those take no input, and
 * queryDictionaryByParentCode takes two query parameters. Each result is wrapped in BaseResponse,
 * and paged searches return PageResult.
 */
package com.garretro.api;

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
 * @Description: 云上医生相关接口 (implemented by DoctorController)
 */
@Api(tags = "云上医生相关接口")
public interface DoctorApi {

    /**
     * The payload is an Integer rather than the saved record.
     */
    @ApiOperation(value = "新增医生信息")
    @PostMapping("/saveDoctorInfo")
    BaseResponse<Integer> saveDoctorInfo(@RequestBody SaveDoctorInfoDTO dto);

    /**
     * Takes the generic BaseDTO shared with several operations here, so the signature does not say
     * which of its fields are read.
     */
    @ApiOperation(value = "查询个人信息")
    @PostMapping("/queryDoctorUserInfo")
    BaseResponse<DoctorUserInfoVO> queryDoctorUserInfo(@RequestBody BaseDTO dto);

    /**
     * Shares ListDoctorDTO and the paged ListDoctorVO result with queryClcDoctorList; the two
     * differ only in path and handler.
     */
    @ApiOperation(value = "分页查询医生基本信息")
    @PostMapping("/queryDoctorList")
    BaseResponse<PageResult<ListDoctorVO>> queryDoctorList(@RequestBody ListDoctorDTO dto);

    @ApiOperation(value = "分页查询平台医生基本信息")
    @PostMapping("/queryClcDoctorList")
    BaseResponse<PageResult<ListDoctorVO>> queryClcDoctorList(@RequestBody ListDoctorDTO dto);

    @ApiOperation(value = "查询机构医生信息")
    @PostMapping("/queryOrganDoctorList")
    BaseResponse<List<ManagerDoctorListVO>> queryOrganDoctorList(@RequestBody BaseDTO dto);

    /**
     * Unlike the paged searches above, matches come back as a plain List with no page envelope.
     */
    @ApiOperation(value = "模糊查询医生列表")
    @PostMapping("/queryDoctorListByNameOrTelphone")
    BaseResponse<List<ListDoctorVO>> queryDoctorListByNameOrTelphone(@RequestBody FuzzyQueryDoctorDTO dto);

    /**
     * Uses its own ListFamousDoctorDTO but the same paged ListDoctorVO result as queryDoctorList.
     */
    @ApiOperation(value = "分页查询名医平台医生基本信息")
    @PostMapping("/queryFamousDoctorList")
    BaseResponse<PageResult<ListDoctorVO>> queryFamousDoctorList(@RequestBody ListFamousDoctorDTO dto);

    /**
     * Named listConsultationDoctor but mapped to /listConsultationDoctorPage; it overloads the
     * next method, and Java chooses between them by the static argument type.
     */
    @ApiOperation(value = "分页查询网点门诊开设医生信息")
    @PostMapping("/listConsultationDoctorPage")
    BaseResponse<PageResult<ListDoctorVO>> listConsultationDoctor(@RequestBody DoctorNetworkClinicDTO dto);

    /**
     * The HTTP path comes from the mapping, not the Java name, so renaming either overload leaves
     * both URLs unchanged.
     */
    @ApiOperation(value = "根据会诊类型，查询匹配的医生列表")
    @PostMapping("/listConsultationDoctor")
    BaseResponse<List<ListDoctorVO>> listConsultationDoctor(@RequestBody BaseDTO dto);

    @ApiOperation(value = "查询医生详情")
    @PostMapping("/queryDoctorDetail")
    BaseResponse<DoctorDetailVO> queryDoctorDetail(@RequestBody QueryDoctorDTO dto);

    @ApiOperation(value = "根据用户表主键查询医生详情")
    @PostMapping("/queryDoctorDetailInfo")
    BaseResponse<DoctorDetailsInfoVO> queryDoctorDetailInfo(@RequestBody QueryDoctorDTO dto);

    /**
     * The required id and userId are not enforced by this signature, which carries no validation
     * annotation.
     */
    @ApiOperation(value = "根据用户表主键查询个人信息+详情 , 个人信息为 id ,userId 必填")
    @PostMapping("/endQueryDoctorDetailInfo")
    BaseResponse<DoctorEntityInfoVO> endQueryDoctorDetailInfo(@RequestBody BaseDTO dto);

    /**
     * Ids come back as Integer, whereas DoctorBusinessListReqVo holds doctor ids as Long, so
     * values passed between them need converting.
     */
    @ApiOperation(value = "查询医生ids")
    @PostMapping("/endQueryDoctorInfo")
    BaseResponse<List<Integer>> endQueryDoctorInfo(@RequestBody DoctorSearchDTO dto);

    @ApiOperation(value = "查询省份信息")
    @GetMapping("/queryRegionList")
    BaseResponse<List<ListProvinceVO>> queryRegionList();

    /**
     * A read that still uses POST, with the province selector inside ListCityDTO.
     */
    @ApiOperation(value = "根据省份查询城市信息")
    @PostMapping("/queryCityList")
    BaseResponse<List<ListCityVO>> queryCityList(@RequestBody ListCityDTO dto);

    /**
     * Same result type as queryDistrictList; both are parameterless GETs that differ only in path.
     */
    @ApiOperation(value = "查询地区信息")
    @GetMapping("/queryAreaList")
    BaseResponse<List<ListAreaVO>> queryAreaList();

    @ApiOperation(value = "查询医院所在区信息")
    @GetMapping("/queryDistrictList")
    BaseResponse<List<ListAreaVO>> queryDistrictList();

    @ApiOperation(value = "查询地区信息")
    @PostMapping("/queryAreaNameByDistrictCode")
    BaseResponse<AreaInfoVO> queryAreaNameByDistrictCode(@RequestBody AreaInfoDTO dto);

    @ApiOperation(value = "查询开立服务项信息")
    @PostMapping("/queryDoctorServiceInfo")
    BaseResponse<List<DoctorServiceInfoVO>> queryDoctorServiceInfo(@RequestBody BaseDTO dto);

    /**
     * The body is a JSON array, so several QueryPiontServiceDTO queries travel in one request and
     * return one combined List.
     */
    @ApiOperation(value = "根据服务编码查询服务项信息")
    @PostMapping("/queryDoctorPointServiceInfo")
    BaseResponse<List<PointDoctorServiceInfoVO>> queryDoctorPointServiceInfo(@RequestBody List<QueryPiontServiceDTO> dto);

    /**
     * Parameterless GET whose only reported outcome is the String payload.
     */
    @ApiOperation(value = "同步医生数据")
    @GetMapping("/synchronousDoctorData")
    BaseResponse<String> synchronousDoctorData();

    /**
     * Takes UpdateBalanceDTO, not the UpdateBalanceReq request object, which also carries a doctor
     * id and an amount.
     */
    @ApiOperation(value = "修改医生金额信息")
    @PostMapping("/updateDoctorBalance")
    BaseResponse<String> updateDoctorBalance(@RequestBody UpdateBalanceDTO dto);

    @ApiOperation(value = "查询字典信息列表")
    @GetMapping("/queryDictionaryByParentCode")
    BaseResponse<List<DoctorServicesRes>> queryDictionaryByParentCode(@RequestParam(value = "doctorId") Long doctorId,
                                                                      @RequestParam(value = "parentCode") String parentCode);

    /**
     * Body-based counterpart of queryDictionaryByParentCode: same result type, with the inputs
     * bundled in ParentCodeVo.
     */
    @ApiOperation(value = "查询字典信息列表")
    @PostMapping("/dictionaryByParentCodeWeb")
    BaseResponse<List<DoctorServicesRes>> dictionaryByParentCodeWeb(@RequestBody ParentCodeVo parentCodeVo);

    /**
     * Returns a raw BaseResponse with no type argument, so callers get an untyped payload.
     */
    @ApiOperation(value = "上线服务项")
    @PostMapping("/doctorServiceSynchro")
    BaseResponse doctorServiceSynchro(@RequestBody InDoServiceStatus inDoServiceStatus);

    /**
     * Takes one QueryPiontServiceDTO rather than the array that queryDoctorPointServiceInfo
     * accepts, and returns a single DoctorServiceInfoVO.
     */
    @ApiOperation(value = "查询服务项开关信息")
    @PostMapping("/queryAllServiceInfo")
    BaseResponse<DoctorServiceInfoVO> queryAllServiceInfo(@RequestBody QueryPiontServiceDTO dto);

    /**
     * First of five operations taking ListDoctReq and returning a page of UserDoctorVo; the others
     * are getListDoctorByNameAndCode and its Hy, Ny and Zryh forms, which differ only by path.
     */
    @ApiOperation(value = "查询健康咨询医生")
    @PostMapping("/getListDoctorInfoByNameAndCode")
    BaseResponse<PageResult<UserDoctorVo>> getListDoctorInfoByNameAndCode(@RequestBody ListDoctReq req);

    @ApiOperation(value = "查询健康咨询医生 添加卡片 (网约和咨询服务都是默认开启的)")
    @PostMapping("/getListDoctorByNameAndCode")
    BaseResponse<PageResult<UserDoctorVo>> getListDoctorByNameAndCode(@RequestBody ListDoctReq req);

    @ApiOperation(value = "查询医生（Hy）")
    @PostMapping("/getListDoctorByNameAndCodeHy")
    BaseResponse<PageResult<UserDoctorVo>> getListDoctorByNameAndCodeHy(@RequestBody ListDoctReq req);

    /**
     * Same DoctorNetworkClinicDTO request and paged ListDoctorVO result as the
     * /listConsultationDoctorPage mapping.
     */
    @ApiOperation(value = "分页查询网点门诊开设医生信息（Hy）")
    @PostMapping("/listConsultationDoctorHy")
    BaseResponse<PageResult<ListDoctorVO>> listConsultationDoctorHy(@RequestBody DoctorNetworkClinicDTO dto);

    @ApiOperation(value = "查询医生（Ny） 添加卡片 (网约和咨询服务都是默认开启的)")
    @PostMapping("/getListDoctorByNameAndCodeNy")
    BaseResponse<PageResult<UserDoctorVo>> getListDoctorByNameAndCodeNy(@RequestBody ListDoctReq req);

    @ApiOperation(value = "查询中医院 添加卡片 (网约和咨询服务都是默认开启的)")
    @PostMapping("/getListDoctorByNameAndCodeZryh")
    BaseResponse<PageResult<UserDoctorVo>> getListDoctorByNameAndCodeZryh(@RequestBody ListDoctReq req);

    /**
     * Returns an unpaged List of DoctorBasicInfoVo, the type that DoctorBasicRespVO extends, for a
     * BusinessDoctorListQuery.
     */
    @ApiOperation(value = "获取O端医生列表信息")
    @PostMapping("/getBusinessDoctorList")
    BaseResponse<List<DoctorBasicInfoVo>> getBusinessDoctorList(@RequestBody BusinessDoctorListQuery businessDoctorListQuery);
}
