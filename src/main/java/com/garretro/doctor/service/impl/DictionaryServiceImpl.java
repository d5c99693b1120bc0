/*
 * Serves dictionary entries read through DictionaryMapper and reshapes them into response objects
 * wrapped in BaseResponse. Lookups are by type code, by parent code or by both. Single-entry
 * lookups go through responseToVO, and multi-entry lookups go through responseToMap, which keys
 * results by dicCode. Those four lookups report an empty result as an error, while the list
 * methods return success with whatever was found. Two methods build trees: one runs a child query
 * per entry, the other loads three level types in one query and links them in memory by
 * parentCode. The profession methods read the fixed type codes "5000" and "100" and chain from an
 * entry of type "100" to its parent of type "5000".
 */
package com.garretro.doctor.service.impl;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.elrivia.basedata.api.vo.DictionaryResp;
import com.garretro.api.pojo.vo.dictionary.DictionaryAndChildrenRes;
import com.garretro.api.pojo.vo.dictionary.DictionaryRespVO;
import com.garretro.doctor.mapper.DictionaryMapper;
import com.garretro.doctor.pojo.entity.DictionaryEntity;
import com.garretro.doctor.pojo.entity.DictionaryTypeEntity;
import com.garretro.doctor.service.IDictionaryService;
import com.tormeria.framework.response.BaseResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * 功能描述：字典表serveice
 *
 */
@Service
public class DictionaryServiceImpl implements IDictionaryService {

    private static final Logger log = LoggerFactory.getLogger(DictionaryServiceImpl.class);
    /**
     * Error code returned by both findByType overloads and both findByParent overloads when the
     * mapper finds no entry.
     */
    private final static String NO_RESULTS_FOUND = "NO_RESULTS_FOUND";
    @Resource
    private DictionaryMapper dictionaryMapper;

    @Override
    public BaseResponse<DictionaryRespVO> findByType(String type, String key) {
        DictionaryEntity dictionaryEntity = dictionaryMapper.findByTypeAndCode(type, key);
        if (dictionaryEntity == null) {
            return BaseResponse.error(NO_RESULTS_FOUND);
        }
        return responseToVO(dictionaryEntity);
    }

    @Override
    public BaseResponse<Map<String, DictionaryRespVO>> findByType(String type) {
        List<DictionaryEntity> list = dictionaryMapper.findByTypeCode(type);
        // A null list and an empty list both count as no result.
        if (list == null || list.size() == 0) {
            return BaseResponse.error(NO_RESULTS_FOUND);
        }
        return responseToMap(list);
    }

    @Override
    public BaseResponse<DictionaryRespVO> findByParent(String parent, String key) {
        // Both conditions are ANDed, and MyBatis-Plus selectOne fails when more than one row
        // matches, so a parent and code pair is expected to be unique.
        DictionaryEntity dictionaryEntity = dictionaryMapper.selectOne(Wrappers.<DictionaryEntity>lambdaQuery()
                .eq(DictionaryEntity::getParentCode, parent).eq(DictionaryEntity::getDicCode, key));
        if (dictionaryEntity == null) {
            return BaseResponse.error(NO_RESULTS_FOUND);
        }
        return responseToVO(dictionaryEntity);
    }

    @Override
    public BaseResponse<Map<String, DictionaryRespVO>> findByParent(String parent) {
        List<DictionaryEntity> list = dictionaryMapper.selectList(Wrappers.<DictionaryEntity>lambdaQuery()
                .eq(DictionaryEntity::getParentCode, parent));

        if (list == null || list.size() == 0) {
            return BaseResponse.error(NO_RESULTS_FOUND);
        }
        return responseToMap(list);
    }

    /**
     * Only the name, icon URL and parent code go into the VO; the entry's own code is dropped,
     * because callers of the single lookups already passed it as the key.
     */
    private BaseResponse<DictionaryRespVO> responseToVO(DictionaryEntity dictionaryEntity){
        DictionaryRespVO respVO=new DictionaryRespVO(dictionaryEntity.getDicName(),dictionaryEntity.getIconUrl(),dictionaryEntity.getParentCode());
        return BaseResponse.success(respVO);

    }

