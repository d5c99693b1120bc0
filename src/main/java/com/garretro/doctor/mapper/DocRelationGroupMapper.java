/*
 * Declares MyBatis statements over a doctor's patient relation groups, scoped by app code. They
 * cover primary-key CRUD, a lookup by group name, a group list and a default-group lookup. Status
 * is a required int in the annotated reads.
 */
package com.garretro.doctor.mapper;

import com.garretro.doctor.pojo.entity.DocRelationGroupEntity;
import com.garretro.doctor.pojo.vo.QueryRelationGroupVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface DocRelationGroupMapper {

    int insert(DocRelationGroupEntity record);

    int insertSelective(DocRelationGroupEntity record);

    DocRelationGroupEntity selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(DocRelationGroupEntity record);

    int updateByPrimaryKey(DocRelationGroupEntity record);

    /**
     * Yields null when no group with that name exists, and fails if more than one matches.
     */
    DocRelationGroupEntity getByNameAndDoctor(@Param("appCode") String appCode, @Param("doctorId") Long doctorId, @Param("name") String name, @Param("status") int status);

    /**
     * The Java name callApp is bound as appCode.
     */
    List<DocRelationGroupEntity> getDocRelationGroupList(@Param("doctorId") Long doctorId, @Param("appCode") String callApp, @Param("status") int status);

    /**
     * The query bean's properties are read by bare name. A missing default group gives null.
     */
    DocRelationGroupEntity getDocDefaultRelationGroup(QueryRelationGroupVo queryRelationGroupVo);
}
