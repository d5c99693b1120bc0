/*
 * Declares the Spring Web contract for dictionary lookups under /dictionary. One GET returns a
 * single entry for a profession code, and the other returns the child entries of a parent code,
 * each wrapped in BaseResponse.
 */
package com.elrivia.basedata.api;

import com.elrivia.basedata.api.vo.DictionaryResp;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@RequestMapping("/dictionary")
public interface DictionaryBaseApi {

    /**
     * The query parameter is named professionCode, and because required defaults to true, a
     * request without it is rejected before the method is reached.
     */
    @ApiOperation(value = "根据职称code查询职业信息")
    @GetMapping("/getProfessionByTitle")
    BaseResponse<DictionaryResp> getProfessionByTitle(@RequestParam(value = "professionCode") String professionCode);


    @ApiOperation(value = "根据父字典code查询子字典")
    @GetMapping("/getDictionaryResByParentCode")
    BaseResponse<List<DictionaryResp>> getDictionaryResByParentCode(@RequestParam(value = "parentCode") String parentCode);
}
