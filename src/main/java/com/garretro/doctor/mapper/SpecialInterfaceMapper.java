/*
 * Looks up doctor information through one MyBatis statement whose filter properties come straight
 * from the request object.
 */
package com.garretro.doctor.mapper;

import com.garretro.doctor.pojo.vo.FindDoctorInfoReqVO;
import com.garretro.doctor.pojo.vo.FindDoctorInfoRespVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SpecialInterfaceMapper {

    List<FindDoctorInfoRespVO> findDoctorInfoByEmplCode(FindDoctorInfoReqVO reqVO);

}
