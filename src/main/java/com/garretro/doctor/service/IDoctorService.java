package com.garretro.doctor.service;

import com.elrivia.basedata.api.vo.BaseDoctorInfoRespVO;
import com.elrivia.basedata.api.vo.DoctorInfoHomeVo;
import com.elrivia.basedata.api.vo.DoctorPostRepVO;
import com.elrivia.basedata.api.vo.GetBusinessDoctorListVo;
import com.elrivia.basedata.api.vo.RetBusinessDoctorListVo;
import com.garretro.api.pojo.base.query.BusinessDoctorListQuery;
import com.garretro.api.pojo.base.query.DoctorInfoQuery;
import com.garretro.api.pojo.base.vo.BaseDoctorInfoVo;
import com.garretro.api.pojo.base.vo.doctor.DoctorBasicInfoVo;
import com.garretro.api.pojo.dto.BaseDTO;
import com.garretro.api.pojo.dto.doctor.AreaInfoDTO;
import com.garretro.api.pojo.dto.doctor.DoctorNetworkClinicDTO;
import com.garretro.api.pojo.dto.doctor.DoctorSearchDTO;
import com.garretro.api.pojo.dto.doctor.FuzzyQueryDoctorDTO;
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
import com.garretro.api.pojo.vo.basedata.doctor.PointDoctorServiceInfoVO;
import com.garretro.api.pojo.vo.basedata.doctor.UserDoctorVo;
import com.garretro.doctor.pojo.entity.DoctorInfoEntity;
import com.garretro.doctor.pojo.vo.DoctorInfoVO;
import com.garretro.doctor.pojo.vo.SortOrganDoctorVo;
import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;

import java.util.List;

/**
 * @desc   : 医生管理
 */
public interface IDoctorService {

    /**
    * 新增医生信息
    * @param saveDoctDTO - 医生信息
    * @return int
    */
    BaseResponse<Integer> saveDoctorInfo(SaveDoctorInfoDTO saveDoctDTO);

    /**
    * 分页查询医生基本信息
    * @param listDoctorDTO - 查询条件
    * @return PageResult<ListDoctorVO>
    */
    BaseResponse<PageResult<ListDoctorVO>> listDoctorInfo(ListDoctorDTO listDoctorDTO);

    /**
    * 分页查询平台医生基本信息
    * @param listDoctorDTO - 查询条件
    * @return PageResult<ListDoctorVO>
    */
    BaseResponse<PageResult<ListDoctorVO>> listClcDoctorInfo(ListDoctorDTO listDoctorDTO);

    /**
    * 查询机构医生信息
    * @param organId - 机构id
    * @return List<ManagerDoctorListVO>
    */
    BaseResponse<List<ManagerDoctorListVO>> queryOrganDoctorList(Integer organId);

    /**
    * 模糊查询医生列表
    * @param fuzzyQueryDoctorDTO - 医生名称
    * @return List<ListDoctorVO>
    */
    BaseResponse<List<ListDoctorVO>> fuzzyQueryDoctorList(FuzzyQueryDoctorDTO fuzzyQueryDoctorDTO);

    /**
    * 分页查询名医平台医生基本信息
    * @param listDoctorDTO - 查询条件
    * @return PageResult<ListDoctorVO>
    */
    BaseResponse<PageResult<ListDoctorVO>> listFamousDoctorInfo(ListFamousDoctorDTO listDoctorDTO);

    /**
    * 分页查询网点门诊开设医生信息
    * @param doctorNetworkClinicDTO - 查询条件
    * @return PageResult<ListDoctorVO>
    */
    BaseResponse<PageResult<ListDoctorVO>> listSurgeryDoctor(DoctorNetworkClinicDTO doctorNetworkClinicDTO);

    /**
    * 根据会诊类型，查询匹配的医生列表
    * @param baseDTO
    * @return
    */
    BaseResponse<List<ListDoctorVO>> listDoctorByConsultationType(BaseDTO baseDTO);

    /**
    * 查询医生详情
    * @param queryDoctorDTO - 查询对象
    * @return DoctorDetailVO
    */
    BaseResponse<DoctorDetailVO> queryDoctorDetails(QueryDoctorDTO queryDoctorDTO);

    /**
     * 查询个人信息
     * @param doctorId - 医生id
     * @return DoctorUserInfoVO
     */
    BaseResponse<DoctorUserInfoVO> queryDoctorUserInfo(Integer doctorId);

    /**
     * 根据用户表主键查询医生详情
     * @param doctorId - 医生用户表主键
     * @return DoctorDetailsInfoVO
     */
    BaseResponse<DoctorDetailsInfoVO> queryDoctorDetailsInfo(Integer doctorId);

