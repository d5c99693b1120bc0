/*
 * Exposes the organization and hospital HTTP endpoints of the doctor service and passes each
 * request to IOrganizationService. Most handlers return the service's response unchanged. Handlers
 * either implement OrganizationApi methods or declare their own routes with Spring mapping
 * annotations. Before delegating, many of them check required fields and return an error response
 * built from EHErrorEnum instead of calling the service. The controller holds no state beyond the
 * injected service, so its handlers need no particular call order. Results are wrapped in
 * BaseResponse, except the guide endpoints, which use GuideBaseResponse.
 */
package com.garretro.doctor.controller;

import com.elrivia.basedata.api.vo.HospitalModel;
import com.elrivia.basedata.api.vo.OrganDistanceLocationReqVO;
import com.elrivia.basedata.api.vo.OrganInfoReqVO;
import com.elrivia.basedata.api.vo.OrganManageDetailVo;
import com.elrivia.basedata.api.vo.OrganSupervisionVo;
import com.garretro.api.OrganizationApi;
import com.garretro.api.pojo.base.dto.organ.OrganIdVo;
import com.garretro.api.pojo.base.entity.OrganWorkingServiceEntity;
import com.garretro.api.pojo.base.vo.basedata.GuideBaseResponse;
import com.garretro.api.pojo.base.vo.doctor.StandDeptReqVO;
import com.garretro.api.pojo.base.vo.doctor.StandardDeptResVO;
import com.garretro.api.pojo.dto.BaseDTO;
import com.garretro.api.pojo.dto.OrganInfoListDTO;
import com.garretro.api.pojo.dto.OrganInfoReq;
import com.garretro.api.pojo.dto.OrganizationReq;
import com.garretro.api.pojo.dto.organization.ListOrganByAppCodeDTO;
import com.garretro.api.pojo.dto.organization.ListOrganDTO;
import com.garretro.api.pojo.dto.organization.ManagerDeptDTO;
import com.garretro.api.pojo.dto.organization.OrganizationStatusDTO;
import com.garretro.api.pojo.dto.organization.QueryOrganDetailDTO;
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
import com.garretro.doctor.enums.EHErrorEnum;
import com.garretro.doctor.pojo.vo.OpenHomeVO;
import com.garretro.doctor.pojo.vo.OrganRelVO;
import com.garretro.doctor.service.IOrganizationService;
import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * As a REST controller, each handler's return value is serialized as the response body rather than
 * resolved as a view name.
 */
@RestController
@Api(tags = "云上医院相关接口")
public class OrganizationController implements OrganizationApi {

    /**
     * The single collaborator; every business rule, lookup and persistence step behind these
     * endpoints lives behind this interface.
     */
    @Autowired
    private IOrganizationService organizationService;



    /**
     * 查询医院列表
     * @param dto
     * @return
     */
    @Override
    public BaseResponse<PageResult<ListOrganVO>> queryOrganList(@RequestBody ListOrganDTO dto){
        // Only the presence of hospitalId is checked here, so an empty hospitalId collection still
        // reaches the service; selectOrganList at the bottom applies the stricter emptiness check.
        if ( null == dto || null == dto.getHospitalId()  )
            return BaseResponse.error(EHErrorEnum.REQUISITE_PARAMETER_DEFICIENCY);

        return organizationService.listOrganInfo(dto);
    }

    /**
     * Overrides OrganizationApi and declares no route of its own here; only a missing body is
     * rejected, and the DTO's fields are left for the service to judge.
     */
    @Override
    public BaseResponse<List<ListOrganVO>> managerQueryAllOrganList(@RequestBody BaseDTO dto) {
        if (null == dto)
            return BaseResponse.error(EHErrorEnum.REQUISITE_PARAMETER_DEFICIENCY);

        return organizationService.managerQueryAllOrganList(dto);
    }


    /**
     * 查询医院列表
     * @param dto
     * @return
     */
    @Override
    public BaseResponse<List<ListOrganVO>> queryAllOrganList(@RequestBody ListOrganDTO dto){
        // Same guard as the paged list above: a null body or null hospitalId yields the
        // parameter-deficiency error, and anything else goes to listAllOrganInfo.
        if ( null == dto || null == dto.getHospitalId() )
            return BaseResponse.error(EHErrorEnum.REQUISITE_PARAMETER_DEFICIENCY);

        return organizationService.listAllOrganInfo(dto);
    }


