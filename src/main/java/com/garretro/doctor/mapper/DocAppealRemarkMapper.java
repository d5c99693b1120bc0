/*
 * Declares MyBatis statements for appeal remarks: primary-key insert and select, three update
 * variants on the entity, and a listing of remark views for one appeal id passed as a String.
 */
package com.garretro.doctor.mapper;

import com.garretro.api.pojo.base.vo.DocAppealRemarkVo;
import com.garretro.doctor.pojo.entity.DocAppealRemarkEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface DocAppealRemarkMapper {
    int insert(DocAppealRemarkEntity record);

    int insertSelective(DocAppealRemarkEntity record);

    DocAppealRemarkEntity selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(DocAppealRemarkEntity record);

    int updateByPrimaryKeyWithBLOBs(DocAppealRemarkEntity record);

    int updateByPrimaryKey(DocAppealRemarkEntity record);

    List<DocAppealRemarkVo> queryAppealRemarkByAppealId(String appealId);
    
}
