/*
 * Exposes the HTTP endpoints for hospital departments, the standard first- and second-level
 * department lists, and departments grouped by classification. It serves the methods of both
 * implemented API interfaces plus the extra routes mapped here. Most handlers pass their request
 * object or parameters to the department service and return its response unchanged. The three
 * standard-department list routes and the paged and box queries instead wrap a plain service
 * result with BaseResponse.success. Only findPopByOrganCode and listAllOrganDept check input
 * themselves, and they reject missing organ identifiers before the service is reached.
 */
package com.garretro.doctor.controller;

import com.elrivia.basedata.api.DepartmentInfoApi;
import com.elrivia.basedata.api.vo.ClassifyReqVO;
import com.elrivia.basedata.api.vo.DepartmentDetailVo;
import com.elrivia.basedata.api.vo.DepartmentRespVO;
import com.elrivia.basedata.api.vo.DepartmentRespVO2;
import com.elrivia.basedata.api.vo.DeptWebPageBoxReqVO;
import com.elrivia.basedata.api.vo.GetStandDeptVo;
import com.elrivia.basedata.api.vo.UpdateDeptReqVO;
import com.garretro.api.DepartmentApi;
import com.garretro.api.pojo.base.dto.OrganCodeReq;
import com.garretro.api.pojo.base.dto.OrganIdReq;
import com.garretro.api.pojo.base.dto.dept.FetchAdvisoryDeptReq;
import com.garretro.api.pojo.base.dto.dept.SynHisDeptReq;
import com.garretro.api.pojo.base.entity.DepartmentEntity;
import com.garretro.api.pojo.base.vo.FetchAdvisoryDeptRes;
import com.garretro.api.pojo.base.vo.doctor.OrganDeptInfoVO;
import com.garretro.api.pojo.base.vo.doctor.StandardDeptResVO;
import com.garretro.api.pojo.vo.DeptDeleteReqVO;
import com.garretro.api.pojo.vo.StdFirstDeptRespVO;
import com.garretro.api.pojo.vo.basedata.organization.ListStdDeptVO;
import com.garretro.api.pojo.vo.basedata.organization.StdSecondDeptVO;
import com.garretro.doctor.enums.EHErrorEnum;
import com.garretro.doctor.pojo.vo.DepartmentLabelVo;
import com.garretro.doctor.pojo.vo.OrganDeptReqVo;
import com.garretro.doctor.pojo.vo.OrganDeptSaveReqVo;
import com.garretro.doctor.pojo.vo.SortDepartmentVo;
import com.garretro.doctor.pojo.vo.StandardDepartmentVo;
import com.garretro.doctor.service.DepartmentService;
import com.garretro.doctor.service.IOrganizationService;
import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "医院科室接口")
public class DepartmentController implements DepartmentApi, DepartmentInfoApi {
    /**
     * Handles every department query and change in this controller except the three
     * standard-department list routes.
     */
    @Autowired
    private DepartmentService deptService;
    /**
     * Used only by the standard first- and second-level department list routes.
     */
    @Autowired
    private IOrganizationService organizationService;

    @Override
    public BaseResponse<List<DepartmentEntity>> findPopByOrganCode(@RequestBody OrganCodeReq reqVo) {
        // StringUtils.isEmpty treats null and "" alike, so either one returns a parameter-check
        // error and the service never sees a blank organ code.
        if (StringUtils.isEmpty(reqVo.getOrganCode())) {
            return BaseResponse.error(EHErrorEnum.PARAM_CHECK_FAILD);
        }
        return deptService.findPopByOrganCode(reqVo);
    }


    @Override
    public BaseResponse<List<DepartmentEntity>> listAllOrganDept(@RequestBody OrganIdReq req) {
        // Fails only when both identifiers are missing. If either is present, both values go to
        // the service unchanged, so a request with an organId and an empty organCode passes and
        // the service decides which one to use.
        if (StringUtils.isEmpty(req.getOrganCode()) && StringUtils.isEmpty(req.getOrganId())) {
            return BaseResponse.error(EHErrorEnum.PARAM_CHECK_FAILD);
        }
        return deptService.listAllDeptByOrganId(req.getOrganId(), req.getOrganCode());
    }

    @Override
    public BaseResponse<List<FetchAdvisoryDeptRes>> fetchAdvisoryDept(@RequestBody FetchAdvisoryDeptReq param) {
        return deptService.fetchAdvisoryDept(param);
    }