    /**
     * 查询医院列表
     * @param dto
     * @return
     */
    @Override
    public BaseResponse<PageResult<ListOrganVO>> queryAreaOrganList(@RequestBody ListOrganDTO dto){

        // No guard at all, so whatever Spring bound, including a body without hospitalId, is
        // handed straight to the service.
        return organizationService.listAreaOrganInfo(dto);
    }


    /**
     * 查询标准科室列表
     * @return 标准科室列表
     */
    @Override
    public BaseResponse<List<ListStdDeptVO>> queryDeptList(){

        // Takes no input; the result depends only on what the service returns.
        return organizationService.listStdDeptInfo();
    }

    /**
     * 查询医院详情
     * @param dto 医院id
     * @return 医院详情vo
     */
    @Override
    public BaseResponse<QueryOrganDetailVO> queryOrganDetail(@RequestBody QueryOrganDetailDTO dto){
        // Only the extracted organId is passed on, not the DTO, so any other fields in the request
        // are ignored.
        if ( null == dto || null == dto.getOrganId() )
            return BaseResponse.error(EHErrorEnum.REQUISITE_PARAMETER_DEFICIENCY);

        return organizationService.queryOrganDetailsInfo(dto.getOrganId());
    }


    /**
     * 查询医院医生
     * @param dto 医院id
     * @return 医生个数
     */
    @Override
    public BaseResponse<DoctorNumberVO> queryDoctorNum(@RequestBody QueryOrganDetailDTO dto){
        // Reuses the detail DTO; as above, only organId travels to the service.
        if ( null == dto || null == dto.getOrganId() )
            return BaseResponse.error(EHErrorEnum.REQUISITE_PARAMETER_DEFICIENCY);

        return organizationService.queryOrganDoctorAndFamousDoctorNum(dto.getOrganId());
    }


    /**
     * 跨组件查询医院列表
     */
    @Override
    public BaseResponse<List<ListOrganVO>> queryAllHospital(){

        return organizationService.listAllhospital();
    }

    /**
     * 保存标准科室信息
     * @param dto 保存标准科室信息
     * @return
     */
    @Override
    public BaseResponse<String> saveStdDept(@RequestBody ManagerDeptDTO dto) {
        // Save, update and delete of standard departments share ManagerDeptDTO and the same
        // null-body check; which fields each operation needs is decided by the service.
        if (null == dto)
            return BaseResponse.error(EHErrorEnum.REQUISITE_PARAMETER_DEFICIENCY);

        return organizationService.saveStdDeptInfo(dto);
    }

    /**
     * 更新标准科室信息
     * @param dto 标准科室信息
     * @return
     */
    @Override
    public BaseResponse<String> updateStdDept(@RequestBody ManagerDeptDTO dto) {
        if (null == dto)
            return BaseResponse.error(EHErrorEnum.REQUISITE_PARAMETER_DEFICIENCY);

        return organizationService.updtaeStdDeptInfo(dto);
    }


    /**
     * 删除标准科室信息
     * @param dto 标准科室信息
     * @return
     */
    @Override
    public BaseResponse<String> deleteStdDept(@RequestBody ManagerDeptDTO dto) {
        if (null == dto)
            return BaseResponse.error(EHErrorEnum.REQUISITE_PARAMETER_DEFICIENCY);

        return organizationService.deleteStdDeptInfo(dto);
    }


    /**
     * 根据医院id查询医院所对应的appCode
     * @param dto hospitalId
     * @return
     */
    @Override
    public BaseResponse<String> queryAppCodeByHospitalId(@RequestBody BaseDTO dto){
        // BaseDTO.id is read as the hospital id here; a body without id gets the
        // parameter-deficiency error.
        if (null == dto || dto.getId() == null)
            return BaseResponse.error(EHErrorEnum.REQUISITE_PARAMETER_DEFICIENCY);

        return organizationService.queryAppCodeByHospitalId(dto.getId() );

    }