    /**
     * Results are keyed by dicCode; if two entries share a code, the later one in list order
     * replaces the earlier, so the map can hold fewer entries than the list.
     */
    private BaseResponse<Map<String, DictionaryRespVO>> responseToMap(List<DictionaryEntity> list){
        Map<String, DictionaryRespVO> map = new HashMap<>(list.size());
        for (DictionaryEntity dictionaryEntity : list) {
            DictionaryRespVO respVO = new DictionaryRespVO(dictionaryEntity.getDicName(), dictionaryEntity.getIconUrl(),
                    dictionaryEntity.getParentCode());
            map.put(dictionaryEntity.getDicCode(), respVO);
        }
        return BaseResponse.success(map);
    }

    @Override
    public BaseResponse<List<DictionaryAndChildrenRes>> findDictionaryAndChildrenByType(String type) {
        List<DictionaryEntity> list = dictionaryMapper.findByTypeCode(type);
        List<DictionaryAndChildrenRes> listRes = new ArrayList<>();
        // Unlike findByType, a type with no entries yields success with an empty list rather than
        // an error.
        if (list.isEmpty()) {
            return BaseResponse.success(listRes);
        }
        for (DictionaryEntity dic : list) {
            DictionaryAndChildrenRes resVo = new DictionaryAndChildrenRes();
            // copyProperties copies only same-named properties, so childrenRes is filled
            // separately below.
            BeanUtils.copyProperties(dic, resVo);
            // One child query runs per top-level entry and matches children whose parentCode
            // equals this entry's dicCode; for example, 5 entries of the type cost 6 queries in
            // all. Children are copied one level deep and get no children of their own.
            List<DictionaryEntity> listChildren = dictionaryMapper.selectList(Wrappers.<DictionaryEntity>lambdaQuery()
                    .eq(DictionaryEntity::getParentCode, dic.getDicCode()));
            List<DictionaryAndChildrenRes> listRes1 = new ArrayList<>();
            for (DictionaryEntity dic1 : listChildren) {
                DictionaryAndChildrenRes resVo1 = new DictionaryAndChildrenRes();
                BeanUtils.copyProperties(dic1, resVo1);
                listRes1.add(resVo1);
            }
            resVo.setChildrenRes(listRes1);
            listRes.add(resVo);
        }
        return BaseResponse.success(listRes);
    }

    @Override
    public BaseResponse<List<DictionaryAndChildrenRes>> getDictionaryList() {
        // 一级、二级、三级字典类型
        String gbOneLevel = "24";
        String gbTwoLevel = "25";
        String gbThreeLevel = "26";
        // The three level type codes go to the mapper as a single comma-separated string.
        String dicTypeArr = "24,25,26";
        // 查询字典信息
        List<DictionaryAndChildrenRes> dictionaryList = dictionaryMapper.getDictionaryList(dicTypeArr);
        // 字典集合根据dicType分组
        Map<String, List<DictionaryAndChildrenRes>> listMap = dictionaryList.stream().collect(Collectors.groupingBy(item -> item.getDicType()));
        // 分组一级 二级 三级字典集合
        List<DictionaryAndChildrenRes> oneLevelList = listMap.get(gbOneLevel);
        List<DictionaryAndChildrenRes> twoLevelList = listMap.get(gbTwoLevel);
        List<DictionaryAndChildrenRes> threeLevelList = listMap.get(gbThreeLevel);
        // 二级字典根据parentCode分组
        Map<String, List<DictionaryAndChildrenRes>> twoLevelMap = twoLevelList.stream().collect(Collectors.groupingBy(item -> item.getParentCode()));
        // With the level-two grouping above, finding a parent's children becomes one map lookup by
        // the parent's dicCode instead of a scan of the level's whole list.
        Map<String, List<DictionaryAndChildrenRes>> threeLevelMap = threeLevelList.stream().collect(Collectors.groupingBy(item -> item.getParentCode()));
        // 处理三级数据子节点信息
        for (DictionaryAndChildrenRes dictionaryAndChildrenRes : twoLevelList){
            String dicCode = dictionaryAndChildrenRes.getDicCode();
            // A level-two entry with no level-three children gets null from the map, so its
            // childrenRes is null rather than an empty list.
            List<DictionaryAndChildrenRes> levelList = threeLevelMap.get(dicCode);
            dictionaryAndChildrenRes.setChildrenRes(levelList);
        }
        // 处理一级数据子节点信息
        for (DictionaryAndChildrenRes dictionaryAndChildrenRes : oneLevelList){
            String dicCode = dictionaryAndChildrenRes.getDicCode();
            // twoLevelMap holds the same objects as twoLevelList, so level-one entries receive
            // level-two children that already carry their level-three lists.
            List<DictionaryAndChildrenRes> levelList = twoLevelMap.get(dicCode);
            dictionaryAndChildrenRes.setChildrenRes(levelList);
        }
        // Only level-one entries are returned. An entry of level two or three whose parentCode
        // matches no entry one level up is left out of the tree.
        return BaseResponse.success(oneLevelList);
    }

