/*
 * Exposes two POST token-checking routes under /valid. Both take the same TokenCheckReqVO JSON
 * body and return BaseResponse with an Object payload, so this contract does not describe the
 * shape of the result.
 */
package com.garretro.api;

import com.garretro.api.pojo.vo.TokenCheckReqVO;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiOperation;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The two routes differ only by path, /valid/token versus /valid/V2/token, and the annotations say
 * the V2 route also checks permissions. The uppercase V2 has to be sent as written.
 */
@RequestMapping(path = "/valid")
@Api(tags = "用户中心账户操作类")
public interface CloudValidApi {

    /**
     * token验证
     * @param reqVO
     * @return
     */
    @PostMapping("/token")
    @ApiOperation(value = "token验证", httpMethod = "POST", notes = "token验证")
    @ApiImplicitParam(name = "reqVO", value = "token验证", required = true, dataType = "TokenCheckReqVO")
    BaseResponse<Object> tokenCheck(@RequestBody TokenCheckReqVO reqVO);

    /**
     * token验证&权限验证
     * @param reqVO
     * @return
     */
    @PostMapping("/V2/token")
    @ApiOperation(value = "token验证&权限验证", httpMethod = "POST", notes = "token验证&权限验证")
    @ApiImplicitParam(name = "reqVO", value = "token验证&权限验证", required = true, dataType = "TokenCheckReqVO")
    BaseResponse<Object> tokenCheckV2(@RequestBody TokenCheckReqVO reqVO);
}
