/*
 * Maps department-classification links through MyBatis. Rows pairing a classify id with a dept id
 * are inserted, fetched, deleted by classify, by pair or by department, and listed for a batch of
 * departments.
 */
package com.garretro.doctor.mapper;

import com.garretro.doctor.pojo.entity.ClassifyDeptRelative;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ClassifyDeptRelativeMapper {
    int insert(ClassifyDeptRelative record);

    int insertSelective(ClassifyDeptRelative record);

    /**
     *  根据科室分类id 删除已分配的科室信息
     * @param classifyId
     */
    void deleteByClassifyId(String classifyId);

    /**
     * Ids here are Strings, while deleteDeptClassify and getByDeptIds take Long.
     */
    void deleteByClassifyIdAndDeptId(@Param("classifyId") String classifyId, @Param("deptId") String deptId);

    ClassifyDeptRelative getByClassifyIdAndDeptId(@Param("classifyId") String classifyId, @Param("deptId") String deptId);

    int deleteDeptClassify(@Param("deptId") Long deptId);

    /**
     * 根据科室id 列表查询
     * @param xDeptIds
     * @return
     */
    List<ClassifyDeptRelative> getByDeptIds(@Param("deptIds") List<Long> xDeptIds);

}
