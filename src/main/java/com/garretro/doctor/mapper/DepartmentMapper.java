/*
 * Declares the MyBatis statements for organisation departments and the standard-department views
 * tied to them: lookups by organ id or code, name and id, paged listings, inserts, updates, status
 * changes and classification-based queries. Each abstract method is bound by its name to a mapped
 * SQL statement, and the @Param names are the keys those statements read. The one piece of Java
 * logic is save, which chooses update or insert from the entity id. Four further statements write
 * a department name by dept id into doctor-related records, and each is called on its own.
 */
package com.garretro.doctor.mapper;

import com.elrivia.basedata.api.vo.ClassifyReqVO;
import com.elrivia.basedata.api.vo.DepartmentRespVO;
import com.elrivia.basedata.api.vo.DeptClassifyParam;
import com.garretro.api.pojo.base.dto.DeptAndOrganCodeDTO;
import com.garretro.api.pojo.base.dto.QueryDeptIdDTO;
import com.garretro.api.pojo.base.dto.dept.DepartmentDTO;
import com.garretro.api.pojo.base.dto.dept.FetchAdvisoryDeptReq;
import com.garretro.api.pojo.base.entity.DepartmentEntity;
import com.garretro.api.pojo.base.vo.FetchAdvisoryDeptRes;
import com.garretro.api.pojo.base.vo.basedata.DepartmentInsertVO;
import com.garretro.api.pojo.base.vo.basedata.DepartmentPageVO;
import com.garretro.api.pojo.base.vo.basedata.DepartmentUpdateStatusVO;
import com.garretro.api.pojo.base.vo.basedata.DepartmentUpdateVO;
import com.garretro.api.pojo.base.vo.basedata.OneDepartmentVO;
import com.garretro.api.pojo.base.vo.organization.DepartmentVO;
import com.garretro.api.pojo.base.vo.standardept.StandardDeptVO;
import com.garretro.api.pojo.vo.DeptDeleteReqVO;
import com.garretro.api.pojo.vo.StdFirstDeptRespVO;
import com.garretro.doctor.pojo.dto.QueryClassifyDeptDTO;
import com.garretro.doctor.pojo.vo.BaseOrganDeptVo;
import com.github.pagehelper.Page;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface DepartmentMapper {
    /**
     * 根据机构ID获取普通科室列表
     *
     * @param popOrganCode
     * @return
     */
    List<DepartmentEntity> findPopByOrganCode(String popOrganCode);

    /**
     * 根据机构ID，机构code，科室普通code更新科室普通code
     *
     * @param popDeptAndOrganCode
     */
    Integer updatePopDept(DeptAndOrganCodeDTO popDeptAndOrganCode);

    /**
     * 根据科室名称查询科室ID
     *
     * @param name
     * @return
     */
    String queryId(String name);


    /**
     * 根据id查询科室是否存在
     *
     * @param departId
     * @return
     */
    Integer checkDepartmentById(String departId);

    Integer checkDepartmentByCode(@Param("organCode") String organCode, @Param("deptCode") String deptCode);

    /**
     * 查找科室列表
     *
     * @param organId
     * @param organCode
     * @return
     */
    List<DepartmentEntity> listAllDeptByOrganIdOrOrganCode(@Param("organId") String organId, @Param("organCode") String organCode);

    /**
     * 根据机构id和科室名称查找科室id
     *
     * @param queryDeptIdDTO
     * @return
     */
    String queryIdByNameAndOrganId(QueryDeptIdDTO queryDeptIdDTO);

    /**
     * 分页查询机构下的科室
     *
     * @param districtCode
     * @param deptName
     * @return
     */
    Integer countQuery(@Param("districtCode") String districtCode,
                       @Param("deptName") String deptName);

    /**
     * 根据机构Id和科室名称返回科室信息
     *
     * @param organId
     * @param deptName
     * @return
     */
    DepartmentEntity findByOrganIdAndName(@Param("organId") String organId, @Param("deptName") String deptName);

    /**
     * 获取科室信息
     *
     * @param fetchAdvisoryDeptReq
     * @return
     */
    List<FetchAdvisoryDeptRes> fetchAdvisoryDept(FetchAdvisoryDeptReq fetchAdvisoryDeptReq);

    /**
     * 通过机构id查询标准科室
     *
     * @param organId
     * @return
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
     * 根据科室标准id查询标准科室详细信息
     *
     * @param standDeptId
     * @return
     */
    StandardDeptVO queryStandDeptInfoById(@Param("standDeptId") int standDeptId);


    /**
     * 查询所有科室
     *
     * @param departmentDTO
     * @return
     */
    Page<DepartmentPageVO> queryDeptInfo(DepartmentDTO departmentDTO);

    /**
     * 插入科室数据
     *
     * @param dept
     * @return
     */
    boolean insertDept(@Param("dept") DepartmentInsertVO dept, @Param("date") Date date);

    /**
     * 根据科室名称查询科室ID
     *
     * @param name
     * @return
     */
    String queryIdByName(String name);

    /**
     * 更新科室普通code
     *
     * @param id
     * @param deptCode
     */
    void updateDeptCode(String id, Integer deptCode);

    /**
     * 根据id对科室进行修改
     *
     * @param dept
     * @param date
     */
    void updateDept(@Param("dept") DepartmentUpdateVO dept, @Param("date") Date date);

    /**
     * 根据机构id查询启用科室
     *
     * @param organId
     * @return
     */
    Page<DepartmentPageVO> queryDeptInfoByOrganId(String organId);

    /**
     * 根据机构id将所有科室禁用
     * @param date
     * @param organId
     */
    void updateDelOrganStatus(Date date, String organId, Integer status);

    /**
     * 根据机构id查询本机构科室
     *
     * @param deptStandard
     * @return
     */
    ArrayList<DepartmentPageVO> queryDeptByDeptStandard(Integer deptStandard, String organId);

    /**
     * 根据id对科室进行启用或禁用
     * @param dept
     * @param date
     */
    void updateOrganStatus(@Param("dept") DepartmentUpdateStatusVO dept, @Param("date") Date date);

    /**
     * 根据id查询科室
     * @param id
     * @return
     */
    OneDepartmentVO queryDeptById(Integer id);

    /**
     * Returns the affected-row count, as MyBatis does for an int-typed insert.
     */
    int insert(DepartmentEntity record);


    /**
     * Called by save for entities that already carry an id.
     */
    int updateByPrimaryKeySelective(DepartmentEntity record);

    /**
     * 根据机构编号区域编号获取机构科室
     * @param queryClassifyDeptDTO
     * @return
     */
    List<DepartmentEntity> listOrganDept(QueryClassifyDeptDTO queryClassifyDeptDTO);

    /**
     * Called by save for entities without an id.
     */
    int insertSelective(DepartmentEntity record);

    /**
     * Chooses the statement from getxId alone: a non-null id means update and null means insert.
     * For example, an entity with id 42 always goes to updateByPrimaryKeySelective. The row counts
     * of both calls are dropped, so if no row matched, save gives the caller no sign of it.
     */
    default void save(DepartmentEntity departmentEntity) {
        if (departmentEntity.getxId() != null) {
            updateByPrimaryKeySelective(departmentEntity);
        } else {
            insertSelective(departmentEntity);
        }
    }



    /**
     * status is a short here, a String in getDeptListByOrganId and an Integer in the next two
     * queries, so callers must pass the type each signature declares.
     */
    List<DepartmentEntity> getHotDepartmentList(@Param("organId") Long organId, @Param("status") short status);

    List<DepartmentEntity> getDeptListByOrganId(@Param("organId") Long organId, @Param("status") String status);

    List<BaseOrganDeptVo> getOrganDeptBySecondStdDeptId(@Param("organId") Long organId, @Param("secondStdDeptId") Long secondStdDeptId, @Param("status") Integer status);

    List<StdFirstDeptRespVO> getStdFirstDeptByOrganId(@Param("organId") Long organId, @Param("status") Integer status);

    /**
     * Takes the whole request object under the key dto, so the statement reads its fields as
     * dto-prefixed properties, and it returns an int.
     */
    int queryDeptAndDoctorByOrganIdAndDeptId(@Param("dto") DeptDeleteReqVO dto);

    /**
     * Looks up by a Long id, whereas queryDeptById takes an Integer and returns a different view
     * type.
     */
    DepartmentEntity selectById(Long id);

    /**
     * Has a single unannotated parameter, so the statement reads the ClassifyReqVO's properties by
     * their own names.
     */
    List<DepartmentRespVO> findDeptByClassifyReqVO(ClassifyReqVO dto);

    List<DepartmentRespVO> findByOrganIdAndDeptName(@Param("organId") String organId,@Param("deptName") String deptName);

    /**
     * The ids arrive as one String rather than a list, so the caller must build it in the form the
     * bound statement expects.
     */
    List<DepartmentEntity> selectByDeptIds(@Param("idsStr") String idsStr);

    List<DepartmentEntity> getOrganDeptByClassifyCode(DeptClassifyParam dto);


    DepartmentEntity findByOrganIdAndNameAndId(@Param("organId") String organId, @Param("deptName") String deptName, @Param("deptId") String departId);

    /**
     * This statement and the next three take the same deptId and deptName pair and are
     * independent. None calls another, so a caller that wants every copy of the name changed must
     * invoke all four, inside one transaction if partial updates must not persist.
     */
    void updateDoctorAuditDeptName(@Param("deptId") String deptId, @Param("deptName") String deptName);

    void updateDoctorInfoDeptName(@Param("deptId") String deptId, @Param("deptName") String deptName);

    void updateDoctorUserDeptName(@Param("deptId") String deptId, @Param("deptName") String deptName);

    void updateDoctorWorkplacesInfoDeptName(@Param("deptId") String deptId, @Param("deptName") String deptName);
}
