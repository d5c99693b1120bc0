/*
 * Serves hospital (organ), department, doctor and hospital-service lookups over HTTP, mostly as
 * OrganInfoApi methods plus a few endpoints mapped here. Each handler turns its request into a
 * query object, hands it to the injected IOrganInfoService and usually wraps the result in
 * BaseResponse.success. The query objects are OrganizationByParamDTO, DeptByParamDTO,
 * DoctorByParamDTO or GetOrganByParamDto. Several detail lookups reuse a list query and keep its
 * first match. Paging, doctor-by-department, id-list and save handlers return the service's own
 * BaseResponse unchanged, and the controller holds no state besides the service reference.
 */
package com.garretro.doctor.controller;

import com.elrivia.basedata.api.vo.GetOrganByParamDto;
import com.garretro.api.OrganInfoApi;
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
import com.garretro.api.pojo.dto.organization.DeptByParamDTO;
import com.garretro.api.pojo.dto.organization.DoctorByParamDTO;
import com.garretro.api.pojo.dto.organization.OrganizationByParamDTO;
import com.garretro.doctor.enums.EHErrorEnum;
import com.garretro.doctor.pojo.vo.OrganizationInfoVo;
import com.garretro.doctor.pojo.vo.PlatformOrganizationVo;
import com.garretro.doctor.service.IOrganInfoService;
import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @desc 节点迁移医院接口
 */

@Api(tags = "节点迁移医院接口")
@RestController
public class OrganInfoController implements OrganInfoApi {
    @Resource
    private IOrganInfoService organService;

    /**
     * 根据APPCODE查询平台不同的医院
     * @param appCode
     * @return
     */
    @Override
    public BaseResponse<List<OrganizationVo>> queryOrganizations(@RequestParam("appCode")String appCode) {
        // Sets organ type 1 and the caller's appCode only, the same type filter
        // fuzzyQueryOrganizations uses; the service's list is returned as it comes.
        OrganizationByParamDTO dto = new OrganizationByParamDTO();
        dto.setOrganType(1);
        dto.setAppCode(appCode);
        return BaseResponse.success(organService.queryOrganization(dto));
    }

    /**
     * 根据医院ID查询医院服务信息
     * @param req
     * @return
     */
    @Override
    public BaseResponse<List<OrganWorkingServiceEntity>> queryOrganServiceByOrganId(@RequestBody OrganIdVo req) {
        // The organ id goes through unchanged and the service's rows are returned without
        // filtering.
        return BaseResponse.success(organService.queryOrganServiceByOrganId(req.getOrganId()));
    }

    /**
     * 根据医院ID，查询医院开通服务类型
     * @param param
     * @return
     */
    @Override
    public BaseResponse<List<Integer>> queryOgranServTypeByOrganId(@RequestBody OrganIdVo param) {
        // Reuses the service-row query and reduces each row to its service type.
        List<OrganWorkingServiceEntity> listBaseResponse = organService.queryOrganServiceByOrganId(param.getOrganId());
        List<Integer> list = new ArrayList<>();

        for (OrganWorkingServiceEntity organWorkingServiceEntity : listBaseResponse) {
            // Rows without a type are skipped, but duplicates are kept and order follows the
            // service list, so two rows of type 3 yield [3, 3].
            if (null == organWorkingServiceEntity.getServType()) {
                continue;
            }
            list.add(organWorkingServiceEntity.getServType());
        }
        return BaseResponse.success(list);
    }

    @Override
    public BaseResponse<OrganInfoByOrganCodeRes> getOrganInfoByUrHospitalIdReq(@RequestBody OrganInfoByOrganCodeReq req) {
        return null;
    }