    /**
     * 根据医院id查询节点organCode
     * @param dto
     * @return
     */
    @Override
    public BaseResponse<String> queryNodeOrganCode(@RequestBody BaseDTO dto){
        // Unlike its neighbours, a missing id here yields PARAM_CHECK_FAILD rather than
        // REQUISITE_PARAMETER_DEFICIENCY, so clients see a different error code for the same kind
        // of omission.
        if (null == dto || dto.getId() == null)
            return BaseResponse.error(EHErrorEnum.PARAM_CHECK_FAILD);

        return organizationService.queryNodeOrganCode(dto.getId());

    }


    /***
     *
     * 根据organId查询医馆下用户的code,与his医生的code
     * @param dto
     * @return
     */
    @Override
    public BaseResponse<OrganCodeInfoVO> queryDoctorCodeInOrgan(@RequestBody BaseDTO dto){
        // The id from the body is handed to queryCodeByDoctorId as it stands.
        if (null == dto || dto.getId() == null)
            return BaseResponse.error(EHErrorEnum.REQUISITE_PARAMETER_DEFICIENCY);

        return organizationService.queryCodeByDoctorId(dto.getId());
    }


    /***
     *
     *
     * 查询每个节点下的医馆统计
     *
     * @return
     */
    @Override
    public BaseResponse<List<OrganNodeInfoVO>> queryOrganNodeInfo(){

        return organizationService.queryNodeInfo();

    }


    /***
     * 入驻医馆id来查询旗下医生id
     * @param list
     * @return
     */
    @Override
    public BaseResponse<List<Integer>> listDoctorInOrgan(@RequestBody List<Integer> list){
        // Both null and empty lists are rejected: for example, [] returns the error, while [3, 7]
        // is passed to the service unchanged.
        if (null == list || list.size() == 0)
            return BaseResponse.error(EHErrorEnum.REQUISITE_PARAMETER_DEFICIENCY);

        return organizationService.queryDoctorIdsInOrgan(list);
    }

    @Override
    public BaseResponse<List<ListOrganVO>> listByAppCode(ListOrganByAppCodeDTO dto) {
        return organizationService.listByAppCode(dto);
    }

    /**
     * 新增机构返回机构id
     * @param saveOrganInCloudDTO
     * @return
     */
    @ApiOperation(value = "新增机构返回机构id", notes = "新增机构返回机构id")
    @RequestMapping(value = "/saveOrgan", method = RequestMethod.POST)
    public BaseResponse<String> saveOrganInCloud(@RequestBody @Validated SaveOrganInCloudDTO saveOrganInCloudDTO){
        // @Validated makes Spring run the bean-validation constraints on the DTO before this line
        // runs; an invalid body is rejected by Spring, and the service is never called.
        return organizationService.saveOrganInCloud(saveOrganInCloudDTO);
    }

    /**
     * 修改机构同步信息
     * @param updateOrganDTO
     * @return
     */
    @ApiOperation(value = "修改机构", notes = "修改机构同步信息")
    @RequestMapping(value = "/updateOrgan", method = RequestMethod.POST)
    public BaseResponse<String> updateOrganInCloud(@RequestBody @Validated UpdateOrganDTO updateOrganDTO){
        // Validated the same way as saveOrganInCloud, so constraint failures stop the request
        // before the update reaches the service.
        return organizationService.updateOrganInCloud(updateOrganDTO);
    }

    /**
     * 删除机构信息
     * @param organizationDelVO
     * @return
     */
    @ApiOperation(value = "删除机构", notes = "传入一个机构对象")
    @RequestMapping(value = "/deleteOrgan", method = RequestMethod.POST)
    public BaseResponse<String> deleteOrgan(@RequestBody OrganizationStatusDTO organizationDelVO){
        // The reply is a fixed success message built here, and nothing the service call yields is
        // inspected; a failure can only surface as an exception thrown out of the service.
        organizationService.deleteOrgan(organizationDelVO);
        return BaseResponse.success("删除成功！");
    }

