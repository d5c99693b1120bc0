/*
 * Declares the hospital-facing endpoints for organs, their departments, standard departments,
 * opened services and doctors. Most operations are POST with a JSON body. queryOrganizations,
 * getAreaOrganization and the GET form of getOrganInfoById take query parameters instead. Each
 * result is wrapped in BaseResponse, and some listings come in pairs: one returns a full List and
 * its paged twin returns a PageResult.
 */
package com.garretro.api;

import com.garretro.api.pojo.base.bo.OrganWorkServiceBo;
import com.garretro.api.pojo.base.dto.organ.OrganIdVo;
import com.garretro.api.pojo.base.dto.organ.OrganInfoByIdReq;
import com.garretro.api.pojo.base.dto.organ.OrganInfoByOrganCodeReq;
import com.garretro.api.pojo.base.dto.organ.OrganInfoByOrganCodeRes;
import com.garretro.api.pojo.base.dto.orgnazition.ListDeptDoctorDTO;
import com.garretro.api.pojo.base.entity.OrganWorkingServiceEntity;
import com.garretro.api.pojo.base.vo.OrganInfoByCodeReq;
import com.garretro.api.pojo.base.vo.OrganServiceInfoVo;
import com.garretro.api.pojo.base.vo.OrganizationEntity;
import com.garretro.api.pojo.base.vo.OrganizationVo;
import com.garretro.api.pojo.base.vo.doctor.DoctorDetailsVO;
import com.garretro.api.pojo.base.vo.doctor.DoctorListInfoVO;
import com.garretro.api.pojo.base.vo.doctor.ListDoctorParamVO;
import com.garretro.api.pojo.base.vo.doctor.OrganIdReqVO;
import com.garretro.api.pojo.base.vo.doctor.StandDeptIdVO;
import com.garretro.api.pojo.base.vo.doctor.StandDeptInfoVO;
import com.garretro.api.pojo.base.vo.doctor.StandDeptReqVO;
import com.garretro.api.pojo.base.vo.doctor.StandardDeptResVO;
import com.garretro.api.pojo.base.vo.organization.DepartmentVO;
import com.garretro.api.pojo.base.vo.organization.DeptCountVO;
import com.garretro.api.pojo.base.vo.organization.ListDeptParamVO;
import com.garretro.api.pojo.base.vo.organization.ListOrganParamVO;
import com.garretro.api.pojo.base.vo.organization.OrganServiceInfoVO;
import com.garretro.api.pojo.base.vo.organization.OrganizationVO;
import com.garretro.api.pojo.base.vo.organization.QueryDeptParamVO;
import com.garretro.api.pojo.base.vo.organization.QueryOrganParamVO;
import com.garretro.api.pojo.dto.BaseDTO;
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
 * @Description: 节点迁移医院接口 (implemented by OrganInfoController)
 */
@Api(tags = "节点迁移医院接口")
public interface OrganInfoApi {

    /**
     * appCode is a required query parameter, so Spring rejects a request that lacks it with a 400.
     */
    @ApiOperation(value = "根据APPCODE查询平台不同的医院")
    @GetMapping("/queryOrganizations")
    BaseResponse<List<OrganizationVo>> queryOrganizations(@RequestParam("appCode") String appCode);

    /**
     * OrganIdVo carries organId as a String, whereas OrganInfoByIdReq and the GET form of
     * getOrganInfoById use Long.
     */
    @ApiOperation(value = "根据医院ID查询医院服务信息")
    @PostMapping("/queryOrganServiceByOrganId")
    BaseResponse<List<OrganWorkingServiceEntity>> queryOrganServiceByOrganId(@RequestBody OrganIdVo req);

    /**
     * Returns only the service type codes as Integers. queryOrganServiceByOrganId takes the same
     * OrganIdVo input and returns the full service entities.
     */
    @ApiOperation(value = "根据医院ID，查询医院开通服务类型")
    @PostMapping("/queryOgranServTypeByOrganId")
    BaseResponse<List<Integer>> queryOgranServTypeByOrganId(@RequestBody OrganIdVo param);

    /**
     * Has the same description as getOrganInfoByCode but uses different types,
     * OrganInfoByOrganCodeReq in and OrganInfoByOrganCodeRes out, so the two calls are not
     * interchangeable.
     */
    @ApiOperation(value = "根据医院编码获取医院信息")
    @PostMapping("/getOrganInfoByUrHospitalIdReq")
    BaseResponse<OrganInfoByOrganCodeRes> getOrganInfoByUrHospitalIdReq(@RequestBody OrganInfoByOrganCodeReq req);

    /**
     * Path /getOrganInfoById is also mapped by the GET overload at the end of this interface.
     * Spring tells the two apart by HTTP method, and they return different types: OrganizationVo
     * here, OrganizationEntity there.
     */
    @ApiOperation(value = "根据医院ID获取医院详情")
    @PostMapping("/getOrganInfoById")
    BaseResponse<OrganizationVo> getOrganInfoById(@RequestBody OrganInfoByIdReq req);

    @ApiOperation(value = "根据医院编码获取医院信息")
    @PostMapping("/getOrganInfoByCode")
    BaseResponse<OrganizationVo> getOrganInfoByCode(@RequestBody OrganInfoByCodeReq req);

    @ApiOperation(value = "根据服务编码查询医院服务信息")
    @PostMapping("/listOrganServInfoByServCode")
    BaseResponse<List<OrganServiceInfoVo>> listOrganServInfoByServCode(@RequestBody OrganWorkServiceBo organWSBo);