    /**
     * 根据医院ID获取医院详情
     * @param req
     * @return
     */
    @Override
    public BaseResponse<OrganizationVo> getOrganInfoById(@RequestBody OrganInfoByIdReq req) {
        // Looks the organ up through the general list query filtered by id alone, then keeps only
        // the first match.
        OrganizationByParamDTO dto = new OrganizationByParamDTO();
        dto.setOrganId(req.getOrganId());
        List<OrganizationVo> list = organService.queryOrganization(dto);
        // A null or empty result still answers success, through the no-argument success response
        // instead of a value.
        if (null != list && list.size() > 0) {
            return BaseResponse.success(list.get(0));
        }
        return BaseResponse.success();
    }

    /**
     * 根据医院编码获取医院信息
     * @param req
     * @return
     */
    @Override
    public BaseResponse<OrganizationVo> getOrganInfoByCode(@RequestBody OrganInfoByCodeReq req) {
        // Same pattern as the id lookup but filtered by organ code; if several organs share a
        // code, only the first in service order is returned.
        OrganizationByParamDTO dto = new OrganizationByParamDTO();
        dto.setOrganCode(req.getOrganCode());
        List<OrganizationVo> list = organService.queryOrganization(dto);
        if (null != list && list.size() > 0) {
            return BaseResponse.success(list.get(0));
        }
        return BaseResponse.success();
    }

    @Override
    public BaseResponse<List<OrganServiceInfoVo>> listOrganServInfoByServCode(@RequestBody OrganWorkServiceBo organWSBo) {
        return null;
    }

    /**
     * 模糊搜索-医院搜索
     * @param param
     * @return
     */
    @Override
    public BaseResponse<List<OrganizationVO>> fuzzyQueryOrganizations(@RequestBody ListOrganParamVO param) {

        // Starts empty, so the response carries an empty list rather than null when nothing
        // matches.
        List<OrganizationVO> organizationVOS = new ArrayList<>();
        OrganizationByParamDTO dto = new OrganizationByParamDTO();
        // servCode, organName and appCode are copied even when null, and organ type is fixed at 1
        // as in queryOrganizations.
        dto.setServCode(param.getServCode());
        dto.setOrganName(param.getOrganName());
        dto.setAppCode(param.getAppCode());
        dto.setOrganType(1);
        List<OrganizationVo> list = organService.queryOrganization(dto);
        if (null != list && list.size() > 0) {
            list.forEach(e -> {
                OrganizationVO organizationVO = new OrganizationVO();
                // Spring copies each readable property of the service object into the same-named
                // writable property of the API type; properties missing on either side or with
                // unassignable types stay at the target's defaults.
                BeanUtils.copyProperties(e, organizationVO);
                organizationVOS.add(organizationVO);
            });
        }
        return BaseResponse.success(organizationVOS);
    }

    /**
     * 模糊搜索-医院搜索分页
     * @param  param
     * @return
     */
    @Override
    public BaseResponse<PageResult<OrganizationVO>> fuzzyQueryOrganizationsPage(@RequestBody ListOrganParamVO param) {
        // Only a negative page number is rejected with PARAM_CHECK_FAILD; zero and positive values
        // go on to the service, which builds the paged response itself.
        if(param.getPageNum() < 0 ){
            return BaseResponse.error(EHErrorEnum.PARAM_CHECK_FAILD);
        }
        return organService.fuzzyQueryOrganizationsPage(param);
    }

    /**
     *  根据医院ID查询医院信息
     * @param  param
     * @return
     */
    @Override
    public BaseResponse<OrganizationVO> queryOrganByOrganId(@RequestBody QueryOrganParamVO param) {
        // Created up front so a missing organ yields an empty object instead of null, unlike
        // getOrganInfoById.
        OrganizationVO organizationVo = new OrganizationVO();
        OrganizationByParamDTO dto = new OrganizationByParamDTO();
        dto.setOrganId(param.getOrganId());
        List<OrganizationVo> list = organService.queryOrganization(dto);
        if (null != list && list.size() > 0) {
            // Only the first match is copied into the API type.
            BeanUtils.copyProperties(list.get(0), organizationVo);
        }
        return BaseResponse.success(organizationVo);
    }

