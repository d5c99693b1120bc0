/*
 * Declares the basic insert, select and update statements for workplace apply records by primary
 * key. The writes return affected-row counts, and selectByPrimaryKey gives null for an unknown id.
 */
package com.garretro.doctor.mapper;

import com.garretro.doctor.pojo.entity.DocDoctorWorkplaceApplyEntity;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface DocDoctorWorkplaceApplyMapper {

    int insert(DocDoctorWorkplaceApplyEntity record);

    int insertSelective(DocDoctorWorkplaceApplyEntity record);

    DocDoctorWorkplaceApplyEntity selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(DocDoctorWorkplaceApplyEntity record);

    int updateByPrimaryKey(DocDoctorWorkplaceApplyEntity record);
}
