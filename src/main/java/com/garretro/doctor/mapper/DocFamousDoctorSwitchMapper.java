/*
 * Declares MyBatis statements over per-organisation display switch records for featured doctors:
 * primary-key CRUD plus a read and a status write keyed by organisation id.
 */
package com.garretro.doctor.mapper;

import com.garretro.doctor.pojo.entity.DocFamousDoctorSwitchEntity;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface DocFamousDoctorSwitchMapper {

    DocFamousDoctorSwitchEntity selectByPrimaryKey(Long id);

    int deleteByPrimaryKey(Long id);

    int insert(DocFamousDoctorSwitchEntity famousDoctorSwitchEntity);

    int insertSelective(DocFamousDoctorSwitchEntity famousDoctorSwitchEntity);

    int updateByPrimaryKeySelective(DocFamousDoctorSwitchEntity famousDoctorSwitchEntity);

    int updateByPrimaryKey(DocFamousDoctorSwitchEntity famousDoctorSwitchEntity);

    /**
     * Yields null when the organisation has no switch row and fails if the statement matches more
     * than one.
     */
    DocFamousDoctorSwitchEntity selectByOrganId(Long organId);

    /**
     * Returns the number of switch rows updated, which is zero when the organisation has no row.
     */
    int updateIsShowByOrganId(@Param("organId")Long organId, @Param("status")int status);
}
