/*
 * Declares dictionary lookups by type or by parent code, each either as a single entry or as a
 * set, plus one that returns entries with their children. All five are POST with a JSON body and
 * wrap results in BaseResponse.
 */
package com.garretro.api;

import com.garretro.api.pojo.vo.dictionary.DictionaryAndChildrenRes;
import com.garretro.api.pojo.vo.dictionary.DictionaryParentReqVO;
import com.garretro.api.pojo.vo.dictionary.DictionaryRespVO;
import com.garretro.api.pojo.vo.dictionary.DictionaryTypeReqVO;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * @Description: 字典服务 (implemented by DictionaryController)
 */
@Api(tags = "字典服务")
public interface DictionaryApi {

    @ApiOperation(value = "根据类型和编码查询字典")
    @PostMapping("/queryByType")
    BaseResponse<DictionaryRespVO> queryByType(@RequestBody DictionaryTypeReqVO reqVO);

    /**
     * Returns a Map keyed by String rather than a List, so two entries can never share one key in
     * the result.
     */
    @ApiOperation(value = "根据类型查询字典列表")
    @PostMapping("/queryListByType")
    BaseResponse<Map<String, DictionaryRespVO>> queryListByType(@RequestBody DictionaryTypeReqVO reqVO);

    @ApiOperation(value = "根据父编码和编码查询字典")
    @PostMapping("/queryByParent")
    BaseResponse<DictionaryRespVO> queryByParent(@RequestBody DictionaryParentReqVO reqVO);

    @ApiOperation(value = "根据父编码查询字典列表")
    @PostMapping("/queryListByParent")
    BaseResponse<Map<String, DictionaryRespVO>> queryListByParent(@RequestBody DictionaryParentReqVO reqVO);

    /**
     * The only List result here; each DictionaryAndChildrenRes carries an entry together with its
     * child entries.
     */
    @ApiOperation(value = "根据类型查询字典及子字典")
    @PostMapping("/findDictionaryAndChildrenByType")
    BaseResponse<List<DictionaryAndChildrenRes>> findDictionaryAndChildrenByType(@RequestBody DictionaryTypeReqVO reqVO);
}
