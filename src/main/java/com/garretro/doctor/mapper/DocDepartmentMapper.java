package com.garretro.doctor.mapper;

import com.garretro.api.pojo.base.bo.organization.DoctorDetailsInfoBO;
import com.garretro.api.pojo.base.vo.doctor.StandardDeptResVO;
import com.garretro.api.pojo.base.vo.organization.DepartmentVO;
import com.garretro.api.pojo.base.vo.standardept.StandardDeptVO;
import com.garretro.api.pojo.dto.organization.DeptByParamDTO;
import com.garretro.api.pojo.vo.SevrCodeGetDeptReqVO;
import com.garretro.doctor.pojo.entity.DocDepartmentEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 科室医生信息MyBatis Mapper
 *
 */
@Mapper
public interface DocDepartmentMapper {
    /**
     * Object parameters in this mapper are bound as dto, so the XML reads them as dto.<field>.
     * Depending on the method, organId arrives as int, Integer or String, and the int versions
     * cannot carry null. List queries return an empty list, not null, when nothing matches.
     */
    int insert(DocDepartmentEntity record);

    int insertSelective(DocDepartmentEntity record);

    /**
     * Returns null when the id has no row.
     */
    DocDepartmentEntity selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(DocDepartmentEntity record);

    int updateByPrimaryKey(DocDepartmentEntity record);

    /**
     * 1.根据科室点击类型之pop,基层，标准排列科室
     * 2.根据机构id查询所有机构科室
     * param: [deptParamDTO]
     * @param deptParamDTO
     * @return List<DepartmentVO>
     */
    List<DepartmentVO> queryDeptByParam(@Param("dto") DeptByParamDTO deptParamDTO);

    /**
     * 根据科室查询医生信息
     * @param deptId
     * @return List<DoctorDetailsInfoBO>
     */
    List<DoctorDetailsInfoBO> queryDoctorInfoByDeptId(@Param("deptId") int deptId, @Param("docName")String docName);

    /**
     * 根据科室id查询标准科室
     * @param standDeptId
     * @return
     */
    StandardDeptVO queryStandDeptInfoById(@Param("standDeptId") int standDeptId);

    /**
     * 查询标准科室一级科室
     * @return List<StandardDeptVO>
     */
    List<StandardDeptVO> querystandDeptByOrgId(@Param("organId") int organId, @Param("deptName") String deptName);

    /**
     * 通过机构id 和一级科室标准id查询医院科室
     *
     * @param firstDeptId
     * @param organId
     * @return
     */
    List<DepartmentVO> queryDeptByFirstDepId(@Param("firstDeptId") int firstDeptId, @Param("organId") int organId);

    /**
     * 查询网络医院科室详情
     *
     * @param organId
     * @return
     */
    List<DepartmentVO> listNetWorkDeptInfo(@Param("organId") String organId);

    /**
     *  根据网络医院编号获取 指定机构科室信息
     *
     * @param organId
     * @param sevrCode
     */
    List<Integer> getDeptIdBySevrCodeAndOrganId(@Param("organId") String organId, @Param("sevrCode") String sevrCode);
    /**
     *  根据机构id和医院科室id 查询医院科室详情
     * @return
     * @param xSevrGetDeptReq
     */
    List<DepartmentVO> getDeptInfoByDeptIds(@Param("dto") SevrCodeGetDeptReqVO xSevrGetDeptReq);

    /**
     *  通过二级科室标准id查找一级科室标准
     */
    StandardDeptResVO queryFirstOrSecondDeptById(@Param("firstOrSecond") Integer firstOrSecond);

    /**
     *  通过机构id查询医院科室
     * @param organId
     * @param deptName
     * @param classifyCode
     * @return
     */
    List<DepartmentVO> queryDeptByOrganId(@Param("organId") int organId,@Param("deptName") String deptName,@Param("classifyCode") String classifyCode);

    /**
     *  通过一级科室id查询科室
     * @param firstDeptId
     * @return
     */
    StandardDeptResVO queryFirstDeptById(@Param("firstDeptId") int firstDeptId);


    /**
     * 通过机构id查询科室
     *
     * @param organId
     * @param deptName
     * @return
     */
    List<DepartmentVO> queryHisDeptByOrganId(@Param("organId") Integer organId, @Param("deptName") String deptName);

    /**
     *  根据机构id查询科室详情
     * @param organIds
     * @return
     */
    List<DepartmentVO> queryDeptByOrganIds(@Param("organIds") List<Integer> organIds);
}
