/*
 * Super-admin endpoints for managing treatment platforms: creating them, changing their status,
 * listing, counting, updating and activating them. The class also implements UcHospitalInfoApi
 * through queryAppCodeHospitalList. Almost every handler returns the BaseResponse built by
 * UcHospitalInfoService unchanged, so success and error codes are decided in the service. The one
 * piece of local logic reshapes a comma-separated service-code filter into a quoted list before
 * building an OrganizationByParamDTO.
 */
package com.garretro.doctor.controller;

import com.elrivia.basedata.api.UcHospitalInfoApi;
import com.elrivia.basedata.api.vo.UcAppCodeHospitalInfoVO;
import com.garretro.api.pojo.dto.UcHospitalInfoDTO;
import com.garretro.api.pojo.dto.UcHospitalInfoReq;
import com.garretro.api.pojo.dto.UpdateHospitalInfoReq;
import com.garretro.api.pojo.dto.organization.OrganizationByParamDTO;
import com.garretro.api.pojo.vo.BeanRespVO;
import com.garretro.api.pojo.vo.UcHospitalInfoVO;
import com.garretro.api.pojo.vo.pushcenter.OrganNumberVO;
import com.garretro.doctor.pojo.entity.UcHospitalInfoEntity;
import com.garretro.doctor.pojo.vo.PlatformActiveReq;
import com.garretro.doctor.service.UcHospitalInfoService;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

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

@RestController
@Api(tags="诊疗平台-超管管理")
public class UcHospitalInfoController implements UcHospitalInfoApi {

    /**
     * The single injected dependency; the controller keeps no state of its own.
     */
    @Autowired
    private UcHospitalInfoService ucHospitalInfoService;

    /**
     * 添加平台
     */
    @PostMapping("/save_hospital")
    @ApiOperation(value = "添加诊疗平台", notes = "新增一个诊疗平台")
    public BaseResponse<String> saveHospitalInfo(@RequestBody UcHospitalInfoReq query) {
        // Request bodies on these endpoints are not marked @Validated, so any checking of fields
        // happens in the service.
        return ucHospitalInfoService.saveHospitalInfo(query);
    }

    /**
     * 删除平台,或上下线平台
     */
    @GetMapping("/update_status")
    @ApiOperation(value = "删除平台,或上下线平台", notes = "1:上线,2:下线,-1:删除")
    public BaseResponse<String> deleteHospitalInfo(@RequestParam("hospitalId") int hospitalId,
                                                   @RequestParam("status")int status) {
        // Per the operation notes, status 1 brings a platform online, 2 takes it offline and -1
        // deletes it. Both parameters are primitive ints, so a missing or non-numeric value is
        // rejected by Spring before the service is reached.
        return ucHospitalInfoService.updateHospitalInfoStatus(hospitalId,status);
    }

    /**
     * 依据条件筛选平台集合
     */
    @PostMapping("/select_list")
    @ApiOperation(value = "按条件筛选平台集合", notes = "按条件筛选平台集合")
    public BaseResponse<BeanRespVO> selectHospitalList(@RequestBody UcHospitalInfoDTO ucHospitalInfoDTO){
        return ucHospitalInfoService.selectHospitalList(ucHospitalInfoDTO);
    }
    /**
     * @Description 获取医院相关数量.
     */
    @GetMapping("/get_info")
    @ApiOperation(value = "根据平台id获取平台数据", notes = "根据平台id获取平台数据")
    public BaseResponse<OrganNumberVO> getTotalByAppCode(@RequestParam("hospitalId") Integer hospitalId){
        // The hospitalId parameter is forwarded as the argument of getTotalByAppCode despite that
        // method's name.
        return ucHospitalInfoService.getTotalByAppCode(hospitalId);
    }

    /**
     * @Description 根据平台id修改平台信息
     */
    @PostMapping("/update_info")
    @ApiOperation(value = "根据平台id修改平台信息", notes = "根据平台id修改平台信息")
    public BaseResponse<String> updateHospitalById(@RequestBody UpdateHospitalInfoReq hospitalInfoReq){
        return ucHospitalInfoService.updateHospitalById(hospitalInfoReq);
    }

    /**
     * @Description 下拉框平台信息
     */
    @GetMapping("/query_List")
    @ApiOperation(value = "超管端-下拉框平台信息", notes = "下拉框平台信息")
    public BaseResponse<List<UcHospitalInfoVO>> queryHospitalList(){
        // Takes no filter, so the service decides which platforms appear in the dropdown.
        return ucHospitalInfoService.queryHospitalList();
    }

    /**
     * Looks up a platform by its appCode and returns the stored entity itself rather than a view
     * object.
     */
    @GetMapping("/query_hospital_info")
    @ApiOperation(value = "综合平台信息", notes = "根据appcode,综合平台信息")
    public BaseResponse<UcHospitalInfoEntity> queryHospitalInfo(@RequestParam("appCode") String appCode){
        return ucHospitalInfoService.queryHospitalInfo(appCode);
    }

    /**
     * Overrides the UcHospitalInfoApi method; all three filters are optional and may arrive as
     * null.
     */
    @Override
    public BaseResponse<List<UcAppCodeHospitalInfoVO>> queryAppCodeHospitalList(@RequestParam(value = "cityCode", required = false) String cityCode,
                                                                                @RequestParam(value = "serviceCode", required = false) String serviceCode,
                                                                                @RequestParam(value = "appCode", required = false) String appCode) {
        // 将逗号分隔的服务编码转成带引号的列表: 'a','b'
        if (StringUtils.isNotBlank(serviceCode)) {
            // Blank or null serviceCode skips this block and reaches the DTO as it was. For
            // example "a,b" splits into ["a","b"]. String.split drops trailing empty pieces, so
            // "a," becomes ["a"].
            String[] split = serviceCode.split(",");
            // Joins with "','" and wraps in single quotes: ["a","b"] gives 'a','b', and a single
            // code "a" gives 'a'.
            serviceCode = Arrays.stream(split).collect(Collectors.joining("','", "'", "'"));
        }
        // The possibly reshaped serviceCode goes into servCode; the other two filters are copied
        // as received.
        OrganizationByParamDTO dto = new OrganizationByParamDTO();
        dto.setCityCode(cityCode);
        dto.setServCode(serviceCode);
        dto.setAppCode(appCode);

       return ucHospitalInfoService.queryAppCodeHospitalList(dto);
    }

    /**
     * Per the operation notes, activation configures routing in the dispatch centre; the request
     * body goes to the service unchecked here.
     */
    @PostMapping("/activation_platform")
    @ApiOperation(value = "超管端-激活平台", notes = "调度中心配置路由")
    public BaseResponse activationPlatform(@RequestBody PlatformActiveReq platformActiveReq) {
        return ucHospitalInfoService.activationPlatform(platformActiveReq);
    }
}
