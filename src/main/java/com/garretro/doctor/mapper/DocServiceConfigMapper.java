/*
 * Declares MyBatis statements over service config records: primary-key CRUD, an id lookup and a
 * content write applied to a list of ids.
 */
package com.garretro.doctor.mapper;

import com.garretro.doctor.pojo.entity.DocServiceConfigEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface DocServiceConfigMapper {

    int insert(DocServiceConfigEntity record);

    int insertSelective(DocServiceConfigEntity record);

    DocServiceConfigEntity selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(DocServiceConfigEntity record);

    int updateByPrimaryKey(DocServiceConfigEntity record);

    DocServiceConfigEntity getById(Long id);

    /**
     * Returns a boxed Integer count, unlike the int returned by the generated updates.
     */
    Integer updateById(DocServiceConfigEntity docServiceConfigEntity);

    /**
     * Writes one serviceInfo value to every listed id and returns the number of rows changed.
     */
    int updateContentByIds(@Param("ids") List<Long> ids, @Param("serviceInfo") String serviceInfo);
}
