/*
 * Declares the identity and bank-card check routes as a Spring MVC interface whose mapping
 * annotations an implementing class inherits. GET routes read query parameters, POST routes read
 * JSON bodies, and every result is wrapped in BaseResponse. Two ID-card-and-name checks sit side
 * by side with different routes, parameter names and result types.
 */
package com.garretro.api;

import com.garretro.api.pojo.base.entity.IdCardValidateResponseEntity;
import com.garretro.api.pojo.vo.BankCardVO;
import com.garretro.api.pojo.vo.CheckIdCardReqVO;
import com.garretro.api.pojo.vo.IdCardVO;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.Map;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The class-level path is prepended to every route below, so the two overloaded verify methods
 * resolve to GET /checkInfo/idCard/verify and POST /checkInfo/bankCard/verify. Java tells them
 * apart by their parameter types, and Spring tells them apart by HTTP method and path.
 */
@RequestMapping(path = "/checkInfo")
@Api("校验信息--身份证，银行卡")
public interface CheckInfoApi {

    /**
     * 身份证和姓名校验
     * @param idcard
     * @param name
     * @return
     */
    @GetMapping("/idCard/verify")
    @ApiOperation("身份证和姓名校验")
    @ApiImplicitParams({
            // The Swagger dataType here only shapes the generated docs. Binding follows the String
            // parameter, so the value reaches verify as text.
            @ApiImplicitParam(name = "idcard", value = "idcard", required = true, dataType = "Long", paramType = "query"),
            @ApiImplicitParam(name = "name", value = "name", required = true, dataType = "string", paramType = "query")
    })
    BaseResponse<CheckIdCardReqVO> verify(@RequestParam("idcard") String idcard, @RequestParam("name") String name);

    /**
     * V2 post方式和参数加密
     * @param idCardVO
     */
    @PostMapping("/idCard/v2/verify")
    @ApiOperation("身份证和姓名校验v2(post方式和参数加密)")
    BaseResponse<CheckIdCardReqVO> verifyV2(@RequestBody IdCardVO idCardVO);

    /**
     * 银行卡四要素校验
     * @param bankCardVO
     * @return
     */
    @PostMapping("/bankCard/verify")
    @ApiOperation("银行卡四要素校验")
    BaseResponse<BankCardVO> verify(@RequestBody BankCardVO bankCardVO);


    /**
     * 获取银行名称
     * @param bankCardNo
     * @return
     */
    @GetMapping("/getBankName")
    @ApiOperation("获取银行名称及卡类型")
    BaseResponse<Map<String,String>> getBankName(@RequestParam("bankCardNo") String bankCardNo);

    /**
     * 身份证和姓名校验 v2
     * @param idCard
     * @param name
     * @return
     */
    @GetMapping("/v2/idCard/verify")
    @ApiOperation("身份证和姓名校验V2")
    @ApiImplicitParams({
            // Query parameter names are matched literally, so this route needs idCard while the
            // older GET route needs idcard. Its path /v2/idCard/verify is also separate from the
            // POST route /idCard/v2/verify.
            @ApiImplicitParam(name = "idCard", value = "idCard", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "name", value = "name", required = true, dataType = "string", paramType = "query")
    })
    BaseResponse<IdCardValidateResponseEntity> checkIdCard(@RequestParam("idCard") String idCard,
                                                             @RequestParam("name") String name);
}
