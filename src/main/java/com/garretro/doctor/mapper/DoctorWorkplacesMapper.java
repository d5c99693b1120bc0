/*
 * MyBatis-Plus mapper that only inherits BaseMapper CRUD for DoctorWorkEntity and declares no
 * statements of its own.
 */
package com.garretro.doctor.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garretro.doctor.pojo.entity.DoctorWorkEntity;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface DoctorWorkplacesMapper extends BaseMapper<DoctorWorkEntity> {

}
