/*
 * Declares a single GET route that lists hospitals with their app-code permissions, filtered by up
 * to three query parameters.
 */
package com.elrivia.basedata.api;

import com.elrivia.basedata.api.vo.UcAppCodeHospitalInfoVO;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * @Description: 诊疗平台-超管管理 (implemented by UcHospitalInfoController)
 */
@Api(tags = "诊疗平台-超管管理")
public interface UcHospitalInfoApi {

    /**
     * cityCode, serviceCode and appCode are each optional; any that is left out reaches the
     * implementation as null, so a request with none of them is still accepted.
     */
    @ApiOperation(value = "查询医院权限列表")
    @GetMapping("/queryAppCodeHospitalList")
    BaseResponse<List<UcAppCodeHospitalInfoVO>> queryAppCodeHospitalList(@RequestParam(value = "cityCode", required = false) String cityCode,
                                                                         @RequestParam(value = "serviceCode", required = false) String serviceCode,
                                                                         @RequestParam(value = "appCode", required = false) String appCode);
}
