package com.garretro.doctor.service;

import com.elrivia.basedata.api.vo.HospitalModel;
import com.elrivia.basedata.api.vo.OrganDistanceLocationReqVO;
import com.elrivia.basedata.api.vo.OrganInfoReqVO;
import com.elrivia.basedata.api.vo.OrganManageDetailVo;
import com.elrivia.basedata.api.vo.OrganSupervisionVo;
import com.garretro.api.pojo.base.entity.OrganWorkingServiceEntity;
import com.garretro.api.pojo.base.vo.basedata.GuideBaseResponse;
import com.garretro.api.pojo.base.vo.doctor.StandardDeptResVO;
import com.garretro.api.pojo.dto.BaseDTO;
import com.garretro.api.pojo.dto.OrganInfoListDTO;
import com.garretro.api.pojo.dto.OrganInfoReq;
import com.garretro.api.pojo.dto.OrganizationReq;
import com.garretro.api.pojo.dto.organization.ListOrganByAppCodeDTO;
import com.garretro.api.pojo.dto.organization.ListOrganDTO;
import com.garretro.api.pojo.dto.organization.ManagerDeptDTO;
import com.garretro.api.pojo.dto.organization.OrganizationStatusDTO;
import com.garretro.api.pojo.dto.organization.QueryOrganNameDTO;
import com.garretro.api.pojo.dto.organization.SaveOrganInCloudDTO;
import com.garretro.api.pojo.dto.organization.UpdateOrganDTO;
import com.garretro.api.pojo.vo.BeanRespVO;
import com.garretro.api.pojo.vo.GuideDeptListVo;
import com.garretro.api.pojo.vo.GuideHospitaDetailVo;
import com.garretro.api.pojo.vo.GuideHospitalnfo;
import com.garretro.api.pojo.vo.OrganBasicInfoReqVO;
import com.garretro.api.pojo.vo.OrganBasicInfoRespVO;
import com.garretro.api.pojo.vo.OrganDetailAllRespVO;
import com.garretro.api.pojo.vo.OrganDistanceListRespVO;
import com.garretro.api.pojo.vo.OrganHomePageReqVO;
import com.garretro.api.pojo.vo.OrganInfoRespVO;
import com.garretro.api.pojo.vo.SevrCodeGetDeptReqVO;
import com.garretro.api.pojo.vo.basedata.organization.DoctorNumberVO;
import com.garretro.api.pojo.vo.basedata.organization.ListOrganVO;
import com.garretro.api.pojo.vo.basedata.organization.ListStdDeptVO;
import com.garretro.api.pojo.vo.basedata.organization.OrganCodeInfoVO;
import com.garretro.api.pojo.vo.basedata.organization.OrganNodeInfoVO;
import com.garretro.api.pojo.vo.basedata.organization.QueryOrganDetailVO;
import com.garretro.api.pojo.vo.basedata.organization.QueryOrganNameVO;
import com.garretro.api.pojo.vo.basedata.organization.StdSecondDeptVO;
import com.garretro.doctor.pojo.entity.OrganizationEntity;
import com.garretro.doctor.pojo.vo.OpenHomeVO;
import com.garretro.doctor.pojo.vo.OrganRelVO;
import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc   : 医院机构表
 */
public interface IOrganizationService {
    /**
    * 根据多条件获取机构信息
    * @param listOrganDTO - 分页查询
    * @return PageResult<ListOrganVO>
    */
    BaseResponse<PageResult<ListOrganVO>> listOrganInfo(ListOrganDTO listOrganDTO);

    /**
     * 查询所有机构信息
     */
    BaseResponse<List<ListOrganVO>> managerQueryAllOrganList(BaseDTO baseDTO);

    /**
    * 查询所有机构 （含集团医院）信息
    * @param listOrganDTO -
    * @return List<ListOrganVO>
    */
    BaseResponse<List<ListOrganVO>> listAllOrganInfo(ListOrganDTO listOrganDTO);

    /**
    * 根据地区、分页获取机构信息
    * @param listOrganDTO - 分页查询
    * @return PageResult<ListOrganVO>
    */
    BaseResponse<PageResult<ListOrganVO>> listAreaOrganInfo(ListOrganDTO listOrganDTO);

    /**
    * 查询标准科室
    * @return List<ListStdDeptVO>
    */
    BaseResponse<List<ListStdDeptVO>> listStdDeptInfo();

    /**
    * 查询机构详细信息
    * @param organId - 机构id
    * @return QueryOrganDetailVO
    */
    BaseResponse<QueryOrganDetailVO> queryOrganDetailsInfo(Integer organId);

    /**
    * 查询医生及特色专家数量
    * @param organId -
    * @return DoctorNumberVO
    */
    BaseResponse<DoctorNumberVO> queryOrganDoctorAndFamousDoctorNum(Integer organId);

    /**
    * 查询所有医院
    *
    * @return List < ListOrganVO >
    */
    BaseResponse<List<ListOrganVO>> listAllhospital();