    @Override
    public BaseResponse<List<OrganDeptInfoVO>> listOrganDept(@RequestBody OrganIdReq req) {
        return deptService.listOrganDept(req);
    }

    @Override
    public BaseResponse<Object> synchronizeHisDeptInfo(@RequestBody SynHisDeptReq synHisDeptReq) {
        return deptService.synchronizeHisDeptInfo(synHisDeptReq);
    }

    @Override
    public BaseResponse<List<DepartmentEntity>> getHotDepartmentList(Long organId) {
        return deptService.getHotDepartmentList(organId);
    }

    /**
     * This deprecated route shares its method name with the /v2/save_organ_department handler.
     * Spring tells the two apart by path, and Java tells them apart by request body type.
     */
    @PostMapping("/save_organ_department")
    @ApiOperation("保存医院科室信息")
    @Deprecated
    public BaseResponse saveOrganDepartment(@RequestBody OrganDeptReqVo organDeptReqVo) {
        return deptService.saveOrganDepartment(organDeptReqVo);
    }

    @GetMapping("/get_dept_by_second_std_dept")
    @ApiOperation("根据二级标科查询医院科室")
    public BaseResponse getOrganDeptBySecondStdDeptId(@RequestParam("organId") Long organId, @RequestParam("secondStdDeptId") Long secondStdDeptId) {
        return deptService.getOrganDeptBySecondStdDeptId(organId, secondStdDeptId);
    }

    @GetMapping("/get_std_first_dept")
    @ApiOperation(value = "查询医院下所有一级科室", notes = "查询医院下所有一级科室")
    public BaseResponse<List<StdFirstDeptRespVO>> getStdFirstDeptByOrganId(@RequestParam("organId") Long organId) {
        return deptService.getStdFirstDeptByOrganId(organId);
    }

    @PostMapping("/delete_organ_department")
    @ApiOperation("删除医院科室信息-超管接口")
    public BaseResponse<String>  deleteDeptById(@RequestBody DeptDeleteReqVO reqVO) {
        return deptService.deleteDeptById(reqVO);
    }

    @PostMapping("/sort_organ_department")
    @ApiOperation("医院科室排序接口")
    public BaseResponse sortOrganDepartment(@RequestBody SortDepartmentVo sortDepartmentVo) {
        return deptService.sortOrganDepartment(sortDepartmentVo);
    }

    @PostMapping("/save_department_label")
    @ApiOperation("科室标签保存接口")
    public BaseResponse saveDepartmentLabel(@RequestBody DepartmentLabelVo departmentLabelVo) {
        return deptService.saveDepartmentLabel(departmentLabelVo);
    }

    @GetMapping("/getDepartmentById")
    @ApiOperation("根据id查询科室信息")
    public BaseResponse<DepartmentEntity> getDepartmentById(@RequestParam("deptId") Long deptId) {
        return deptService.getDepartmentById(deptId);
    }

    @GetMapping("/getDepartmentByName")
    @ApiOperation("根据名称查询科室信息")
    public BaseResponse<StandardDepartmentVo> getDepartmentByName(@RequestParam("deptName") String deptName) {
        return deptService.getDepartmentByName(deptName);
    }

    @Override
    public BaseResponse<DepartmentDetailVo> getDepartmentDetail(@RequestParam("deptId") Long deptId) {
        return deptService.getDepartmentDetail(deptId);
    }


    @ApiOperation(value = "通过自定义分类查询科室", notes = "通过自定义分类查询科室")
    @RequestMapping(value = "/findDeptByClassifyReqVO", method = RequestMethod.POST)
    public BaseResponse<PageResult<DepartmentRespVO2>> findDeptByClassifyReqVO(@RequestBody @Validated ClassifyReqVO classifyReqVO) {
        PageResult<DepartmentRespVO2> pageResult = deptService.findDeptByClassifyReqVO(classifyReqVO);
        return BaseResponse.success(pageResult);
    }

    /**
     * The body is validated first. The service returns a bare list that is always wrapped as
     * success, so an empty list still gives a success response.
     */
    @Override
    public BaseResponse<List<DepartmentRespVO>> findDeptWebPageBoxList(@RequestBody @Validated DeptWebPageBoxReqVO deptWebPageBoxReqVO) {
        List<DepartmentRespVO> departmentRespVOList = deptService.findDeptWebPageBoxList(deptWebPageBoxReqVO);
        return BaseResponse.success(departmentRespVOList);
    }

