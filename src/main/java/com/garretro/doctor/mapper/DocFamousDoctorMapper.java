/*
 * Declares MyBatis statements over featured-doctor records. They cover primary-key CRUD, a doctor
 * list for a hospital department within an organisation, and department summaries per
 * organisation. Writes return affected-row counts.
 */
package com.garretro.doctor.mapper;

import com.garretro.doctor.pojo.entity.DocFamousDoctorEntity;
import com.garretro.doctor.pojo.vo.DocFamousDoctorHosDeptRespVo;
import com.garretro.doctor.pojo.vo.DoctorInfoVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface DocFamousDoctorMapper {

    DocFamousDoctorEntity selectByPrimaryKey(Long id);

    int deleteByPrimaryKey(Long id);

    int insert(DocFamousDoctorEntity famousDoctorEntity);

    int insertSelective(DocFamousDoctorEntity famousDoctorEntity);

    int updateByPrimaryKeySelective(DocFamousDoctorEntity famousDoctorEntity);

    int updateByPrimaryKey(DocFamousDoctorEntity famousDoctorEntity);

    List<DoctorInfoVO> selectDoctorByHosDeptIdAndOrganId(@Param("hosDeptId") Long hosDeptId, @Param("organId") Long organId);

    /**
     * The organisation id is the sole unannotated argument, so the statement can refer to it by
     * any name.
     */
    List<DocFamousDoctorHosDeptRespVo> selectHosDeptByOrganId(Long organId);

    /**
     * status comes before id, so positional calls must keep that order.
     */
    int updateStatusById(@Param("status") Integer status,@Param("id") Long id);
}
