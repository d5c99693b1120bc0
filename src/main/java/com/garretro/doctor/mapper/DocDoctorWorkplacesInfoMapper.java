/*
 * Declares MyBatis statements over per-department doctor workplace info records, looked up by
 * primary key, parent workplace id, department or default flag. The reads that take a single
 * request object return doctor lists and counts for business queries. MyBatis reads the fields of
 * such an unannotated bean directly by property name. Annotated methods expose only their @Param
 * names, and writes return affected-row counts.
 */
package com.garretro.doctor.mapper;

import com.elrivia.basedata.api.vo.BusinessDoctorListReqVo;
import com.elrivia.basedata.api.vo.BusinessDoctorPageReqVo;
import com.elrivia.basedata.api.vo.DoctorBasicRespVO;
import com.elrivia.basedata.api.vo.DoctorBusinessListReqVo;
import com.garretro.doctor.pojo.dto.DoctorIdAndDeptIdDTO;
import com.garretro.doctor.pojo.dto.DoctorIdsAndOrganIdDTO;
import com.garretro.doctor.pojo.entity.DocDoctorWorkplacesInfo;
import com.garretro.doctor.pojo.entity.DocServiceStatusParam;
import com.garretro.doctor.pojo.vo.DocWorkServiceVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface DocDoctorWorkplacesInfoMapper {

    int deleteByPrimaryKey(Long id);

    int insert(DocDoctorWorkplacesInfo record);

    int insertSelective(DocDoctorWorkplacesInfo record);

    DocDoctorWorkplacesInfo selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(DocDoctorWorkplacesInfo record);

    int updateByPrimaryKey(DocDoctorWorkplacesInfo record);

    /**
     * Returns void, unlike deleteByPrimaryKey, so callers get no count of removed rows.
     */
    void deleteByDoctorWorkplacesId(Long deleteworkplaceid);

    DocDoctorWorkplacesInfo getByWorkPlacesIdAndDeptId(@Param("doctorWorkplacesId") Long doctorWorkplacesId, @Param("deptId") Long deptId);

    List<DocDoctorWorkplacesInfo> findByWorkInfoId(Long workInfoId);

    /**
     * isDefault is a primitive int, so a caller cannot leave the flag unset.
     */
    DocDoctorWorkplacesInfo getByWorkInfoIdAndDefault(@Param("doctorWorkplacesId") Long doctorWorkplacesId, @Param("isDefault") int isDefault);

    /**
     * The request bean is the sole unannotated argument, so the statement refers to its properties
     * by bare name.
     */
    List<DoctorBasicRespVO> getBusinessDoctorList(BusinessDoctorListReqVo param);

    List<DoctorBasicRespVO> getBusinessDoctorBaseInfoList(BusinessDoctorPageReqVo businessDoctorPageReqVo);

    List<DoctorBasicRespVO> getBusinessByDocIdsAndServiceCode(DoctorBusinessListReqVo param);

    /**
     * status is an Integer and may be passed as null.
     */
    int getBusinessDoctorCount(@Param("organId") String organId, @Param("serviceCode") String serviceCode, @Param("status") Integer status);

    List<DocWorkServiceVo> getDocReExaminationServiceStatus(DocServiceStatusParam param);

    List<DocDoctorWorkplacesInfo> selectByIds(@Param("ids") List<Long> ids);

    /**
     * Returns pairs of doctor id and department id for the given workplace info ids, optionally
     * narrowed by status.
     */
    List<DoctorIdAndDeptIdDTO> getDoctorIdAndDeptIdByIds(@Param("doctorWorkInfoIds") List<Long> doctorWorkInfoIds, @Param("status") Integer status);

    List<DoctorIdAndDeptIdDTO> getDoctorIdAndDeptIdByDoctorIdsAndOrganId(DoctorIdsAndOrganIdDTO dto);

    /**
     * Returns a boxed Long, which is null when the statement finds no row.
     */
    Long selectLastAudit(String doctorId);
}