    /**
     * 科室新增
     * @param managerDeptDTO - 信息
     * @return String
     */
    BaseResponse<String> saveStdDeptInfo(ManagerDeptDTO managerDeptDTO);

    /**
    * 科室修改
    * @param managerDeptDTO - 信息
    * @return String
    */
    BaseResponse<String> updtaeStdDeptInfo(ManagerDeptDTO managerDeptDTO);

    /**
    * 科室删除
    * @param managerDeptDTO - 信息
    * @return String
    */
    BaseResponse<String> deleteStdDeptInfo(ManagerDeptDTO managerDeptDTO);


    /**
    * 根据机构id查询机构代码
    * @param organId
    * @return String
    */
    BaseResponse<String> queryAppCodeByHospitalId(Integer organId);

    /**
     * 根据机构id查询机构代码
     * 这个接口过二级节点的
     * @return String
     */
    BaseResponse<String> queryNodeOrganCode(Integer organId);

    /**
    * 根据医生id查询机构代码
    * @param doctorId -医生id
    * @return OrganCodeInfoVO
    */
    BaseResponse<OrganCodeInfoVO> queryCodeByDoctorId(Integer doctorId);

    /**
    * 查询平台节点
    * @return List<OrganNodeInfoVO>
    */
    BaseResponse<List<OrganNodeInfoVO>> queryNodeInfo();

    /**
    * 过滤机构下的医生
    * @param organIds - 机构id
    * @return List<Integer>
    */
    BaseResponse<List<Integer>> queryDoctorIdsInOrgan(List<Integer> organIds);

    /**
    * 保存机构信息
    * @param organizationReq - 机构信息
    * @return String
    */
    BaseResponse<String> saveOrganInCloud(SaveOrganInCloudDTO organizationReq);

    /**
    * 根据id修改机构信息
    * @param organizationReq - 机构信息
    * @return
    */
    BaseResponse<String> updateOrganInCloud(UpdateOrganDTO organizationReq);

    /**
     * 对外-根据hospitalId禁用
     * 同步接口-根据hospitalId禁用
     * @param organizationStatusDTO
     */
    void deleteOrgan(OrganizationStatusDTO organizationStatusDTO);
    /**
     * 根据hospitalId禁用或启用
     * @param organizationStatusDTO
     */
    void updateOrganStatus(OrganizationStatusDTO organizationStatusDTO);

    /**
     * Keyed by organ code rather than id. It returns nothing, so a caller gets no outcome back
     * except through an exception.
     */
    void delOrganByOrganCode(String organCode);

    /**
     * 查询多点执业机构
     * @return
     */
    BaseResponse<ArrayList<OrganRelVO>> selRelOrgan();

    /**
     * 根据appCode查询机构
     * 查询到咨询业务信息
     *
     * @param listOrganByAppcodeDto
     * @return
     */
    BaseResponse<List<ListOrganVO>> listByAppCode(ListOrganByAppCodeDTO listOrganByAppcodeDto);

    /**
     * 只查询特定平台的机构信息，不是所有
     */
    BaseResponse<List<ListOrganVO>> managerQueryAllOrganListHy(BaseDTO baseDTO);

    /**
     * 根据id查询机构名称和appcode
     */
    BaseResponse<QueryOrganNameVO> queryOrganName(QueryOrganNameDTO queryOrganNameDTO);

    /**
     * 指定appCode获取分页医院信息
     * @param organInfo
     * @return
     */
    BaseResponse<PageResult<OrganInfoRespVO>> getOrganInfoListByAppCode(OrganInfoReq organInfo);

    /**
     * 获取机构信息列表
     * @param organInfo
     * @return
     */
    BaseResponse<BeanRespVO> getOrganInfoList(OrganInfoListDTO organInfo);

    /**
     * 获取机构管理详情
     * @param organId - 机构id
     * @return OrganManageDetailVo
     */
    BaseResponse<OrganManageDetailVo> getOrganManageDetail(Integer organId);

    /**
    * 更新机构
    * @param inOrganInfo - 信息
    * @return String
    */
    BaseResponse<String> updateOrganInfoById(OrganizationReq inOrganInfo);

    /**
    * 修改机构状态
    * @param organId -
    * @param status
    * @return String
    */
    BaseResponse<String> updateOrganStatusById(int organId, int status);

    /**
    * 根据id查询机构所有信息，含入驻，科室，服务项信息
    * @param organId -
    * @return OrganDetailAllRespVO
    */
    BaseResponse<OrganDetailAllRespVO> getOrganDetailAllById(int organId);

    /**
    * <APP端用>获取指定appCode的机构列表，同时计算传过来的位置到机构的距离
    * @param organDistanceLocationReq - 位置
    * @return List<OrganDistanceListRespVO>
    */
    BaseResponse<List<OrganDistanceListRespVO>> getOrganDistanceByAppCode(OrganDistanceLocationReqVO organDistanceLocationReq);

    /**
    * 根据机构id查询机构服务项
    * @param organId
    * @return List<OrganWorkingServiceEntity>
    */
    BaseResponse<List<OrganWorkingServiceEntity>> getOrganServiceByOrganId(String organId);

