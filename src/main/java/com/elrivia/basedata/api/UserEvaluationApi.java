/*
 * Declares the HTTP contract for user evaluations under /evaluation. It covers reading evaluation
 * tags (all of them, by service code, or by score) and listing evaluations by doctor, order or
 * product, with or without paging. It also covers an admin list read from a JSON body, batch save,
 * display change, deletion, an organization's view setting, and one or many doctors' composite
 * scores. Each method carries only Spring binding annotations and Swagger descriptions, and an
 * implementing class supplies the behaviour. Query-string endpoints bind each argument with
 * @RequestParam, batch and filter endpoints read a JSON request body, and every result is wrapped
 * in BaseResponse.
 */
package com.elrivia.basedata.api;

import com.elrivia.basedata.api.dto.PatientEvaluationDTO;
import com.elrivia.basedata.api.dto.UcUserEvaluationDTO;
import com.elrivia.basedata.api.dto.UserEvaluationDTO;
import com.elrivia.basedata.api.vo.DoctorAverageScoreRespVO;
import com.elrivia.basedata.api.vo.UcEvaluationTagVO;
import com.elrivia.basedata.api.vo.UcUserEvaluationVO;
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
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * The interface-level path is prefixed to each method path, so getEvaluationTag answers GET
 * /evaluation/getevaluationtag; changing it here moves every endpoint in the interface at once.
 */
@RequestMapping(path = "/evaluation")
@Api(tags = "用户评价操作类")
public interface UserEvaluationApi {

    /**
     * 获取评价标签
     */
    @ApiOperation("获取评价标签")
    @ApiImplicitParams(
            @ApiImplicitParam(name = "servCode" , value = "服务code" ,required = false, dataType = "String", paramType = "query")
    )
    @GetMapping("/getevaluationtag")
    @ResponseBody
    BaseResponse<List<UcEvaluationTagVO>> getEvaluationTag(@RequestParam(value = "servCode", required = false) String servCode);

    /**
     * 获取评价信息列表
     */
    @ApiOperation(value = "超管端获取评价信息列表")
    @ApiImplicitParams({
            // The Swagger name and paramType here are documentation only, and binding comes from
            // @RequestBody, so the whole JSON body is read into one UserEvaluationDTO. The result
            // is a loose map rather than a typed VO, so callers depend on the keys the
            // implementation puts in it.
            @ApiImplicitParam(value = "获取评价信息入参实体", name = "dto", required = true, dataType = "UserEvaluationDTO", paramType = "UserEvaluationDTO"),
    })
    @RequestMapping(value = "/getevaluationmsg", method = RequestMethod.POST)
    BaseResponse<Map<String, Object>> getEvaluationMsg(@RequestBody UserEvaluationDTO dto);


    /**
     * 获取评价信息列表
     */
    @ApiOperation(value = "获取评价信息列表")
    @ApiImplicitParams({
            // All four filters are optional query parameters: a missing one reaches the method as
            // null, while an empty value such as servCode= arrives as an empty string, so the
            // implementation sees both forms. Although the mapping is POST, the filters travel as
            // request parameters, not in a body.
            @ApiImplicitParam(name = "doctorId", value = "医生id", required = false, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "servCode", value = "服务编码", required = false, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "admId", value = "订单id", required = false, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "productId", value = "产品id", required = false, dataType = "String", paramType = "query"),
    })
    @RequestMapping(value = "/getdoctorevaluationmsg", method = RequestMethod.POST)
    BaseResponse<List<UcUserEvaluationVO>> getDoctorEvaluationMsg(@RequestParam(value = "doctorId", required = false) String doctorId,
                                                          @RequestParam(value = "servCode", required = false) String servCode,
                                                          @RequestParam(value = "admId", required = false) String admId,
                                                          @RequestParam(value = "productId", required = false) String productId
                                                                         );
    /**
     * 获取评价信息列表（分页）
     */
    @ApiOperation(value = "获取评价信息列表(分页)")
    @ApiImplicitParams({
            // pageNum and pageSize are primitive int with defaults, so an omitted value becomes 1
            // or 10 rather than null, and a value that is not an integer fails conversion before
            // the method runs. For example, a request with only doctorId=X asks for page 1 with
            // size 10.
            @ApiImplicitParam(name = "doctorId", value = "医生id", required = false, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "servCode", value = "服务编码", required = false, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "admId", value = "订单id", required = false, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "productId", value = "产品id", required = false, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "pageNum", value = "页数", required = false, dataType = "Integer", paramType = "query"),
            @ApiImplicitParam(name = "pageSize", value = "页大小", required = false, dataType = "Integer", paramType = "query"),
    })
    @RequestMapping(value = "/getdoctorevaluationmsgpage", method = RequestMethod.POST)
    BaseResponse<PageResult<UcUserEvaluationVO>> getDoctorEvaluationMsgPage(@RequestParam(value = "doctorId", required = false) String doctorId,
                                                                            @RequestParam(value = "servCode", required = false) String servCode,
                                                                            @RequestParam(value = "admId", required = false) String admId,
                                                                            @RequestParam(value = "productId", required = false) String productId,
                                                                            @RequestParam(value = "pageNum", required = false, defaultValue = "1") int pageNum,
                                                                            @RequestParam(value = "pageSize", required = false, defaultValue = "10") int pageSize
                                                                         );