    @Override
    public BaseResponse<List<DictionaryTypeEntity>> getDocProfession() {
        List<DictionaryEntity> list = dictionaryMapper.findByTypeCode("5000");
        // 结果正常返回,讲DictionaryEntity转为DictionaryTypeEntity
        List<DictionaryTypeEntity> resultList = list.stream().map(item ->{
            DictionaryTypeEntity dictionaryType = new DictionaryTypeEntity();
            dictionaryType.setId(item.getId());
            // dicCode and dicName map onto typeCode and typeName; other entry fields, such as
            // parentCode, are not carried over.
            dictionaryType.setTypeCode(item.getDicCode());
            dictionaryType.setTypeName(item.getDicName());
            dictionaryType.setCreateTime(item.getCreateTime());
            dictionaryType.setUpdateTime(item.getUpdateTime());
            return dictionaryType;
        }).collect(Collectors.toList());
        return BaseResponse.success(resultList);
    }

    @Override
    public BaseResponse<List<DictionaryEntity>> getDictionaryByParentCode(String parentCode) {
        List<DictionaryEntity> list = dictionaryMapper.getDictionaryByParentCode(parentCode);
        return BaseResponse.success(list);
    }

    @Override
    public BaseResponse<List<DictionaryResp>> getDictionaryResByParentCode(String parentCode) {
        List<DictionaryEntity> list = dictionaryMapper.getDictionaryByParentCode(parentCode);
        List<DictionaryResp> resultList = list.stream().map(item -> {
            DictionaryResp dictionaryResp = new DictionaryResp();
            // Properties are copied by matching names, and entity properties that DictionaryResp
            // lacks are ignored.
            BeanUtils.copyProperties(item, dictionaryResp);
            return dictionaryResp;
        }).collect(Collectors.toList());
        return BaseResponse.success(resultList);
    }

    @Override
    public BaseResponse<List<DictionaryEntity>> getProfessionTitle() {
        // Returns the raw entities of type code "100" without any conversion.
        List<DictionaryEntity> list = dictionaryMapper.findByTypeCode("100");
        return BaseResponse.success(list);
    }

    @Override
    public BaseResponse<DictionaryResp> getProfessionByTitle(String professionCode) {
        // The lookup has two steps: the entry with this code under type "100" names, through its
        // parentCode, an entry of type "5000", and that second entry is what gets returned.
        DictionaryEntity titleInfo = dictionaryMapper.findByDicCodeAndTypeCode(professionCode, "100");
        if (Objects.isNull(titleInfo)) {
            // A missing first-step entry still counts as success with no body, the same as a
            // missing second-step entry below.
            return BaseResponse.success();
        }
        DictionaryEntity profession = dictionaryMapper.findByDicCodeAndTypeCode(titleInfo.getParentCode(), "5000");
        if (Objects.nonNull(profession)){
            DictionaryResp dictionaryResp = new DictionaryResp();
            BeanUtils.copyProperties(profession,dictionaryResp);
            return BaseResponse.success(dictionaryResp);
        }
        return BaseResponse.success();
    }


}
