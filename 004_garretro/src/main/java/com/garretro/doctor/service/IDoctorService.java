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

/**医生相关
 * @projectName tb-doctor-user
 * @package com.garretro.doctor.service
 */
public interface IDoctorService {
    /**
     * 保存医生信息
     *
     * @param saveDoctorInfoDTO 请求
     * @return 响应
     */
    BaseResponse<Integer> saveDoctorInfo(SaveDoctorInfoDTO saveDoctorInfoDTO);

    /**
     * 分页查找医生列表
     *
     * @param listDoctorDTO 请求
     * @return 响应
     */
    BaseResponse<PageResult<com.garretro.api.pojo.vo.basedata.doctor.ListDoctorVO>> listDoctorInfo(ListDoctorDTO listDoctorDTO);

    /**
     * 查询imc或者clc医生列表 分页
     *
     * @param listDoctorDTO 请求
     * @return 响应
     */
    BaseResponse<PageResult<com.garretro.api.pojo.vo.basedata.doctor.ListDoctorVO>> listClcDoctorInfo(ListDoctorDTO listDoctorDTO);

    /**
     * 查询机构的所有医生列表
     *
     * @param organId 机构id
     * @return 响应
     */
    BaseResponse<List<ManagerDoctorListVO>> queryOrganDoctorList(Integer organId);

    /**
     * 根据机构id，医生名称模糊查询
     *
     * @param fuzzyQueryDoctorDTO 请求参数
     * @return 响应
     */
    BaseResponse<List<com.garretro.api.pojo.vo.basedata.doctor.ListDoctorVO>> fuzzyQueryDoctorList(FuzzyQueryDoctorDTO fuzzyQueryDoctorDTO);

    /**
     * 查询名医
     *
     * @return 响应
     */
    BaseResponse<PageResult<com.garretro.api.pojo.vo.basedata.doctor.ListDoctorVO>> listFamousDoctorInfo(ListFamousDoctorDTO listDoctorDTO);

    /**
     * 查询可手术医生信息列表
     *
     * @param doctorNetworkClinicDTO 请求参数
     * @return 响应
     */
    BaseResponse<PageResult<ListDoctorVO>> listSurgeryDoctor(DoctorNetworkClinicDTO doctorNetworkClinicDTO);

    /**
     * 查询可维护护士站的医生信息列表
     * 多个问诊类型之间是and关系名医、网络门诊、手术医生
     *
     * @param baseDTO 请求参数
     * @return 响应
     */
    BaseResponse<List<com.garretro.api.pojo.vo.basedata.doctor.ListDoctorVO>> listDoctorByConsultationType(BaseDTO baseDTO);

    /**
     * 查询指定医生详情
     *
     * @param queryDoctorDTO 请求参数
     * @return 响应
     */
    BaseResponse<DoctorDetailVO> queryDoctorDetails(QueryDoctorDTO queryDoctorDTO);

    /**
     * 查询医生用户基础信息
     *
     * @param doctorId 请求参数
     * @return 响应
     */
    BaseResponse<DoctorUserInfoVO> queryDoctorUserInfo(Integer doctorId);

    /**
     * 查询医生资料
     *
     * @param doctorId 请求参数
     * @return 响应
     */
    BaseResponse<DoctorDetailsInfoVO> queryDoctorDetailsInfo(Integer doctorId);

    /**
     * 查询医生全部信息（用户——医生——药师表）
     *
     * @param doctorId 请求参数
     * @return 响应
     */
    BaseResponse<DoctorEntityInfoVO> queryDoctorAllInfo(Integer doctorId);

    /**
     * 根据条件查询医生ID集合
     * <p>
     * 默认根据姓名、电话进行模糊查询
     * </p>
     *
     * @param doctorSearchDTO 查询实体（入参为空时，查询所有医生ID）
     * @return 医生ID列表
     */

    BaseResponse<List<Integer>> searchDoctorIds(DoctorSearchDTO doctorSearchDTO);

    /**
     * 查询所有省份区域信息
     *
     * @return 响应
     */
    BaseResponse<List<ListProvinceVO>> queryRegionInfo();

    /**
     * 根据省份标识 查询城市区域
     *
     * @param provinceId 请求参数
     * @return 响应
     */
    BaseResponse<List<ListCityVO>> queryCityInfoByProvince(String provinceId);

    /**
     * 获取地区
     *
     * @return 响应
     */
    BaseResponse<List<ListAreaVO>> queryAreaListInfo();

