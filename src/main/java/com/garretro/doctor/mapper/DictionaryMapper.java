/*
 * Reads dictionary entries by type code, by type and code, by parent code, or by type code with no
 * parent, and returns typed lists with their children. Extending MyBatis-Plus BaseMapper also
 * provides generic CRUD on DictionaryEntity without declaring it here.
 */
package com.garretro.doctor.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garretro.api.pojo.vo.dictionary.DictionaryAndChildrenRes;
import com.garretro.doctor.pojo.entity.DictionaryEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface DictionaryMapper extends BaseMapper<DictionaryEntity> {

    /**
     * <br> 根据类型code获取字典表数据
     * <br> param: [typeCode]
     * @param typeCode
     * @return List<DictionaryEntity>
     */
    List<DictionaryEntity> findByTypeCode(@Param("typeCode") String typeCode);

    /**
     * 根据字典类型和字典code获取字典实体
     * @param type
     * @param code
     * @return
     */
    DictionaryEntity findByTypeAndCode(@Param("type") String type, @Param("code") String code);

    /**
     * dicTypeArr is a single String, not an array or a list.
     */
    List<DictionaryAndChildrenRes> getDictionaryList(@Param("dicTypeArr") String dicTypeArr);
    /**
     *  根据上级类型和编码 获取下级字典
     * @param dictionaryParentCode
     * @return
     */
    List<DictionaryEntity> getDictionaryByParentCode(@Param("parentCode") String dictionaryParentCode);


    /**
     * Takes (code, typeCode), while findByTypeAndCode takes (type, code), so swapping the
     * positional arguments would quietly query the wrong pair.
     */
    DictionaryEntity findByDicCodeAndTypeCode(@Param("code") String code, @Param("typeCode") String typeCode);


    List<DictionaryEntity> findByTypeCodeAndNotHaveParentId(@Param("typeCode")String typeCode);

    List<DictionaryEntity> findByParentCode(@Param("parentCode") String parentCode,@Param("typeCode") String typeCode);
}