    /**
     * 保存评价信息
     */
    @ApiOperation(value = "保存评价信息")
    @ApiImplicitParams({
            // The request body must be a JSON array, and each element becomes one
            // UcUserEvaluationDTO, so a single JSON object instead of an array does not bind to
            // this List parameter.
            @ApiImplicitParam(value = "保存评价信息入参实体", name = "dto", required = true, dataType = "List", paramType = "List"),
    })
    @RequestMapping(value = "/saveevaluationmsg", method = RequestMethod.POST)
    BaseResponse<Object> saveEvaluationMsg(@RequestBody List<UcUserEvaluationDTO> dto);

    /**
     * 修改评价信息状态
     */
    @ApiOperation(value = "修改评价信息状态")
    @ApiImplicitParams({
            // Both parameters are required, so Spring rejects a request missing either one before
            // the method is called. display is passed through as text, and which values are
            // accepted is decided by the implementation.
            @ApiImplicitParam(name = "display", value = "状态", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "admId", value = "订单id", required = true, dataType = "String", paramType = "query"),
    })
    @RequestMapping(value = "/updateevaluationmsg", method = RequestMethod.POST)
    BaseResponse<Object> updateEvaluationMsg(@RequestParam(value = "display",required = true) String display,
                                       @RequestParam(value = "admId",required = true) String admId
                                       );


    /**
     * 查询医生综合评分
     */
    @ApiOperation("查询医生综合评分")
    @ApiImplicitParams(
            @ApiImplicitParam(name = "doctorId", value = "医生id", required = false, dataType = "String", paramType = "query")
    )
    @RequestMapping(value = "/getdoctoraveragescore",method = RequestMethod.POST)
    BaseResponse<String> getDoctorAverageScore(@RequestParam("doctorId") String doctorId);


    /**
     * 设置评论查看的权限
     */
    @ApiOperation(value = "设置评论查看权限")
    @ApiImplicitParams({
            // Both parameters are required query strings, and evalDisplay is passed through as
            // text rather than converted to a number.
            @ApiImplicitParam(name = "organId", value = "organId", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "evalDisplay", value = "evalDisplay", required = true, dataType = "String", paramType = "query"),
    })
    @RequestMapping(value = "/siteevaldisplay", method = RequestMethod.POST)
    BaseResponse<Integer> siteEvalDisplay(@RequestParam(value = "organId",required = true) String organId,
                                    @RequestParam(value = "evalDisplay",required = true) String evalDisplay
                                    );

    /**
     * 删除评论信息
     */
    @ApiOperation(value = "删除评论信息")
    @ApiImplicitParams({
            // Deletion is keyed by the pair of patient id and order id, and a request missing
            // either one is rejected during binding.
            @ApiImplicitParam(name = "patientId", value = "患者id", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "admId", value = "订单id", required = true, dataType = "String", paramType = "query"),
    })
    @RequestMapping(value = "/deleteevaluationmsg", method = RequestMethod.POST)
    BaseResponse<Object> deleteEvaluationMsg(@RequestParam(value = "patientId",required = true) String patientId,
                                       @RequestParam(value = "admId",required = true) String admId
                                       );

    /**
     * 根据评分获取评价标签
     * @param servCode 服务编码
     * @param score 评分
     */
    @ApiOperation(value = "根据评分获取评价标签")
    @ApiImplicitParams({
            // score is bound as a String, not a number, so any text reaches the implementation
            // unconverted; both parameters are required.
            @ApiImplicitParam(name = "servCode", value = "服务编码", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "score", value = "评分星级", required = true, dataType = "String", paramType = "query")
    })
    @ResponseBody
    @PostMapping("/getevaluationtagbyscore")
    BaseResponse<List<UcEvaluationTagVO>> getEvaluationTagByScore(@RequestParam(value = "servCode",required = true) String servCode,
                                              @RequestParam(value = "score",required = true) String score);


    /**
     * 根据医生ID集合获获取评价信息
     */
    @ApiOperation(value = "根据医生ID集合获取评价信息列表")
    @ApiImplicitParams({
            // Swagger names the parameter doctorIds, but a @RequestBody binding ignores names: the
            // body must be a JSON array of id strings. Spring matches paths case-sensitively by
            // default, so callers must use the mixed-case path exactly as written.
            @ApiImplicitParam(name = "doctorIds", value = "医生ID集合", required = true, dataType = "List", paramType = "List")    })
    @PostMapping("/getEvaLuationByDoctorIds")
    BaseResponse<List<UcUserEvaluationVO>> getEvaLuationByDoctorIds(@RequestBody List<String> doctorIdList);


    /**
     * 查询多个医生的综合评分
     */
    @ApiOperation(value = "查询多个医生的综合评分")
    @ApiImplicitParams({
            // Takes the doctor ids as a JSON array in the body, not as query parameters, and
            // returns a list of DoctorAverageScoreRespVO.
            @ApiImplicitParam(name = "doctorIds", value = "医生id集合", required = true, dataType = "List", paramType = "List")
    })
    @PostMapping("/getdoctoraveragescorebydoctorids")
    BaseResponse<List<DoctorAverageScoreRespVO>> getDoctorAverageScoreByDoctorIds(@RequestBody List<String> doctorIds);

    /**
     * This is the only endpoint in the interface with no Swagger parameter metadata. Its filters
     * come entirely from the JSON body bound to PatientEvaluationDTO.
     */
    @ApiOperation(value = "查询通用评价列表")
    @PostMapping("/getCommonEvaluationList")
    BaseResponse<List<UcUserEvaluationVO>> getCommonEvaluationList(@RequestBody PatientEvaluationDTO patientEvaluationDTO);
}