    /**
     * 模糊搜索-科室搜索
     * @return
     */
    @Override
    public BaseResponse<List<DepartmentVO>> fuzzyListDeptByOrganId(@RequestBody ListDeptParamVO param) {
        // Concatenating with an empty string turns the organ id into the text form the department
        // query takes; a null id becomes the text "null".
        DeptByParamDTO dto = new DeptByParamDTO();
        dto.setOrganId(param.getOrganId() + "");
        dto.setDeptName(param.getDeptName());
        return BaseResponse.success(organService.queryDeptByParam(dto));
    }

    /**
     * 模糊搜索-医院科室查询
     * @param param
     * @return
     */
    @Override
    public BaseResponse<List<DepartmentVO>> fuzzyListDeptByOrganIdAndName(@RequestBody ListDeptParamVO param) {
        // Builds exactly the same department query as fuzzyListDeptByOrganId, so both endpoints
        // return the same list for the same input.
        DeptByParamDTO dto = new DeptByParamDTO();
        dto.setOrganId(param.getOrganId() + "");
        dto.setDeptName(param.getDeptName());
        return BaseResponse.success(organService.queryDeptByParam(dto));
    }

    /**
     * 科室详情
     * @param param
     * @return
     */
    @Override
    public BaseResponse<DepartmentVO> getDeptInfoById(@RequestBody QueryDeptParamVO param) {
        // Only the department id is set, turned into text the same way; the list query is reused
        // and its first entry serves as the detail.
        DeptByParamDTO dto = new DeptByParamDTO();
        dto.setDeptId(param.getDeptId() + "");
        List<DepartmentVO> departments = organService.queryDeptByParam(dto);
        // A null or empty list answers success with a null value.
        if (null != departments &&  departments.size() > 0) {
            return BaseResponse.success(departments.get(0));
        }
        return BaseResponse.success(null);
    }

    /**
     * 医院-科室医生列表数据
     * @return
     */
    @Override
    public BaseResponse<List<DoctorListInfoVO>> listDeptBaseData(@RequestBody ListDoctorParamVO param) {
        // Passes the department id as an Integer with the optional doctor-name filter; the service
        // builds the whole response.
        return organService.queryDoctorInfoByDeptId(Integer.valueOf(param.getDeptId()),param.getDoctorName());
    }

    /**
     * 根据医院ID和标准科室名查询标准科室列表
     * @param param
     * @return
     */
    @Override
    public BaseResponse<List<StandardDeptResVO>> queryStandDeptByOrganId(@RequestBody StandDeptReqVO param) {
        // Organ id and standard-department name go to the service unchanged.
        return BaseResponse.success(organService.queryStandDeptByOrganId(param.getOrganId(),param.getStandName()));
    }

    /**
     * 根据医院ID查询科室数量
     * @param param
     * @return
     */
    @Override
    public BaseResponse<DeptCountVO> queryDeptCountByOrganId(@RequestBody OrganIdReqVO param) {
        // Counts by loading the organ's full department list and taking its size, so the work
        // grows with the number of departments.
        DeptByParamDTO dto = new DeptByParamDTO();
        dto.setOrganId(param.getOrganId() + "");
        List<DepartmentVO> listBaseResponse = organService.queryDeptByParam(dto);
        DeptCountVO deptCountVO = new DeptCountVO();
        // When the service returns null, the count is left unset on the fresh DeptCountVO rather
        // than set to zero.
        if (null != listBaseResponse) {
            deptCountVO.setCount(listBaseResponse.size());
        }
        return BaseResponse.success(deptCountVO);
    }

    /**
     * 根据标准科室ID查询标准科室信息
     * @param param
     * @return
     */
    @Override
    public BaseResponse<StandDeptInfoVO> queryStandDeptInfoById(@RequestBody StandDeptIdVO param) {
        // The standard-department id goes through unchanged and the single result is wrapped in a
        // success response.
        return BaseResponse.success(organService.queryStandDeptInfoById(param.getStandDeptId()));
    }