    /**
     * Returns every match at once. fuzzyQueryOrganizationsPage takes the same ListOrganParamVO and
     * wraps the matches in a PageResult.
     */
    @ApiOperation(value = "模糊搜索-医院搜索")
    @PostMapping("/fuzzyQueryOrganizations")
    BaseResponse<List<OrganizationVO>> fuzzyQueryOrganizations(@RequestBody ListOrganParamVO param);

    @ApiOperation(value = "模糊搜索-医院搜索分页")
    @PostMapping("/fuzzyQueryOrganizationsPage")
    BaseResponse<PageResult<OrganizationVO>> fuzzyQueryOrganizationsPage(@RequestBody ListOrganParamVO param);

    @ApiOperation(value = "根据医院ID查询医院信息")
    @PostMapping("/queryOrganByOrganId")
    BaseResponse<OrganizationVO> queryOrganByOrganId(@RequestBody QueryOrganParamVO param);

    /**
     * This method and fuzzyListDeptByOrganIdAndName share the ListDeptParamVO input and the
     * DepartmentVO result; in this interface they differ only by route.
     */
    @ApiOperation(value = "模糊搜索-科室搜索")
    @PostMapping("/fuzzyListDeptByOrganId")
    BaseResponse<List<DepartmentVO>> fuzzyListDeptByOrganId(@RequestBody ListDeptParamVO param);

    @ApiOperation(value = "模糊搜索-医院科室查询")
    @PostMapping("/fuzzyListDeptByOrganIdAndName")
    BaseResponse<List<DepartmentVO>> fuzzyListDeptByOrganIdAndName(@RequestBody ListDeptParamVO param);

    @ApiOperation(value = "科室详情")
    @PostMapping("/getDeptInfoById")
    BaseResponse<DepartmentVO> getDeptInfoById(@RequestBody QueryDeptParamVO param);

    /**
     * Returns DoctorListInfoVO rows, which have a different shape from the DoctorDetailsVO used by
     * the doctor-list endpoints further down.
     */
    @ApiOperation(value = "医院-科室医生列表数据")
    @PostMapping("/listDeptBaseData")
    BaseResponse<List<DoctorListInfoVO>> listDeptBaseData(@RequestBody ListDoctorParamVO param);

    @ApiOperation(value = "根据医院ID和标准科室名查询标准科室列表")
    @PostMapping("/queryStandDeptByOrganId")
    BaseResponse<List<StandardDeptResVO>> queryStandDeptByOrganId(@RequestBody StandDeptReqVO param);

    @ApiOperation(value = "根据医院ID查询科室数量")
    @PostMapping("/queryDeptCountByOrganId")
    BaseResponse<DeptCountVO> queryDeptCountByOrganId(@RequestBody OrganIdReqVO param);

    @ApiOperation(value = "根据标准科室ID查询标准科室信息")
    @PostMapping("/queryStandDeptInfoById")
    BaseResponse<StandDeptInfoVO> queryStandDeptInfoById(@RequestBody StandDeptIdVO param);

    /**
     * Takes the shared BaseDTO body, as do listNetworkClinicDepartment, listDoctorInfo and
     * fuzzyListDoctor.
     */
    @ApiOperation(value = "查询医院服务信息")
    @PostMapping("/queryOrganServiceInfo")
    BaseResponse<List<OrganServiceInfoVO>> queryOrganServiceInfo(@RequestBody BaseDTO dto);

    @ApiOperation(value = "医院下网络门诊的科室列表")
    @PostMapping("/listNetworkClinicDepartment")
    BaseResponse<List<DepartmentVO>> listNetworkClinicDepartment(@RequestBody BaseDTO dto);

    @ApiOperation(value = "医院科室下的医生列表")
    @PostMapping("/listDoctorInfo")
    BaseResponse<List<DoctorDetailsVO>> listDoctorInfo(@RequestBody BaseDTO dto);

    /**
     * Paged twin of listDoctorInfo. ListDeptDoctorDTO adds pageNum, pageSize, an Integer
     * hospitalDeptId, servCode and searchParam, and the result is a PageResult.
     */
    @ApiOperation(value = "医院科室下的医生列表-分页")
    @PostMapping("/listDeptDoctorInfo")
    BaseResponse<PageResult<DoctorDetailsVO>> listDeptDoctorInfo(@RequestBody ListDeptDoctorDTO dto);

    @ApiOperation(value = "模糊搜索-网络门诊医生搜索")
    @PostMapping("/fuzzyListDoctor")
    BaseResponse<List<DoctorDetailsVO>> fuzzyListDoctor(@RequestBody BaseDTO dto);

    /**
     * All three query parameters are optional, so the implementation sees null for each one the
     * caller leaves out.
     */
    @ApiOperation(value = "根据市级地区查询医院")
    @GetMapping("/getAreaOrganization")
    BaseResponse<List<OrganizationVo>> getAreaOrganization(@RequestParam(value = "cityCode", required = false) String cityCode,
                                                           @RequestParam(value = "serviceCode", required = false) String serviceCode,
                                                           @RequestParam(value = "appCode", required = false) String appCode);

    /**
     * GET overload of getOrganInfoById. Here organId is a required Long query parameter, and the
     * result is OrganizationEntity rather than the POST form's OrganizationVo.
     */
    @ApiOperation(value = "根据组织id 查询信息")
    @GetMapping("/getOrganInfoById")
    BaseResponse<OrganizationEntity> getOrganInfoById(@RequestParam("organId") Long organId);
}