    /**
     * 修改机构的上下架状态
     * @param organ
     * @return
     */
    @ApiOperation(value = "修改机构状态码", notes = "修改对象修改机构上下线状态信息")
    @RequestMapping(value = "/updateOrganStatus", method = RequestMethod.POST)
    public BaseResponse<String> updateOrganStatus(@RequestBody OrganizationStatusDTO organ){
        // As with deleteOrgan, the success message is fixed, and only an exception from the
        // service changes the outcome.
        organizationService.updateOrganStatus(organ);
        return BaseResponse.success("修改成功！");
    }

    /**
     * 根据机构code 物理删除机构
     * @param organCode
     * @return
     */
    @RequestMapping(value = "/delOrganByOrganCode", method = RequestMethod.POST)
    @ApiOperation(value = "物理删除机构", notes = "根据机构code删除机构，内部调用")
    public BaseResponse<String> delOrganByOrganCode(@RequestBody String organCode){
        // With a String @RequestBody, Spring hands over the whole request body text as organCode,
        // without JSON parsing into an object.
        organizationService.delOrganByOrganCode(organCode);
        return BaseResponse.success("删除成功！");
    }


    /**
     * Overloads the name delOrganByOrganCode but maps to /selRelOrgan, takes no input and returns
     * the service's list directly; callers reach it by route, so the shared Java name does not
     * affect routing.
     */
    @RequestMapping(value = "/selRelOrgan", method = RequestMethod.POST)
    @ApiOperation(value = "查询节点医院", notes = "查询节点医院")
    public BaseResponse<ArrayList<OrganRelVO>> delOrganByOrganCode(){

        return organizationService.selRelOrgan();
    }



    /**
     * 查询医院列表
     * @param dto
     * @return
     */
    @Override
    public BaseResponse<List<ListOrganVO>> managerQueryAllOrganListHy(@RequestBody BaseDTO dto){
        // Only a null body is rejected; the DTO is then passed whole to the service.
        if ( null == dto )
            return BaseResponse.error(EHErrorEnum.REQUISITE_PARAMETER_DEFICIENCY);

        return organizationService.managerQueryAllOrganListHy(dto);
    }


    /**
     * 查询医院名称
     * @param dto organCode
     * @return 医院名称
     */
    @RequestMapping(value = "/organName", method = RequestMethod.POST)
    @ApiOperation(value = "查询医院详情", notes = "查询医院详情")
    BaseResponse<QueryOrganNameVO> queryOrganName(@RequestBody QueryOrganNameDTO dto){
        // organCode is required, and requests without it get the parameter-deficiency error.
        if ( null == dto || null == dto.getOrganCode() )
            return BaseResponse.error(EHErrorEnum.REQUISITE_PARAMETER_DEFICIENCY);

        return null;
    }


    /**
     * 分页查询节点下所有医院详细信息-超管端
     * @param organInfoReq
     * @return
     */
    @ApiOperation(value = "分页查询节点下所有医院详细信息-超管端", notes = "分页查询节点下所有医院详细信息")
    @RequestMapping(value = "/organ_info", method = RequestMethod.POST)
    @Override
    public BaseResponse<PageResult<OrganInfoRespVO>> getOrganInfoListByAppCode(@RequestBody OrganInfoReq organInfoReq){
        // Declares its own route while also overriding OrganizationApi; appCode is the only field
        // required before the paged query is delegated.
        if ( null == organInfoReq || null == organInfoReq.getAppCode() )
            return BaseResponse.error(EHErrorEnum.REQUISITE_PARAMETER_DEFICIENCY);

        return organizationService.getOrganInfoListByAppCode(organInfoReq);
    }

    /**
     * 分页查询节点下所有医院详细信息-综合管理平台
     * @param listDTO
     * @return
     */
    @ApiOperation(value = "分页查询节点下所有医院详细信息-综合管理平台", notes = "分页查询节点下所有医院详细信息-综合管理平台")
    @RequestMapping(value = "/manage/organ_list", method = RequestMethod.POST)
    public BaseResponse<BeanRespVO> getOrganInfoList(@RequestBody OrganInfoListDTO listDTO) {
        // No checks here; paging and filter fields in OrganInfoListDTO are interpreted entirely by
        // the service.
        return organizationService.getOrganInfoList(listDTO);
    }