    /**
     * 查询医院服务信息
     * @param dto
     * @return
     */
    @Override
    public BaseResponse<List<OrganServiceInfoVO>> queryOrganServiceInfo(@RequestBody BaseDTO dto) {
        // Here BaseDTO's id is the organ id, turned into text for the same service-row query
        // queryOrganServiceByOrganId uses.
        List<OrganWorkingServiceEntity> organWorkingServiceEntities = organService.queryOrganServiceByOrganId(dto.getId() + "");
        List<OrganServiceInfoVO> list = new ArrayList<>();
        // Each service row becomes one OrganServiceInfoVO, in the service's order.
        organWorkingServiceEntities.forEach(e -> {
            OrganServiceInfoVO organServiceInfoVO = new OrganServiceInfoVO();
            BeanUtils.copyProperties(e, organServiceInfoVO);
            // Set by hand after the bulk copy, because copyProperties copies a property only when
            // its types are assignable; this keeps the organ id filled either way.
            organServiceInfoVO.setOrganId(e.getOrganId());
            list.add(organServiceInfoVO);
        });
        return BaseResponse.success(list);


    }

    /**
     * 医院下网络门诊的科室列表
     * @param dto
     * @return
     */
    @Override
    public BaseResponse<List<DepartmentVO>> listNetworkClinicDepartment(@RequestBody BaseDTO dto) {
        // BaseDTO's id is the organ id here; which departments count as network clinic ones is
        // decided by the service.
        return BaseResponse.success(organService.listNetworkClinicDepartment(dto.getId() + ""));
    }

    /**
     * 医院科室下的医生列表
     * @param dto
     * @return
     */
    @Override
    public BaseResponse<List<DoctorDetailsVO>> listDoctorInfo(@RequestBody BaseDTO dto) {
        // BaseDTO is read differently than in listNetworkClinicDepartment: its id is the hospital
        // department id and its code is the service code.
        DoctorByParamDTO doctorByParamDTO = new DoctorByParamDTO();
        doctorByParamDTO.setHospitalDeptId(dto.getId() + "");
        doctorByParamDTO.setServCode(dto.getCode());
        return BaseResponse.success(organService.listDeptDoctorInfo(doctorByParamDTO));

    }

    /**
     * 医院科室下的医生列表-分页
     * @param dto
     * @return
     */
    @Override
    public BaseResponse<PageResult<DoctorDetailsVO>> listDeptDoctorInfo(@RequestBody ListDeptDoctorDTO dto) {
        // Paging parameters travel inside ListDeptDoctorDTO, and the service's paged response is
        // returned as is.
        return organService.pageListDeptDoctorInfo(dto);
    }

    /**
     * 模糊搜索-网络门诊医生搜索
     * @param dto
     * @return
     */
    @Override
    public BaseResponse<List<DoctorDetailsVO>> fuzzyListDoctor(@RequestBody BaseDTO dto) {
        // Same service call as listDoctorInfo, but BaseDTO's code becomes free-text search input,
        // the service code is fixed to "wlmz" and no department filter is set.
        DoctorByParamDTO doctorByParamDTO = new DoctorByParamDTO();
        doctorByParamDTO.setSearchParam(dto.getCode());
        doctorByParamDTO.setServCode("wlmz");
        return BaseResponse.success(organService.listDeptDoctorInfo(doctorByParamDTO));
    }

