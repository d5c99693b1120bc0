/*
 * Declares MyBatis queries over the standard department catalogue: full and second-level listings,
 * lookups by id or display name, batch selection by id list, organ-specific ordering and the
 * hospital-department lookup. The methods are independent, and each is bound by name to its SQL
 * statement.
 */
package com.garretro.doctor.mapper;

import com.elrivia.basedata.api.vo.DepartmentStandardVo;
import com.elrivia.basedata.api.vo.GetStandDeptVo;
import com.garretro.api.pojo.base.entity.StandardDepartmentEntity;
import com.garretro.api.pojo.base.vo.basedata.DepartmentSecondStandardVO;
import com.garretro.api.pojo.base.vo.basedata.DepartmentStandardVO;
import com.garretro.doctor.pojo.vo.DocFamousDoctorStandDeptRespVo;
import com.garretro.doctor.pojo.vo.StandardDepartmentVo;

import java.util.ArrayList;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface DepartmentStandardMapper {
    /**
     * 查询所有标准科室信息
     *
     * @return 所有标准科室列表
     */
    ArrayList<DepartmentStandardVo> queryAllStandardDept();

    /**
     * 通过科室id拿科室名称
     *
     * @param deptStandId
     */
    DepartmentStandardVO queryStandardDeptNameById(Integer deptStandId);

    /**
     * Returns the entity type, unlike queryStandardDeptNameById, which returns a VO for the same
     * kind of id.
     */
    StandardDepartmentEntity queryFirstStandard(Integer id);

    /**
     * 查询所有二级标准科室信息
     *
     * @param deptFirstId
     * @return
     */
    ArrayList<DepartmentSecondStandardVO> queryAllSecondStandardDept(Integer deptFirstId);

    /**
     * 根据标准科室名称查询标准科室
     *
     * @param displayName
     * @return
     */
    StandardDepartmentEntity queryUndividedDept(@Param("displayName") String displayName, @Param("status") short status, @Param("type") short type);

    StandardDepartmentVo queryStandardDepartmentVo(@Param("displayName") String displayName);

    /**
     * The Java argument xDeptIds is exposed to the statement as stdDeptIds, the same key that
     * selectOrderByOrganSeq uses.
     */
    List<StandardDepartmentEntity> selectByIds(@Param("stdDeptIds") List<Integer> xDeptIds);

    List<StandardDepartmentEntity> selectOrderByOrganSeq(@Param("stdDeptIds") List<Integer> stdDeptIds, @Param("organId") Long organId);

    /**
     * The whole GetStandDeptVo is bound as param, so the statement reads its fields as
     * param-prefixed properties.
     */
    StandardDepartmentEntity selectByOrganIdAndHosDeptId(@Param("param") GetStandDeptVo getStandDeptVo);

    List<DocFamousDoctorStandDeptRespVo> selectAllStandFirstDept();
}
