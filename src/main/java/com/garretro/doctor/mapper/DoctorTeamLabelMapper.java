/*
 * MyBatis mapper with key-based insert, select, update and delete on DoctorTeamLabelEntity, plus a
 * parameterless list of labels.
 */
package com.garretro.doctor.mapper;

import com.elrivia.basedata.api.vo.DoctorLabelVO;
import com.garretro.doctor.pojo.entity.DoctorTeamLabelEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface DoctorTeamLabelMapper {

    /**
     * The int-returning writes report affected rows, 0 when the id matches nothing.
     */
    int deleteByPrimaryKey(Long id);

    int insert(DoctorTeamLabelEntity record);

    int insertSelective(DoctorTeamLabelEntity record);

    DoctorTeamLabelEntity selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(DoctorTeamLabelEntity record);

    int updateByPrimaryKey(DoctorTeamLabelEntity record);

    List<DoctorLabelVO> listDoctorLabel();
}
