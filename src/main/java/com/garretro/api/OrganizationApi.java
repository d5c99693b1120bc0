/*
 * Declares endpoints for listing and inspecting hospitals, maintaining standard departments,
 * resolving appCode and node codes, and querying doctors and services per organ. POST operations
 * bind a JSON body; the GET ones take query parameters or no input at all. queryOrganList,
 * queryAllOrganList and queryAreaOrganList all accept ListOrganDTO. The first and last of these
 * page the result, and the middle one returns the full list.
 */
package com.garretro.api;

import com.garretro.api.pojo.base.dto.organ.OrganIdVo;
import com.garretro.api.pojo.base.entity.OrganWorkingServiceEntity;
import com.garretro.api.pojo.base.vo.doctor.StandardDeptResVO;
import com.garretro.api.pojo.dto.BaseDTO;
import com.garretro.api.pojo.dto.OrganInfoReq;
import com.garretro.api.pojo.dto.organization.ListOrganByAppCodeDTO;
import com.garretro.api.pojo.dto.organization.ListOrganDTO;
import com.garretro.api.pojo.dto.organization.ManagerDeptDTO;
import com.garretro.api.pojo.dto.organization.QueryOrganDetailDTO;
import com.garretro.api.pojo.vo.OrganBasicInfoReqVO;
import com.garretro.api.pojo.vo.OrganBasicInfoRespVO;
import com.garretro.api.pojo.vo.OrganInfoRespVO;
import com.garretro.api.pojo.vo.SevrCodeGetDeptReqVO;
import com.garretro.api.pojo.vo.basedata.organization.DoctorNumberVO;
import com.garretro.api.pojo.vo.basedata.organization.ListOrganVO;
import com.garretro.api.pojo.vo.basedata.organization.ListStdDeptVO;
import com.garretro.api.pojo.vo.basedata.organization.OrganCodeInfoVO;
import com.garretro.api.pojo.vo.basedata.organization.OrganNodeInfoVO;
import com.garretro.api.pojo.vo.basedata.organization.QueryOrganDetailVO;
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
 * @Description: 云上医院相关接口 (implemented by OrganizationController)
 */
@Api(tags = "云上医院相关接口")
public interface OrganizationApi {

    @ApiOperation(value = "查询医院列表")
    @PostMapping("/queryOrganList")
    BaseResponse<PageResult<ListOrganVO>> queryOrganList(@RequestBody ListOrganDTO dto);

    /**
     * Takes the shared BaseDTO rather than ListOrganDTO. managerQueryAllOrganListHy has the same
     * signature under another route.
     */
    @ApiOperation(value = "查询所有机构信息")
    @PostMapping("/managerQueryAllOrganList")
    BaseResponse<List<ListOrganVO>> managerQueryAllOrganList(@RequestBody BaseDTO dto);

    @ApiOperation(value = "查询医院列表")
    @PostMapping("/queryAllOrganList")
    BaseResponse<List<ListOrganVO>> queryAllOrganList(@RequestBody ListOrganDTO dto);

    @ApiOperation(value = "查询医院列表")
    @PostMapping("/queryAreaOrganList")
    BaseResponse<PageResult<ListOrganVO>> queryAreaOrganList(@RequestBody ListOrganDTO dto);

    /**
     * Takes no input at all, like queryAllHospital and queryOrganNodeInfo.
     */
    @ApiOperation(value = "查询标准科室列表")
    @GetMapping("/queryDeptList")
    BaseResponse<List<ListStdDeptVO>> queryDeptList();

    /**
     * queryOrganDetail and queryDoctorNum share QueryOrganDetailDTO but return different things:
     * the detail view and a DoctorNumberVO respectively.
     */
    @ApiOperation(value = "查询医院详情")
    @PostMapping("/queryOrganDetail")
    BaseResponse<QueryOrganDetailVO> queryOrganDetail(@RequestBody QueryOrganDetailDTO dto);

    @ApiOperation(value = "查询医院医生")
    @PostMapping("/queryDoctorNum")
    BaseResponse<DoctorNumberVO> queryDoctorNum(@RequestBody QueryOrganDetailDTO dto);

    @ApiOperation(value = "跨组件查询医院列表")
    @GetMapping("/queryAllHospital")
    BaseResponse<List<ListOrganVO>> queryAllHospital();

    /**
     * Save, update and delete of standard departments all post a ManagerDeptDTO and answer with a
     * String inside BaseResponse.
     */
    @ApiOperation(value = "保存标准科室信息")
    @PostMapping("/saveStdDept")
    BaseResponse<String> saveStdDept(@RequestBody ManagerDeptDTO dto);

    @ApiOperation(value = "更新标准科室信息")
    @PostMapping("/updateStdDept")
    BaseResponse<String> updateStdDept(@RequestBody ManagerDeptDTO dto);

    @ApiOperation(value = "删除标准科室信息")
    @PostMapping("/deleteStdDept")
    BaseResponse<String> deleteStdDept(@RequestBody ManagerDeptDTO dto);