    /**
     * 根据用户表主键查询个人信息+详情 , 个人信息为 id ,userId 必填
     * @param doctorId - 医生用户表主键
     * @return DoctorEntityInfoVO
     */
    BaseResponse<DoctorEntityInfoVO> queryDoctorAllInfo(Integer doctorId);

    /**
     * 查询医生ids
     * @param doctorSearchDTO - 查询条件
     * @return
     */
    BaseResponse<List<Integer>> searchDoctorIds(DoctorSearchDTO doctorSearchDTO);

    /**
    * 查询省份信息
    * @return List<ListProvinceVO>
    */
    BaseResponse<List<ListProvinceVO>> queryRegionInfo();

    /**
    * 根据省份查询城市信息
    * @param provinceCode - 省份代码
    * @return List<ListCityVO>
    */
    BaseResponse<List<ListCityVO>> queryCityInfoByProvince(String provinceCode);

    /**
    * 查询地区信息
    * @return List<ListAreaVO>
    */
    BaseResponse<List<ListAreaVO>> queryAreaListInfo();

    /**
    * 查询医院所在区信息
    * @return List<ListAreaVO>
    */
    BaseResponse<List<ListAreaVO>> queryDistrictInfo();

    /**
    * 查询地区信息
    * @param areaInfoDTO - 区域信息
    * @return AreaInfoVO
    */
    BaseResponse<AreaInfoVO> queryAreaByDistrictCode(AreaInfoDTO areaInfoDTO);

    /**
    * 查询开立服务项信息
    * @param doctorId - 医生id
    * @return
    */
    BaseResponse<List<DoctorServiceInfoVO>> queryDoctorServiceInfo(Integer doctorId);

    /**
    * 根据服务编码查询服务项信息
    * @param queryPiontServiceDTOs - 服务编码信息
    * @return List<PointDoctorServiceInfoVO>
    */
    BaseResponse<List<PointDoctorServiceInfoVO>> queryDoctorServInfoByServCode(List<QueryPiontServiceDTO> queryPiontServiceDTOs);

    /**
    * 修改医生金额信息
    * @param updateBalanceDTO - 修改信息
    * @return String
    */
    BaseResponse<String> updateDoctorBalanceInfo(UpdateBalanceDTO updateBalanceDTO);

    /**
    * 查询字典信息列表
    * @param parentCode
    * @param doctorId
    * @return List<DoctorServicesRes>
    */
    public BaseResponse<List<DoctorServicesRes>> queryDictionaryByParentCode(Long doctorId, String parentCode);
    /**
    * 上线服务项
    * @param inDoServiceStatus
    * @return Boolean
    */
    BaseResponse<Boolean> doctorServiceSynchro(InDoServiceStatus inDoServiceStatus);

    /**
    * 查询服务项开关信息
    * @param queryPiontServiceDTO - 信息
    * @return DoctorServiceInfoVO
    */
    BaseResponse<DoctorServiceInfoVO> queryAllServiceInfo(QueryPiontServiceDTO queryPiontServiceDTO);

    /**
     * 查询健康咨询医生
     * @param listDoctReq
     * @return
     */
    BaseResponse<PageResult<UserDoctorVo>> getListDoctorInfoByNameAndCode(ListDoctReq listDoctReq);

    /**
     * 查询健康咨询医生 添加卡片 (网约和咨询服务都是默认开启的)
     * @param listDoctReq
     * @return
     */
    BaseResponse<PageResult<UserDoctorVo>> getListDoctorByNameAndCode(ListDoctReq listDoctReq);

    /**
     * 查询医生（Hy）
     * @param listDoctReq
     * @return
     */
    BaseResponse<PageResult<UserDoctorVo>> getListDoctorByNameAndCodeHy(ListDoctReq listDoctReq);

    /**
     * 分页查询网点门诊开设医生信息（Hy）
     * @param doctorNetworkClinicDTO - 查询条件
     * @return PageResult<ListDoctorVO>
     */
    BaseResponse<PageResult<ListDoctorVO>> listSurgeryDoctorHy(DoctorNetworkClinicDTO doctorNetworkClinicDTO);

    /**
     * 查询医生（Ny） 添加卡片 (网约和咨询服务都是默认开启的)
     * @param listDoctReq
     * @return
     */
    BaseResponse<PageResult<UserDoctorVo>> getListDoctorByNameAndCodeNy(ListDoctReq listDoctReq);

    /**
     * 查询中医院 添加卡片 (网约和咨询服务都是默认开启的)
     * @param listDoctReq
     * @return
     */
    BaseResponse<PageResult<UserDoctorVo>> getListDoctorByNameAndCodeZryh(ListDoctReq listDoctReq);

