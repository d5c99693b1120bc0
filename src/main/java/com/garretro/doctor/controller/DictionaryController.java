/*
 * Serves dictionary lookups by dictionary type or by parent code. It returns single entries or
 * maps keyed by String, type trees with their children, a three-level national-standard cascade,
 * and doctor profession and title lists. Each handler reads the fields it needs from the request
 * and passes them to the dictionary service. The service's response is returned unchanged, so all
 * lookup, error and empty-result behaviour is decided there. The paired query methods differ only
 * in whether a code is also sent: with a code they return one entry, and without one they return a
 * map.
 */
package com.garretro.doctor.controller;

import com.elrivia.basedata.api.DictionaryBaseApi;
import com.elrivia.basedata.api.vo.DictionaryResp;
import com.garretro.api.DictionaryApi;
import com.garretro.api.pojo.vo.dictionary.DictionaryAndChildrenRes;
import com.garretro.api.pojo.vo.dictionary.DictionaryParentReqVO;
import com.garretro.api.pojo.vo.dictionary.DictionaryRespVO;
import com.garretro.api.pojo.vo.dictionary.DictionaryTypeReqVO;
import com.garretro.doctor.pojo.entity.DictionaryEntity;
import com.garretro.doctor.pojo.entity.DictionaryTypeEntity;
import com.garretro.doctor.service.IDictionaryService;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "字典服务")
public class DictionaryController implements DictionaryApi, DictionaryBaseApi {
    @Resource
    private IDictionaryService dictionaryService;

    @Override
    public BaseResponse<DictionaryRespVO> queryByType(@RequestBody DictionaryTypeReqVO reqVO) {
        // Passes both type and code, so the service looks up a single entry within the type.
        return dictionaryService.findByType(reqVO.getType(),reqVO.getCode());
    }

    @Override
    public BaseResponse<Map<String, DictionaryRespVO>> queryListByType(@RequestBody DictionaryTypeReqVO reqVO) {
        // The request's code field is ignored here; only the type selects the entries returned as
        // a map.
        return dictionaryService.findByType(reqVO.getType());
    }

    @Override
    public BaseResponse<DictionaryRespVO> queryByParent(@RequestBody DictionaryParentReqVO reqVO) {
        // Passes both parentCode and code, so the service narrows the result to one child entry
        // under that parent.
        return dictionaryService.findByParent(reqVO.getParentCode(),reqVO.getCode());
    }

    @Override
    public BaseResponse<Map<String, DictionaryRespVO>> queryListByParent(@RequestBody DictionaryParentReqVO reqVO) {
        // Any code in the request is ignored, and all children of the parent come back as a map.
        return dictionaryService.findByParent(reqVO.getParentCode());
    }

    @Override
    public BaseResponse<List<DictionaryAndChildrenRes>> findDictionaryAndChildrenByType(@RequestBody DictionaryTypeReqVO reqVO) {
        // Only the type is read; the children are nested in the returned list by the service.
        return dictionaryService.findDictionaryAndChildrenByType(reqVO.getType());
    }

    @ApiOperation(value = "超管端-国标三级联动", notes = "超管端-国标三级联动")
    @RequestMapping(value = "/dictionary_gb_List", method = RequestMethod.GET)
    public BaseResponse<List<DictionaryAndChildrenRes>> getDictionaryList() {
        return dictionaryService.getDictionaryList();
    }

    @ApiOperation("查询医生职业类型集合")
    @GetMapping("/getDocProfession")
    public BaseResponse<List<DictionaryTypeEntity>> getDocProfession() {
        return dictionaryService.getDocProfession();
    }

    @ApiOperation("查询职业职称信息集合")
    @GetMapping("/getProfessionTitle")
    public BaseResponse<List<DictionaryEntity>> getProfessionTitle() {
        return dictionaryService.getProfessionTitle();
    }

    @ApiOperation("根据父字典code查询子字典")
    @GetMapping("/getDictionaryByParentCode")
    public BaseResponse<List<DictionaryEntity>> getDictionaryByParentCode(@RequestParam("parentCode") String parentCode) {
        // This does the same parent-code lookup as getDictionaryResByParentCode but returns entity
        // objects rather than the DictionaryResp type.
        return dictionaryService.getDictionaryByParentCode(parentCode);
    }

    @Override
    public BaseResponse<List<DictionaryResp>> getDictionaryResByParentCode(@RequestParam("parentCode") String parentCode) {
        return dictionaryService.getDictionaryResByParentCode(parentCode);
    }

    @Override
    public BaseResponse<DictionaryResp> getProfessionByTitle(@RequestParam("professionCode") String professionCode) {
        return dictionaryService.getProfessionByTitle(professionCode);
    }
}
