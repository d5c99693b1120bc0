/*
 * Declares one MyBatis query, findone, that returns configuration entities as a list.
 */
package com.garretro.doctor.mapper;

import com.garretro.doctor.pojo.entity.ConfigEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ConfigurationMapper {

    List<ConfigEntity> findone();

}