    /**
     * Both this lookup and queryNodeOrganCode resolve one String from a BaseDTO: here the
     * hospital's appCode, there the node organCode.
     */
    @ApiOperation(value = "根据医院id查询医院所对应的appCode")
    @PostMapping("/queryAppCodeByHospitalId")
    BaseResponse<String> queryAppCodeByHospitalId(@RequestBody BaseDTO dto);

    @ApiOperation(value = "根据医院id查询节点organCode")
    @PostMapping("/queryNodeOrganCode")
    BaseResponse<String> queryNodeOrganCode(@RequestBody BaseDTO dto);

    /**
     * Answers with a single OrganCodeInfoVO for the organ given in the BaseDTO body.
     */
    @ApiOperation(value = "根据organId查询医馆下用户的code,与his医生的code")
    @PostMapping("/queryDoctorCodeInOrgan")
    BaseResponse<OrganCodeInfoVO> queryDoctorCodeInOrgan(@RequestBody BaseDTO dto);

    @ApiOperation(value = "查询每个节点下的医馆统计")
    @GetMapping("/queryOrganNodeInfo")
    BaseResponse<List<OrganNodeInfoVO>> queryOrganNodeInfo();

    /**
     * The body is a bare JSON array of Integer ids, and the answer is one flat Integer list, not
     * grouped per input id.
     */
    @ApiOperation(value = "入驻医馆id来查询旗下医生id")
    @PostMapping("/listDoctorInOrgan")
    BaseResponse<List<Integer>> listDoctorInOrgan(@RequestBody List<Integer> list);

    @ApiOperation(value = "根据appCode查询机构")
    @GetMapping("/listByAppCode")
    BaseResponse<List<ListOrganVO>> listByAppCode(ListOrganByAppCodeDTO dto);

    @ApiOperation(value = "查询医院列表")
    @PostMapping("/managerQueryAllOrganListHy")
    BaseResponse<List<ListOrganVO>> managerQueryAllOrganListHy(@RequestBody BaseDTO dto);

    // route declared on OrganizationController itself: @RequestMapping(value = "/organ_info", method = RequestMethod.POST)
    BaseResponse<PageResult<OrganInfoRespVO>> getOrganInfoListByAppCode(@RequestBody OrganInfoReq organInfoReq);

    /**
     * Same OrganIdVo input and OrganWorkingServiceEntity list result as
     * OrganInfoApi.queryOrganServiceByOrganId, exposed under this interface's route.
     */
    @ApiOperation(value = "根据机构id查询提供的服务列表")
    @PostMapping("/getOrganServiceByOrganId")
    BaseResponse<List<OrganWorkingServiceEntity>> getOrganServiceByOrganId(@RequestBody OrganIdVo req);

    @ApiOperation(value = "根据机构id和所关联的服务ID")
    @PostMapping("/getDeptAllByServCode")
    BaseResponse<List<StandardDeptResVO>> getDeptAllByServCode(@RequestBody SevrCodeGetDeptReqVO sevrCodeGetDeptReqVO);

    /**
     * All three parameters are optional Strings; hospitalId is a String here even though other
     * lookups use a Long id. Several service codes arrive as one comma-joined value, such as A,B,
     * for the implementation to split.
     */
    @ApiOperation(value = "根据机构id,应用编码，服务项编码(多个用逗号隔开)查询机构相应的标准科室")
    @GetMapping("/getStdDeptListByHospitalIdAndAppCodeAndServiceCodes")
    BaseResponse<List<ListStdDeptVO>> getStdDeptListByHospitalIdAndAppCodeAndServiceCodes(@RequestParam(value = "hospitalId", required = false) String hospitalId,
                                                                                          @RequestParam(value = "appCode", required = false) String appCode,
                                                                                          @RequestParam(value = "serviceCodes", required = false) String serviceCodes);

    /**
     * queryOrganBasicInfo and queryOrganBasicInfoPage take the same OrganBasicInfoReqVO; only the
     * second wraps its results in a PageResult.
     */
    @ApiOperation(value = "查询到院方基础信息")
    @PostMapping("/queryOrganBasicInfo")
    BaseResponse<List<OrganBasicInfoRespVO>> queryOrganBasicInfo(@RequestBody OrganBasicInfoReqVO reqVO);

    @ApiOperation(value = "到院方基础信息分页查询")
    @PostMapping("/queryOrganBasicInfoPage")
    BaseResponse<PageResult<OrganBasicInfoRespVO>> queryOrganBasicInfoPage(@RequestBody OrganBasicInfoReqVO reqVO);

    /**
     * Returns a single OrganBasicInfoRespVO, not a list, selected from a BaseDTO body.
     */
    @ApiOperation(value = "查询到院方基础信息")
    @PostMapping("/queryOrganInfoByIdOrOrganCode")
    BaseResponse<OrganBasicInfoRespVO> queryOrganInfoByIdOrOrganCode(@RequestBody BaseDTO dto);
}