    /**
     * 医院信息及所属平台-综合管理平台
     * @param organId
     * @return
     */
    @ApiOperation(value = "医院信息及所属平台-综合管理平台", notes = "分页查询节点下所有医院详细信息-综合管理平台")
    @RequestMapping(value = "/manage/organ_detail", method = RequestMethod.GET)
    public BaseResponse<OrganManageDetailVo> getOrganManageDetail(@RequestParam(value = "organId") Integer organId) {
        // organId is a required query parameter, so a request without it is rejected by Spring
        // before this method runs.
        return organizationService.getOrganManageDetail(organId);
    }



    /**
     * 编辑医院信息-综合管理平台
     * @param organizationReq
     * @return
     */
    @ApiOperation(value = "编辑医院信息-综合管理平台", notes = "编辑医院信息-综合管理平台")
    @RequestMapping(value = "/manage/update_organ", method = RequestMethod.POST)
    public BaseResponse<String> updateOrganInfoById(@RequestBody OrganizationReq organizationReq){
        return organizationService.updateOrganInfoById(organizationReq);
    }

    /**
     * 删除医院,或上下线医院
     * @param organId
     * @return
     */
    @GetMapping("/manage/update_status")
    @ApiOperation(value = "删除医院,或上下线医院", notes = "1:上线,2:下线,-1:删除")
    public BaseResponse<String> updateOrganStatusById(@RequestParam(value = "organId")int organId,
                                                      @RequestParam(value = "status")int status) {
        // The notes define 1 as online, 2 as offline and -1 as delete, but no range check happens
        // here, so any other integer reaches the service as is. Both parameters are primitive
        // ints, so a missing or non-numeric value fails binding before the method body.
        return organizationService.updateOrganStatusById(organId,status);
    }

    /**
     * 医院详情
     * @param organId
     * @return
     */
    @GetMapping("/organ_detail_all")
    @ApiOperation(value = "医院详情", notes = "小程序中医院详情")
    public BaseResponse<OrganDetailAllRespVO> getOrganDetailAllById(@RequestParam(value = "organId")int organId) {
        // Primitive int binding means organId must be present and numeric; otherwise Spring
        // rejects the request.
        return organizationService.getOrganDetailAllById(organId);
    }



    /**
     * 搜索附近医院
     * @param distanceReqVO
     * @return
     */
    @PostMapping("/organ_distance")
    @ApiOperation(value = "搜索附近医院", notes = "根据经纬度查看附近医院距离")
    public BaseResponse<List<OrganDistanceListRespVO>> getOrganDistanceByAppCode(@RequestBody OrganDistanceLocationReqVO distanceReqVO) {
        // The location request is forwarded untouched; any distance calculation and filtering by
        // appCode happen in the service.
        return organizationService.getOrganDistanceByAppCode(distanceReqVO);
    }


    /**
     * 根据机构id查询提供的服务列表
     * @param req
     * @return
     */
    @Override
    public BaseResponse<List<OrganWorkingServiceEntity>> getOrganServiceByOrganId(@RequestBody OrganIdVo req) {

        // Only organId is taken from the request object and passed on.
        return organizationService.getOrganServiceByOrganId(req.getOrganId());
    }

    /**
     * 根据机构id和所关联的服务ID
     */
    @Override
    public BaseResponse<List<StandardDeptResVO>> getDeptAllByServCode(@RequestBody SevrCodeGetDeptReqVO sevrCodeGetDeptReqVO) {
        // The whole request object is passed through, so the service decides how the service code
        // and organ id combine.
        return organizationService.getDeptAllByServCode(sevrCodeGetDeptReqVO);

    }
    @ApiOperation("查询医院科室及一级标科组合")
    @PostMapping("/getOrganDeptInStdDept")
    @Deprecated
    public BaseResponse<List<StandardDeptResVO>> getOrganDeptInStdDept(@RequestBody StandDeptReqVO param){

        // Marked deprecated; organId and standName are unpacked from the request and passed as two
        // separate arguments.
        return organizationService.getOrganDeptInStdDept(param.getOrganId(),param.getStandName());

    }