    /**
     * 根据市级地区查询医院
     * @param cityCode 地区code
     * @return
     */
    @Override
    public BaseResponse<List<OrganizationVo>> getAreaOrganization(@RequestParam(value = "cityCode", required = false) String cityCode,
                                                                  @RequestParam(value = "serviceCode", required = false) String serviceCode,
                                                                  @RequestParam(value = "appCode", required = false) String appCode) {
        // A comma list is rewritten as a quoted list, e.g. "A01,B02" becomes 'A01','B02' and "A01,
        // B02" keeps the space as ' B02'; blank or absent codes pass on unchanged.
        if (StringUtils.isNotBlank(serviceCode)) {
            String[] split = serviceCode.split(",");
            serviceCode = Arrays.stream(split).collect(Collectors.joining("\',\'", "\'", "\'"));
        }
        // Unlike queryOrganizations, no organ type is set, and the list comes from
        // queryOrganizationList rather than queryOrganization.
        OrganizationByParamDTO dto = new OrganizationByParamDTO();
        dto.setCityCode(cityCode);
        dto.setServCode(serviceCode);
        dto.setAppCode(appCode);
        return BaseResponse.success(organService.queryOrganizationList(dto));
    }

    /**
     * Overload of the body-based getOrganInfoById; it takes the id as a request parameter and
     * returns the service's response and entity type directly.
     */
    @Override
    public BaseResponse<OrganizationEntity> getOrganInfoById(@RequestParam("organId") Long organId) {
        return organService.getOrganInfoById(organId);
    }

    /**
     * Lists organs for a comma-separated id string; organIds must be present but may be blank, and
     * appCode is optional.
     */
    @ApiOperation("根据id信息查询平台医院")
    @GetMapping("/getOrganInfoByIds")
    public BaseResponse<List<OrganizationVo>> getOrganInfoByIds(@RequestParam(value = "appCode", required = false) String appCode, @RequestParam("organIds") String organIds) {
        // Blank ids leave an empty list, so the service is still called, with no ids.
        List<String> organIdList = new ArrayList<>();
        if (StringUtils.isNotBlank(organIds)) {
            // split keeps inner empty entries, drops trailing ones and does not trim, so "3,,5 "
            // gives ["3", "", "5 "]; Arrays.asList wraps them in a fixed-size list.
            organIdList = Arrays.asList(organIds.split(","));
        }
        return organService.getOrganInfoByIds(appCode, organIdList);
    }

    /**
     * The whole body goes to the service, which builds the response; no validation annotation is
     * on the body here.
     */
    @ApiOperation("平台医院入驻接口")
    @PostMapping("/savePlatformOrganization")
    public BaseResponse savePlatformOrganization (@RequestBody PlatformOrganizationVo platformOrganizationVo) {
        return organService.savePlatformOrganization(platformOrganizationVo);
    }


    /**
     * 根据市级地区查询医院(V2)
     * @param cityCode 地区code
     * @return
     */
    @ApiOperation(value = "查询地区医院列表(V2-多学科会诊支持接口)",notes ="根据市级地区查询医院(V2-多学科会诊支持接口)")
    @GetMapping("/getAreaOrganizationIteration")
    public BaseResponse<List<OrganizationInfoVo>> getAreaOrganizationIteration(@RequestParam(value = "cityCode", required = false) String cityCode,
                                                                               @RequestParam(value = "serviceCode", required = false) String serviceCode,
                                                                               @RequestParam(value = "appCode", required = false) String appCode,
                                                                               @RequestParam(value = "level", required = false) String level,
                                                                               @RequestParam(value = "search", required = false) String search) {
        // Same quoting of service codes as getAreaOrganization, so "A01,B02" becomes 'A01','B02'.
        if (StringUtils.isNotBlank(serviceCode)) {
            String[] split = serviceCode.split(",");
            serviceCode = Arrays.stream(split).collect(Collectors.joining("\',\'", "\'", "\'"));
        }
        // Uses the basedata GetOrganByParamDto instead of OrganizationByParamDTO, adding level and
        // free-text search to the city, service and app filters; all five may be null.
        GetOrganByParamDto dto = new GetOrganByParamDto();
        dto.setCityCode(cityCode);
        dto.setServCode(serviceCode);
        dto.setAppCode(appCode);
        dto.setLevel(level);
        dto.setSearch(search);
        return BaseResponse.success(organService.queryOrganizationListIteration(dto));
    }

}
