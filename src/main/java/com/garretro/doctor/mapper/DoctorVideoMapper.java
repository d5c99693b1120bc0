/*
 * MyBatis mapper with one lookup that returns a DoctorVideoResVO for an appCode and a searchParam,
 * or null when nothing matches.
 */
package com.garretro.doctor.mapper;

import com.elrivia.basedata.api.vo.DoctorVideoResVO;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface DoctorVideoMapper {

     DoctorVideoResVO selectOne(@Param("appCode") String appCode,@Param("searchParam") String searchParam);

}
