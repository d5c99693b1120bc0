/*
 * MyBatis mapper for user id lookups: by user id, by app code, and as DoctorInfoDTO rows for
 * doctor ids bound as doctorIdList.
 */
package com.garretro.doctor.mapper;

import com.garretro.doctor.pojo.dto.DoctorInfoDTO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 公共 mapper
 */
@Mapper
public interface NewCommonMapper {


    List<String> findUserIdList(String userId);

    List<DoctorInfoDTO> listUserId(@Param("doctorIdList")List<Long> doctorIdList);

    /**
     * Returns one String or null; several matching rows throw TooManyResultsException.
     */
    String findUserId(String appCode);

}
