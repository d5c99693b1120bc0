/*
 * Declares the dictionary lookups: one entry or a String-keyed map of entries, by type or by
 * parent code; entries with their children; the profession and title lists; child entries of a
 * parent code; and the profession for a title code. Every result comes wrapped in a BaseResponse,
 * so callers check its status before they read its data.
 */
package com.garretro.doctor.service;

import com.elrivia.basedata.api.vo.DictionaryResp;
import com.garretro.api.pojo.vo.dictionary.DictionaryAndChildrenRes;
import com.garretro.api.pojo.vo.dictionary.DictionaryRespVO;
import com.garretro.doctor.pojo.entity.DictionaryEntity;
import com.garretro.doctor.pojo.entity.DictionaryTypeEntity;
import com.tormeria.framework.response.BaseResponse;
import java.util.List;
import java.util.Map;

public interface IDictionaryService {

    /**
     * The overloads that take a key return a single entry, while the one-argument overloads return
     * all matches as a map.
     */
    BaseResponse<DictionaryRespVO> findByType(String type, String key);

    BaseResponse<Map<String, DictionaryRespVO>> findByType(String type);

    BaseResponse<DictionaryRespVO> findByParent(String parent, String key);

    BaseResponse<Map<String, DictionaryRespVO>> findByParent(String parent);

    BaseResponse<List<DictionaryAndChildrenRes>> findDictionaryAndChildrenByType(String type);

    BaseResponse<List<DictionaryAndChildrenRes>> getDictionaryList();

    BaseResponse<List<DictionaryTypeEntity>> getDocProfession();

    BaseResponse<List<DictionaryEntity>> getDictionaryByParentCode(String parentCode);

    BaseResponse<List<DictionaryResp>> getDictionaryResByParentCode(String parentCode);

    BaseResponse<List<DictionaryEntity>> getProfessionTitle();

    BaseResponse<DictionaryResp> getProfessionByTitle(String professionCode);
}