    /**
     * 获取地区
     *
     * @return 响应
     */
    BaseResponse<List<ListAreaVO>> queryDistrictInfo();

    /**
     * 根据县区code 查询区域
     *
     * @param areaInfoDTO 请求参数
     * @return 响应
     */
    BaseResponse<AreaInfoVO> queryAreaByDistrictCode(AreaInfoDTO areaInfoDTO);

    /**
     * 查询医生服务项目
     *
     * @param doctorId 请求参数
     * @return 响应
     */
    BaseResponse<List<DoctorServiceInfoVO>> queryDoctorServiceInfo(Integer doctorId);

    /**
     * 查询契约医生服务项目
     *
     * @return 响应
     */
    BaseResponse<List<PointDoctorServiceInfoVO>> queryDoctorServInfoByServCode(List<QueryPiontServiceDTO> queryPiontServiceDTO);


    /**
     * 更新医生余额信息
     *
     * @param updateBalanceDTO 请求信息
     */
    BaseResponse<String> updateDoctorBalanceInfo(UpdateBalanceDTO updateBalanceDTO);

    /**
     * 查询契约服务包
     *
     * @param parentId 参数
     * @param code 参数
     * @return 奖励服务包集合
     */
    BaseResponse<List<DoctorServicesRes>> queryDictionaryByParentCode(Long parentId, String code);

    /**
     * 契约服务包启用停用情况同步
     *
     * @param inDoServiceStatus 参数
     * @return 返回结果
     */
    BaseResponse<Boolean> doctorServiceSynchro(InDoServiceStatus inDoServiceStatus);


    /**
     * 查询医生所有服务项目
     *
     * @param params 查询条件
     * @return 服务包信息
     */
    BaseResponse<DoctorServiceInfoVO> queryAllServiceInfo(QueryPiontServiceDTO params);

    /**
     * 根据门店编码与名称查询对应的医生
     *
     * @param listDoctReq
     * @return
     */
    BaseResponse<com.tormeria.framework.page.PageResult<UserDoctorVo>> getListDoctorInfoByNameAndCode(ListDoctReq listDoctReq);

    /**
     * 根据门店编码与名称查询对应的医生
     *
     * @param listDoctReq
     * @return
     */
    BaseResponse<com.tormeria.framework.page.PageResult<UserDoctorVo>> getListDoctorByNameAndCode(ListDoctReq listDoctReq);


    /**
     * Same parameter and paged UserDoctorVo result as getListDoctorByNameAndCode, so callers can
     * switch between the two without changing their types.
     */
    BaseResponse<com.tormeria.framework.page.PageResult<UserDoctorVo>> getListDoctorByNameAndCodeHy(ListDoctReq listDoctReq);

    /**
     * Same parameter and result types as listSurgeryDoctor. The fully qualified PageResult and
     * ListDoctorVO names are the same classes this file already imports.
     */
    BaseResponse<com.tormeria.framework.page.PageResult<com.garretro.api.pojo.vo.basedata.doctor.ListDoctorVO>>  listSurgeryDoctorHy(DoctorNetworkClinicDTO doctorNetworkClinicDTO);

    /**
     * 根据门店编码与名称查询对应的医生
     *
     * @param listDoctReq
     * @return
     */
    BaseResponse<com.tormeria.framework.page.PageResult<UserDoctorVo>> getListDoctorByNameAndCodeNy(ListDoctReq listDoctReq);

    /**
     * 根据门店编码与名称查询对应的医生
     *
     * @param listDoctReq
     * @return
     */
    BaseResponse<com.tormeria.framework.page.PageResult<UserDoctorVo>> getListDoctorByNameAndCodeZryh(ListDoctReq listDoctReq);


    /**
     * 获取组织下的医生列表
     *
     * @param request
     * @return
     */
    BaseResponse<PageResult<BaseDoctorInfoVo>> getOrganDoctorList(DoctorInfoQuery request);

    /**
     * 获取科室下的医生列表
     *
     * @param organDoctorInfoQuery
     * @return
     */
    BaseResponse<List<BaseDoctorInfoVo>> getDoctorListByParams(DoctorInfoQuery organDoctorInfoQuery);

    /**
     * 获取科室下的有业务的医生列表
     *
     * @param businessDoctorListQuery
     * @return
     */
    BaseResponse<List<DoctorBasicInfoVo>> getBusinessDoctorList(BusinessDoctorListQuery businessDoctorListQuery);

