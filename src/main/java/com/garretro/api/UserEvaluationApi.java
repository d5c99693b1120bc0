/*
 * Declares eight evaluation endpoints under /evaluation: tag lookup, an admin list read from a
 * JSON body, doctor evaluation lists with and without paging, batch save, display change, a
 * doctor's composite score, and an organization's view setting. Methods hold only Spring binding
 * and Swagger annotations, so an implementing class supplies the behaviour. Each response is
 * wrapped in BaseResponse.
 */
package com.garretro.api;

import com.garretro.api.pojo.dto.UcUserEvaluationDTO;
import com.garretro.api.pojo.dto.UserEvaluationDTO;
import com.garretro.api.pojo.vo.UcEvaluationTagVO;
import com.garretro.api.pojo.vo.UcUserEvaluationVO;
import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @Description: 用户评价信息
 */
@RequestMapping(path = "/evaluation")
@Api(tags = "用户评价操作类")
public interface UserEvaluationApi {


    /**
     * servCode is optional and arrives as null when absent; with a GET mapping the filter can only
     * travel in the query string.
     */
    @ApiOperation(value = "获取评价标签")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(name = "servCode", value = "服务code", dataType = "String", required = false, paramType = "query"),
    })
    @GetMapping(value = "/getevaluationtag")
    @ResponseBody
    BaseResponse<List<UcEvaluationTagVO>> getEvaluationTag(@RequestParam(value = "servCode", required = false) String servCode);

    /**
     * The whole JSON body binds to one UserEvaluationDTO, and the Swagger name and paramType do
     * not change that binding. The result is a map, so callers must know which keys the
     * implementation fills.
     */
    @ApiOperation(value = "超管端获取评价信息列表")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(value = "获取评价信息入参实体", name = "dto", required = true, dataType = "UserEvaluationDTO", paramType = "UserEvaluationDTO")
    })
    @PostMapping(value = "/getevaluationmsg")
    BaseResponse<Map<String, Object>> getEvaluationMsg(@RequestBody UserEvaluationDTO dto);


    /**
     * Each of the four filters may be omitted, arriving as null, or sent empty, arriving as an
     * empty string. The implementation decides how each combination narrows the list.
     */
    @ApiOperation(value = "获取评价信息列表")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(value = "医生id", name = "doctorId", required = false, dataType = "String", paramType = "query"),
            @ApiImplicitParam(value = "服务编码", name = "servCode", required = false, dataType = "String", paramType = "query"),
            @ApiImplicitParam(value = "订单id", name = "admId", required = false, dataType = "String", paramType = "query"),
            @ApiImplicitParam(value = "产品id", name = "productId", required = false, dataType = "String", paramType = "query")
    })
    @PostMapping("/getdoctorevaluationmsg")
    BaseResponse<List<UcUserEvaluationVO>> getDoctorEvaluationMsg(@RequestParam(value = "doctorId", required = false) String doctorId, @RequestParam(value = "servCode", required = false) String servCode, @RequestParam(value = "admId", required = false) String admId, @RequestParam(value = "productId", required = false) String productId);

    /**
     * Paging values are primitive int with defaults 1 and 10, so omitting them requests the first
     * page of ten; a non-numeric value fails binding before the method runs.
     */
    @ApiOperation(value = "获取评价信息列表(分页)")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(value = "医生id", name = "doctorId", required = false, dataType = "String", paramType = "query"),
            @ApiImplicitParam(value = "服务编码", name = "servCode", required = false, dataType = "String", paramType = "query"),
            @ApiImplicitParam(value = "订单id", name = "admId", required = false, dataType = "String", paramType = "query"),
            @ApiImplicitParam(value = "产品id", name = "productId", required = false, dataType = "String", paramType = "query"),
            @ApiImplicitParam(value = "页数", name = "pageNum", required = false, dataType = "Integer", paramType = "query"),
            @ApiImplicitParam(value = "页大小", name = "pageSize", required = false, dataType = "Integer", paramType = "query")

    })
    @PostMapping(value = "/getdoctorevaluationmsgpage")
    BaseResponse<PageResult<UcUserEvaluationVO>> getDoctorEvaluationMsgPage(@RequestParam(value = "doctorId", required = false) String doctorId, @RequestParam(value = "servCode", required = false) String servCode, @RequestParam(value = "admId", required = false) String admId, @RequestParam(value = "productId", required = false) String productId
            , @RequestParam(value = "pageNum", required = false, defaultValue = "1") int pageNum
            , @RequestParam(value = "pageSize", required = false, defaultValue = "10") int pageSize);

    /**
     * Expects a JSON array body with one UcUserEvaluationDTO per element, and the whole list is
     * handed over in a single call.
     */
    @ApiOperation(value = "保存评价信息")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(value = "保存评价信息入参实体", name = "dto", required = true, dataType = "List", paramType = "List")
    })
    @PostMapping(value = "/saveevaluationmsg")
    BaseResponse<Object> saveEvaluationMsg(@RequestBody List<UcUserEvaluationDTO> dto);


    /**
     * Both parameters are required, and Spring rejects a request missing either one. admId is a
     * single string, so several orders have to be packed into that one value in whatever form the
     * implementation parses.
     */
    @ApiOperation(value = "修改评价信息状态")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(value = "状态", name = "display", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(value = "订单id", name = "admId", required = true, dataType = "String", paramType = "query")
    })
    @PostMapping(value = "/updateevaluationmsg")
    BaseResponse<Object> updateEvaluationMsg(@RequestParam(value = "display", required = true) String display, @RequestParam(value = "admId", required = true) String admId);

    /**
     * The score is returned as a String rather than a number, so its formatting, such as the
     * number of decimals, is set by the implementation.
     */
    @ApiOperation(value = "查询医生综合评分")
    @ApiImplicitParams(value = {@ApiImplicitParam(value = "医生id", name = "doctorId", required = false, dataType = "String", paramType = "query")
    })
    @PostMapping("/getdoctoraveragescore")
    BaseResponse<String> getDoctorAverageScore(@RequestParam(value = "doctorId") String doctorId);

    /**
     * organId and evalDisplay are required and are both passed as text; the Integer result comes
     * from the implementation.
     */
    @ApiOperation(value = "设置评论查看权限")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(value = "organId", name = "organId", dataType = "String", required = true, paramType = "query"),
            @ApiImplicitParam(value = "evalDisplay", name = "evalDisplay", dataType = "String", required = true, paramType = "query")
    })
    @PostMapping("/siteevaldisplay")
    BaseResponse<Integer> siteEvalDisplay(@RequestParam(value = "organId", required = true) String organId, @RequestParam(value = "evalDisplay", required = true) String evalDisplay);

}