    @Override
    public BaseResponse<List<ListStdDeptVO>> getStdDeptListByHospitalIdAndAppCodeAndServiceCodes(String hospitalId, String appCode, String serviceCodes) {
        // The three strings are forwarded in the same order without checks, so null or blank
        // values reach the service.
        return organizationService.getStdDeptListByHospitalIdAndAppCodeAndServiceCodes(hospitalId,appCode,serviceCodes);
    }



    /**
     * 查询到院方基础信息
     * @param reqVO 查询院方基本信息参数
     * @return
     */
    @Override
    public BaseResponse<List<OrganBasicInfoRespVO>> queryOrganBasicInfo(@RequestBody OrganBasicInfoReqVO reqVO) {
        // Shares OrganBasicInfoReqVO with the paged variant below; this one returns a plain list,
        // and the next wraps the result in a PageResult.
        return organizationService.queryOrganBasicInfo(reqVO);
    }


    /**
     * 到院方基础信息分页查询
     *
     * @param reqVO 查询院方参数
     * @return
     */
    @Override
    public BaseResponse<PageResult<OrganBasicInfoRespVO>> queryOrganBasicInfoPage(@RequestBody OrganBasicInfoReqVO reqVO) {

        return organizationService.queryOrganBasicInfoPage(reqVO);
    }

    /**
     * 查询到院方基础信息
     * @param dto id organcode
     * @return
     */
    @Override
    public BaseResponse<OrganBasicInfoRespVO> queryOrganInfoByIdOrOrganCode(@RequestBody BaseDTO dto) {
        // BaseDTO may carry either an id or an organ code; the service decides which one to use.
        return organizationService.queryOrganInfoByIdOrOrganCode(dto);
    }


    /**
     * 开通医院首页-综合管理平台
     * @param reqVO
     * @return
     */
    @ApiOperation(value = "开通医院首页-综合管理平台", notes = "开通医院首页-综合管理平台")
    @RequestMapping(value = "/manage/open_home_page", method = RequestMethod.POST)
    public BaseResponse<String> organOpenHomePageById(@RequestBody OrganHomePageReqVO reqVO){
        // The home-page opening request is forwarded whole, and the response comes from the
        // service.
        return organizationService.organOpenHomePageById(reqVO);
    }


    /**
     * 查询所有的医院以及分院
     *
     * @param request
     * @return
     */
    @GetMapping("/getAllHospInfoByServiceCode")
    public GuideBaseResponse<List<GuideHospitalnfo>> getAllHospInfoByServiceCode(HttpServletRequest request){
        // HttpServletRequest.getHeader returns null when the header is absent, so the service then
        // receives a null partnerId rather than an error from this layer.
        String partnerId = request.getHeader("god-portal-partner-id");
        return organizationService.getAllHospInfoByServiceCode(partnerId);

    }

    /**
     *根据医院ID或分院ID获取医院或者分院的详情
     *
     * @param hosId
     * @return
     */
    @GetMapping("/getHospDetail")
    public GuideBaseResponse<List<GuideHospitaDetailVo>> getHospDetail(String hosId, HttpServletRequest request){
        String partnerId = request.getHeader("god-portal-partner-id");
        // hosId has no annotation and binds from the query parameter of the same name, arriving as
        // null when omitted; partnerId comes from the same header as above.
        return organizationService.getHospDetail( hosId,partnerId);

    }

    /**
     *根据医院ID及分院ID获取科室列表
     *
     * @return
     */
    @GetMapping("/getDeptList")
    public GuideBaseResponse<List<GuideDeptListVo>> getDeptList( String hosId, String branchId){
        // Unlike the two guide endpoints above, no partner header is read; hosId and branchId bind
        // from same-named query parameters and arrive as null when absent.
        return organizationService.getDeptList( hosId,branchId);

    }



    /**
     * 监管平台对接
     * @param organSupervisionVo
     * @return
     */
    @PostMapping("/supervision_platform_docking")
    @ApiOperation("监管平台对接")
    public BaseResponse supervisionPlatformDocking(@RequestBody OrganSupervisionVo organSupervisionVo){
        // Returns a raw BaseResponse, so the payload type is whatever the service puts in it.
        return organizationService.supervisionPlatformDocking(organSupervisionVo);
    }

