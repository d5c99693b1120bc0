/*
 * Declares the HTTP contract under /checkInfo for checking an ID card number against a name,
 * verifying a bank card's four elements, looking up a bank name and card type from a card number,
 * and adding ID card records by hand. Each method pairs a Spring mapping with Swagger
 * documentation, and the behaviour comes from whichever class implements the interface. The ID and
 * bank card checks each exist as an older route and a v2 route side by side, so existing callers
 * keep their paths while new callers use the v2 forms.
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
 * The class-level prefix applies to every method path below, so /idCard/verify is served at
 * /checkInfo/idCard/verify.
 */
@RequestMapping(path = "/checkInfo")
@Api(value = "校验信息--身份证，银行卡")
public interface CheckInfoApi {
    /**
     * This is the query-string form of the ID check. Both idcard and name are required by default,
     * so Spring rejects a request that lacks either one before the method runs.
     */
    @GetMapping(path = "/idCard/verify")
    @ApiOperation(value = "身份证和姓名校验" )
    @ApiImplicitParams({
            @ApiImplicitParam(name = "idcard", value = "idcard", required = true,
                    dataType = "Long", paramType = "query"),
            @ApiImplicitParam(name = "name", value = "name", required = true,
                    dataType = "string", paramType = "query")
    }
    )
    BaseResponse<CheckIdCardReqVO> verify(@RequestParam("idcard") String idcard, @RequestParam("name") String name);


    /**
     * It takes the ID number and name in an IdCardVO JSON body instead of the query string. Its
     * Swagger text documents it as POST with encrypted parameters.
     */
    @PostMapping("/idCard/v2/verify")
    @ApiOperation(value = "身份证和姓名校验v2(post方式和参数加密)")
    BaseResponse<CheckIdCardReqVO> verifyV2(@RequestBody IdCardVO idCardVO);

    /**
     * It shares the name verify with the GET ID check. Java tells the two apart by parameter type
     * and their paths differ, so removing this overload leaves the ID route untouched.
     */
    @PostMapping("/bankCard/verify")
    @Deprecated
    @ApiOperation(value = "银行卡四要素校验(定义不合规范,将要被废弃)")
    BaseResponse<BankCardVO> verify(@RequestBody BankCardVO bankCardVO);

    /**
     * It uses the same BankCardVO request and response body as the deprecated overload, under the
     * v2 path.
     */
    @PostMapping("/bankCard/v2/verify")
    @ApiOperation(value = "银行卡四要素校验")
    BaseResponse<BankCardVO> verifyV2(@RequestBody BankCardVO bankCardVO);

    /**
     * It returns a string-to-string map, which the Swagger text describes as the bank name and
     * card type. No key names are fixed at this level.
     */
    @GetMapping(path = "/getBankName")
    @ApiOperation(value = "获取银行名称及卡类型" )
    BaseResponse<Map<String,String>> getBankName(@RequestParam("bankCardNo") String bankCardNo);

    /**
     * The query parameter here is idCard in camel case, whereas /idCard/verify expects idcard. The
     * response is IdCardValidateResponseEntity rather than CheckIdCardReqVO.
     */
    @GetMapping(path = "/v2/idCard/verify")
    @ApiOperation(value = "身份证和姓名校验V2" )
    @ApiImplicitParams({
            @ApiImplicitParam(name = "idCard", value = "idCard", required = true,
                    dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "name", value = "name", required = true,
                    dataType = "string", paramType = "query")
    }
    )
    BaseResponse<IdCardValidateResponseEntity> checkIdCard(@RequestParam("idCard")String idCard, @RequestParam("name")String name);

    /**
     * It is documented as a self-use endpoint for adding an ID record by hand. All three
     * parameters are required, and the response body type is left raw.
     */
    @GetMapping(path = "/idCard/insert")
    @ApiOperation(value = "自用接口,手工添加身份证信息" )
    @ApiImplicitParams({
            @ApiImplicitParam(name = "idCard", value = "idCard", required = true,
                    dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "name", value = "name", required = true,
                    dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "address", value = "address", required = true,
                    dataType = "string", paramType = "query")
    }
    )
    BaseResponse insert(@RequestParam("idCard")String idCard, @RequestParam("name")String name, @RequestParam("address")String address);
}