    /**
    * 根据服务项获取机构标准科室列表
    * @param sevrCodeReq
    * @return List<StandardDeptResVO>
    */
    BaseResponse<List<StandardDeptResVO>> getDeptAllByServCode(SevrCodeGetDeptReqVO sevrCodeReq);

    /**
     * 根据机构id appCode 查询机构标准科室列表
     * @param organId
     * @param standName
     * @return
     */
    BaseResponse<List<StandardDeptResVO>> getOrganDeptInStdDept(int organId, String standName);

    /**
     * 根据机构id,应用编码，服务项编码(多个",隔开)查询机构相应的标准科室
     */
    BaseResponse<List<ListStdDeptVO>> getStdDeptListByHospitalIdAndAppCodeAndServiceCodes(String hospitalId, String appCode, String itemCodes);

    /**
    * 根据条件模糊查询机构基本信息 （用于询医App）
    * @param organInfo - 信息
    * @return List<OrganBasicInfoRespVO>
    */
    BaseResponse<List<OrganBasicInfoRespVO>> queryOrganBasicInfo(OrganBasicInfoReqVO organInfo);

    /**
    * 根据服务编码获取医院信息
    * @param partnerId -
    * @return GuideBaseResponse<List<GuideHospitalnfo>>
    */
    GuideBaseResponse<List<GuideHospitalnfo>> getAllHospInfoByServiceCode(String partnerId);

    /**
     * Returns GuideBaseResponse like getAllHospInfoByServiceCode and getDeptList, not
     * BaseResponse. Both ids here are Strings.
     */
    GuideBaseResponse<List<GuideHospitaDetailVo>> getHospDetail(String organId, String partnerId);

    /**
    * @param organId - 医院id
    * @param branchId -
    * @return GuideBaseResponse<List<GuideDeptListVo>>
    */
    GuideBaseResponse<List<GuideDeptListVo>> getDeptList(String organId, String branchId);

    /**
     * 根据条件分页查询机构基本信息
     * @param organInfo
     * @return
     */
    BaseResponse<PageResult<OrganBasicInfoRespVO>> queryOrganBasicInfoPage(OrganBasicInfoReqVO organInfo);

    /**
     * 跟据id查询
     * @param organInfo
     * @return
     */
    BaseResponse<OrganBasicInfoRespVO> queryOrganInfoByIdOrOrganCode(BaseDTO organInfo);

    /**
    * 根据id开放首页
    * @param organHomePageReqVo - id和是否回显
    * @return String
    */
    BaseResponse<String> organOpenHomePageById(OrganHomePageReqVO organHomePageReqVo);

    /**
     * 机构监督员信息维护，
     * @param supervisionVo
     * @return
     */
    BaseResponse supervisionPlatformDocking(OrganSupervisionVo supervisionVo);

    /**
     * Raw BaseResponse with no payload type. Takes a Long organId, while most organ lookups in
     * this interface use Integer or int.
     */
    BaseResponse getOrganSuperVisionById(Long organId);

    /**
     * Returns com.garretro.doctor.pojo.entity.OrganizationEntity unwrapped.
     * IOrganInfoService.getOrganInfoById returns a different OrganizationEntity type from the api
     * package.
     */
    OrganizationEntity getOrganByOrganName(String organName);

    /**
     * Returns entities directly in a plain List, with no BaseResponse around them.
     */
    List<OrganizationEntity> getOrganIntroductionByAppCode(String appCode);

    /**
     * Unwrapped list of first-level standard departments. Its counterpart listStdDeptInfo returns
     * the same element type inside a BaseResponse.
     */
    List<ListStdDeptVO> getListFirstStdDeptInfo();

    /**
     * relDeptId is an Integer, so a null reference compiles here.
     */
    List<StdSecondDeptVO> getListSecondStdDeptInfoByRelDeptId(Integer relDeptId);

    /**
     * Same StdSecondDeptVO result as getListSecondStdDeptInfoByRelDeptId, but filtered by a search
     * string instead of a department id.
     */
    List<StdSecondDeptVO> getListSecondStdDeptInfo(String search);

    BaseResponse<String> syncHomePage(HospitalModel hospitalModel);

    /**
     * Takes an OpenHomeVO, whereas organOpenHomePageById above takes an OrganHomePageReqVO. The
     * two are not interchangeable at call sites.
     */
    BaseResponse<String> openHomePageById(OpenHomeVO hosp);

    /**
     * The request and the result elements share the type OrganInfoReqVO.
     */
    BaseResponse<List<OrganInfoReqVO>> getOpenOrgan(OrganInfoReqVO organInfo);

    /**
     * Takes the same ListOrganDTO as listOrganInfo. It returns an unpaged list of OrganInfoReqVO
     * instead of a PageResult of ListOrganVO.
     */
    BaseResponse<List<OrganInfoReqVO>> selectOrganList(ListOrganDTO listOrganDTO);
}