    /**
     * 根据id获取医院的监管平台信息
     * @param id
     * @return
     */
    @GetMapping("/getOrganSuperVisionById")
    @ApiOperation("获取医院的监管平台信息")
    public BaseResponse getOrganSuperVisionById(@RequestParam(value = "id",required = true) Long id){
        // The id is a required query parameter; a request without it is rejected by Spring before
        // the service is called.
        return organizationService.getOrganSuperVisionById(id);
    }

    /**
     * 根据医院名称，获取医院的信息
     * @param organName
     * @return
     */
    @PostMapping("/getOrganByOrganName")
    @ApiOperation("根据医院名称获取医院信息")
    public BaseResponse getOrganByOrganName(@RequestParam("organName") String organName){
        // Although mapped to POST, organName is a request parameter taken from the query string or
        // form fields, not from a JSON body. The service result is always wrapped in a success
        // response here, so an empty or null lookup still comes back as success.
        return  BaseResponse.success(organizationService.getOrganByOrganName(organName));
    }

    /**
     *  根据平台获取平台小开通首页的医院信息
     * @param appCode
     * @return
     */
    @GetMapping("/getOrganIntroductionByAppCode")
    @ApiOperation("根据平台获取平台小开通首页的医院信息")
    public BaseResponse getOrganIntroductionByAppCode(@RequestParam("appCode") String appCode){
        // As with the name lookup, whatever the service returns for this appCode is wrapped in a
        // success response by the controller.
        return BaseResponse.success(organizationService.getOrganIntroductionByAppCode(appCode));
    }

    /**
     * 同步医院首页配置
     * @param reqVO
     * @return
     */
    @ApiOperation(value = "同步医院首页配置", notes = "同步医院首页配置")
    @RequestMapping(value = "/manage/syncHomePage", method = RequestMethod.POST)
    public BaseResponse<String> syncHomePage(@RequestBody HospitalModel reqVO){
        // The HospitalModel body is forwarded to the service unchanged, and the service also
        // supplies the reply.
        return organizationService.syncHomePage(reqVO);
    }

    /**
     * 开通-是否独立首页
     * @param reqVO
     * @return
     */
    @ApiOperation(value = "开通-是否独立首页", notes = "开通-是否独立首页")
    @RequestMapping(value = "/independent/homePage", method = RequestMethod.POST)
    public BaseResponse<String> openHomePageById(@RequestBody OpenHomeVO reqVO){
        // The OpenHomeVO body is forwarded as is, so any checks on it happen in the service.
        return organizationService.openHomePageById(reqVO);
    }

    /**
     * 查询已开通独立首页的医院列表
     * @param reqVO
     * @return
     */
    @ApiOperation(value = "查询已开通独立首页的医院列表", notes = "查询已开通独立首页的医院列表")
    @RequestMapping(value = "/manage/getOpenOrgan", method = RequestMethod.POST)
    public BaseResponse<List<OrganInfoReqVO>> getOpenOrgan(@RequestBody OrganInfoReqVO reqVO){
        // The same OrganInfoReqVO type serves as both the filter and the element type of the
        // returned list.
        return organizationService.getOpenOrgan(reqVO);
    }
    /**
     * 查询医院列表
     * @param dto
     * @return
     */
    @ApiOperation(value = "查询医院列表", notes = "查询医院列表")
    @RequestMapping(value = "/selectOrganList", method = RequestMethod.POST)
    public BaseResponse<List<OrganInfoReqVO>> selectOrganList(@RequestBody ListOrganDTO dto){
        // CollectionUtils.isEmpty treats null and empty alike: for example, hospitalId [] or a
        // missing hospitalId returns the error, while [12] proceeds to the service.
        if ( CollectionUtils.isEmpty(dto.getHospitalId())  )
            return BaseResponse.error(EHErrorEnum.REQUISITE_PARAMETER_DEFICIENCY);

        return organizationService.selectOrganList(dto);
    }

}