    /**
     * 医生排序
     *
     * @param sortOrganDoctorVo
     * @return
     */
    BaseResponse sortOrganDoctor(SortOrganDoctorVo sortOrganDoctorVo);

    /**
     * 查询科室下的医生和排序
     *
     * @param organId 组织id
     * @param deptId  科室id
     */
    BaseResponse<List<DoctorBasicInfoVo>> getSortedOrganDoctor(Long organId, String deptId);

    /**
     * 获取首页信息
     * @param organId 组织id
     */
    BaseResponse<DoctorInfoHomeVo> getDoctorInfoHome(Long organId);

    /**
     * 检查是否已经开通健康管家功能
     *
     * @return
     */
    BaseResponse<DoctorInfoEntity> checkHealthDocService();

    /**
     * 获取该组织下 医生职称为 主治之上 的所有医生们
     * @param organId
     * @param deptId
     * @return
     */
    BaseResponse<List<BaseDoctorInfoRespVO>> getDoctorByOccupation(Long organId, String deptId);

    /**
     * 机构删除对应的医生
     *
     * @param doctorId
     * @return
     */
    BaseResponse doctorOffline(Long doctorId);


    /**
     * 机构添加对应的医生时 看该医生信息是否已经注册过
     *
     * @param doctorRequest
     * @return
     */
    BaseResponse<Integer> updateInfoMsg(SaveDoctorInfoDTO doctorRequest);

    /**
     * 如果已注册则更新医生信息再增加
     * 如果没注册过则更新医生信息再增加
     *
     * @param doctorId 医生id
     * @param organId  机构id
     * @return
     */
    BaseResponse<Boolean> doctorAddInfoCheck(Long doctorId, Long organId);

    /**
     * 上岗医生
     *
     * @param doctorId
     * @return
     */
    BaseResponse doctorOnline(Long doctorId);

    /**
     * 中人---添加时看该医生信息是否已经注册过
     *
     * @param mobile
     * @param organId
     * @return
     */
    BaseResponse<Boolean> ZrDoctorAddInfoCheck(Long mobile, Long organId);

    /**
     * 中人获取医生信息
     *
     * @param mobile
     * @param organId
     * @return
     */
    BaseResponse<BaseDoctorInfoRespVO> getDoctorInfoByCode(String mobile, Long organId);

    /**
     * Returns only the phone number, wrapped in a BaseResponse. The doctor id is a Long here,
     * whereas the post and credit card methods below take ids as strings.
     */
    BaseResponse<String> getDoctorPhone(Long doctorId);

    /**
     * Returns a bare list rather than a BaseResponse, so there is no response code for callers to
     * check. Doctor ids are passed as strings, and the result type is the basedata
     * DoctorPostRepVO.
     */
    List<com.elrivia.basedata.api.vo.DoctorPostRepVO> getDoctorPostAndCreditCardByDoctorIds(List<String> doctorIdList);

    /**
     * Writes both the post code and the credit card code for one doctor in a single call, keyed by
     * a string id. The raw BaseResponse carries no typed payload.
     */
    BaseResponse updateDoctorPostAndCreditCardById(String doctorId, String postCode, String creditCardCode);

    /**
     * Takes the same query type and returns the same paged result type as getExpertsDoctorList, so
     * the two differ only in which doctors they select.
     */
    BaseResponse<PageResult<RetBusinessDoctorListVo>> getMedicalDoctorList(GetBusinessDoctorListVo getBusinessDoctorListVo);

    /**
     * Shares its parameter and paged result types with getMedicalDoctorList.
     */
    BaseResponse<PageResult<RetBusinessDoctorListVo>> getExpertsDoctorList(GetBusinessDoctorListVo getBusinessDoctorListVo);

    /**
     * Returns a plain list with no paging and no BaseResponse wrapper. The organ and dept ids are
     * Longs here, while getSortedOrganDoctor and getDoctorByOccupation take deptId as a String.
     */
    List<DoctorInfoVO> getByHospitalDeptId(Long organId, Long deptId, String doctorName);

    /**
     * Same parameter and return types as getDoctorPostAndCreditCardByDoctorIds. The result is also
     * a bare list with no BaseResponse.
     */
    List<com.elrivia.basedata.api.vo.DoctorPostRepVO> getDoctorPostAndCreditCardByDoctorIdsIM(List<String> doctorIdList);
}
