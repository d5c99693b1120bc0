/*
 * Declares the MyBatis statements for evaluation tag rows keyed by a String id: insert, lookup,
 * update and delete by primary key, plus tag lists for a service code and status.
 */
package com.garretro.doctor.mapper;

import com.elrivia.basedata.api.vo.UcEvaluationTagVO;
import com.garretro.doctor.pojo.entity.UcEvaluationTagEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface UcEvaluationTagMapper {
    int deleteByPrimaryKey(String id);

    int insert(UcEvaluationTagEntity record);

    int insertSelective(UcEvaluationTagEntity record);

    UcEvaluationTagEntity selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(UcEvaluationTagEntity record);

    int updateByPrimaryKey(UcEvaluationTagEntity record);

    List<UcEvaluationTagVO> selectAllTag(@Param("servCode") String servCode, @Param("status") String status);

    /**
     * Uses the same servCode and status filter as selectAllTag, with the score also passed as a
     * String.
     */
    List<UcEvaluationTagVO> selectTagByScore(@Param("servCode") String servCode, @Param("status") String status, @Param("score") String score);
}
