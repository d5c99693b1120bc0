/*
 * Maps GET /insurance-type/listAll to a call with no parameters that returns the insurance type
 * list as InsuranceTypeDto entries inside a BaseResponse.
 */
package com.garretro.api;

import com.garretro.api.pojo.dto.InsuranceTypeDto;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;

@RequestMapping(path = "/insurance-type")
@Api(tags = "保险类型")
public interface InsuranceTypeApi {

    /**
     * @description 保险类型列表
     */
    @ApiOperation("保险类型列表")
    @GetMapping("/listAll")
    BaseResponse<List<InsuranceTypeDto>> listAll();
}
