/*
 * Declares MyBatis statements for an organ's custom department classifications: primary-key CRUD
 * plus lookups by organ, by department within an organ and by classify code, and a count of
 * same-named classifications.
 */
package com.garretro.doctor.mapper;

import com.elrivia.basedata.api.vo.DeptCustomClassifyVO;
import com.garretro.doctor.pojo.entity.DeptCustomClassify;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface DeptCustomClassifyMapper {
    int deleteByPrimaryKey(Long id);

    int insert(DeptCustomClassify record);

    int insertSelective(DeptCustomClassify record);

    DeptCustomClassify selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(DeptCustomClassify record);

    int updateByPrimaryKey(DeptCustomClassify record);

    /**
     * 根据机构编号获取科室分类
     * @param organCode
     * @return
     */
    List<DeptCustomClassifyVO> findByOrganId(String organCode);

    /**
     * 根据机构id 查询 分类 名称
     * @param organId
     * @param deptClassName
     * @return
     */
    int getCountByOrganIdAndClassifyName(@Param("organId") Long organId, @Param("classifyName") String deptClassName);

    List<DeptCustomClassifyVO> findByDeptIdAndOrganId(@Param("deptId") Long deptId, @Param("organId") Long organId);

    /**
     * appointOrganId is bound as organId. Because the return type is a single entity, MyBatis
     * throws TooManyResultsException if more than one row matches.
     */
    DeptCustomClassify getByClassifyCode(@Param("classifyCode") String classifyCode, @Param("organId") Long appointOrganId);
}