    /**
     * This is the replacement for the deprecated save route. It takes OrganDeptSaveReqVo and
     * returns the service's response as is.
     */
    @PostMapping("/v2/save_organ_department")
    @ApiOperation("保存医院科室信息")
    public BaseResponse saveOrganDepartment(@RequestBody OrganDeptSaveReqVo organDeptSaveReqVo) {
        return deptService.saveOrganDepartment(organDeptSaveReqVo);
    }

    /**
     * The body is bean-validated before the update reaches the service.
     */
    @Override
    public BaseResponse updateDept(@RequestBody @Validated UpdateDeptReqVO updateDeptReqVO) {
        return deptService.updateDept(updateDeptReqVO);
    }

    /**
     * The body is bean-validated before the lookup, and the service's response is passed back
     * unchanged.
     */
    @Override
    public BaseResponse getByOrganIdAndHosDeptId(@RequestBody @Validated GetStandDeptVo getStandDeptVo) {

        return deptService.getByOrganIdAndHosDeptId(getStandDeptVo);
    }

    @GetMapping("/get_by_classify_code")
    @ApiOperation("根据科室分类code查询医院科室")
    public BaseResponse<List<FetchAdvisoryDeptRes>> getByClassifyCode(@RequestParam("classifyCode") String classifyCode, @RequestParam("organId") Long organId) {
        return deptService.getByClassifyCode(classifyCode, organId);
    }


    /**
     * likeSecondName is optional and is null when absent. Note that the service takes it between
     * classifyCode and organId, which differs from the order of the request parameters, so keep
     * the order in mind when changing either signature.
     */
    @GetMapping("/get_dept_by_classify")
    @ApiOperation("查询特定分类一级嵌套医院科室")
    public BaseResponse<List<StandardDeptResVO>> getOrganDeptByClassifyCode(@RequestParam("classifyCode") String classifyCode, @RequestParam("organId") Long organId,@RequestParam(value = "likeSecondName",required = false) String likeSecondName) {
        return deptService.getOrganDeptByClassifyCode(classifyCode,likeSecondName, organId);
    }


    /**
     * Unlike the other routes, organId is bound here as a String and passed to the service in that
     * form.
     */
    @GetMapping("/get_dept_by_organId_deptName")
    @ApiOperation("搜索查询医院科室列表")
    public BaseResponse<List<DepartmentRespVO>> getDepyByOrganIdAndDeptName(@RequestParam("organId") String organId,
                                                                            @RequestParam("deptName") String deptName) {
        return deptService.getOrganDeptByOrganIdAndDeptName(organId, deptName);
    }


    /**
     * Takes no parameters. The service's list is wrapped as success whatever its size.
     */
    @GetMapping("/getListFirstStdDeptInfo")
    @ApiOperation("获取标准一级科室列表")
    public BaseResponse<List<ListStdDeptVO>> getListFirstStdDeptInfo() {
        List<ListStdDeptVO> listFirstStdDeptInfo = organizationService.getListFirstStdDeptInfo();
        return BaseResponse.success(listFirstStdDeptInfo);
    }


    /**
     * relDeptId is an Integer here, while the other department ids in this controller are Long.
     */
    @GetMapping("/getListSecondStdDeptInfoByRelDeptId")
    @ApiOperation("根据一级标准科室获取标准二级科室列表")
    BaseResponse<List<StdSecondDeptVO>> getListSecondStdDeptInfoByRelDeptId(@RequestParam("relDeptId") Integer relDeptId) {
        List<StdSecondDeptVO> listSecondStdDeptInfoByRelDeptId = organizationService.getListSecondStdDeptInfoByRelDeptId(relDeptId);
        return BaseResponse.success(listSecondStdDeptInfoByRelDeptId);
    }


    /**
     * search is optional. When it is absent, null is passed to the service, which decides what an
     * unfiltered search returns.
     */
    @GetMapping("/getListSecondStdDeptInfo")
    @ApiOperation("搜索二级科室列表")
    public BaseResponse<List<StdSecondDeptVO>> getListSecondStdDeptInfo(@RequestParam(value = "search", required = false) String search) {
        List<StdSecondDeptVO> listSecondStdDeptInfo = organizationService.getListSecondStdDeptInfo(search);
        return BaseResponse.success(listSecondStdDeptInfo);
    }

}
