/*
 * Declares the MyBatis primary-key insert, select and update statements for doctor title entities;
 * the int results are affected-row counts.
 */
package com.garretro.doctor.mapper;

import com.garretro.doctor.pojo.entity.DocDoctorTitleEntity;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface DocDoctorTitleMapper {

    int insert(DocDoctorTitleEntity record);

    int insertSelective(DocDoctorTitleEntity record);

    DocDoctorTitleEntity selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(DocDoctorTitleEntity record);

    int updateByPrimaryKey(DocDoctorTitleEntity record);
}