    /**
     * 分页查询医院下的医生列表
     * @param doctorInfoQuery 查询请求参数
     * @return 分页返回结果
     */
    BaseResponse<PageResult<BaseDoctorInfoVo>> getOrganDoctorList(DoctorInfoQuery doctorInfoQuery);

    /**
     * 根据条件查询医生列表（机构端）
     * @param doctorInfoQuery 查询请求参数
     * @return 查询返回结果
     */
    BaseResponse<List<BaseDoctorInfoVo>> getDoctorListByParams(DoctorInfoQuery doctorInfoQuery);

    /**
     * 获取O端医生列表信息
     * @param businessDoctorListQuery 查询参数
     * @return 查询返回结果
     */
    BaseResponse<List<DoctorBasicInfoVo>> getBusinessDoctorList(BusinessDoctorListQuery businessDoctorListQuery);

    /**
     * 排序
     */
    BaseResponse sortOrganDoctor(SortOrganDoctorVo sortOrganDoctorVo);

    /**
     * 获取已排序的医生列表（机构端）
     * @param organId 医院Id
     * @param serviceCode 服务编码
     * @return 查询返回结果
     */
    BaseResponse<List<DoctorBasicInfoVo>> getSortedOrganDoctor(Long organId, String serviceCode);

    /**
     * 小程序获取医生个人介绍信息
     * @param doctorId  医生id
     * @return  查询结果
     */
    BaseResponse<DoctorInfoHomeVo> getDoctorInfoHome(Long doctorId);

    /**
     * 判断平台是否已开通健康咨询业务
     * @return 是否已开通
     */
    BaseResponse<DoctorInfoEntity> checkHealthDocService();

    /**
     * 根据职业获取医生列表信息
     * @param occupationCode 查询参数
     * @return 查询返回结果
     */
    BaseResponse<List<BaseDoctorInfoRespVO>> getDoctorByOccupation(Long organId, String occupationCode);

    /**
     * The raw BaseResponse carries no typed payload, so callers can only check the response
     * itself. doctorOnline below has the same shape.
     */
    BaseResponse doctorOffline(Long doctorId);

    /**
     * Takes the same SaveDoctorInfoDTO and returns the same Integer-typed response as
     * saveDoctorInfo.
     */
    BaseResponse<Integer> updateInfoMsg(SaveDoctorInfoDTO saveDoctDTO);

    /**
     * 判断用户是否可以添加多点执业信息
     * @param doctorId
     * @return
     */
    BaseResponse<Boolean> doctorAddInfoCheck(Long doctorId,Long organId);

    /**
     * 修改医生在线状态
     * @param doctorId  医生id
     * @return  返回
     */
    BaseResponse doctorOnline(Long doctorId);

    /**
     * Same signature as doctorAddInfoCheck. Both ids are Long, so doctorId and organId can be
     * swapped without a compile error.
     */
    BaseResponse<Boolean> ZrDoctorAddInfoCheck(Long doctorId, Long organId);

    /**
     * 根据医生编码和机构id获取医生信息
     */
    BaseResponse<BaseDoctorInfoRespVO> getDoctorInfoByCode(String doctorCode,Long organId);

    /**
     * 获取医生的电话号码
     */
    BaseResponse<String> getDoctorPhone(Long doctorId);

    /**
     * 根据doctorId 查询Post和CreditCard
     * @param doctorIds
     * @return
     */
    List<DoctorPostRepVO> getDoctorPostAndCreditCardByDoctorIds(List<String> doctorIds);

    /**
     * 根据doctorId 查询Post和CreditCard（IM 会话用：医生id先去空白、去重，无有效id时返回空列表）
     * @param doctorIds
     * @return
     */
    List<DoctorPostRepVO> getDoctorPostAndCreditCardByDoctorIdsIM(List<String> doctorIds);

    /**
     * 仅供治疗详情使用
     * 修改doctorPost和CreditCard字段
     */
    BaseResponse updateDoctorPostAndCreditCardById(String post, String creditCard,String doctorId);

    /**
     * B端专科专病应用获取医生列表
     */
    BaseResponse<PageResult<RetBusinessDoctorListVo>> getMedicalDoctorList(GetBusinessDoctorListVo getBusinessDoctorListVo);

    /**
     * B端专科专病应用获取专家列表
     */
    BaseResponse<PageResult<RetBusinessDoctorListVo>> getExpertsDoctorList(GetBusinessDoctorListVo getBusinessDoctorListVo);

    /**
     * 判断医生是否允许当前会诊诊室
     * @param hospitalDeptId
     * @return
     */
    List<DoctorInfoVO> getByHospitalDeptId(Long hospitalDeptId, Long organId, String search);

}
