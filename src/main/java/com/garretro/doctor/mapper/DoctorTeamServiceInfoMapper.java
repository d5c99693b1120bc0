/*
 * MyBatis mapper for team service settings: single and batch inserts, a batch write bound as
 * infos, a list by team id, and a single Long lookup.
 */
package com.garretro.doctor.mapper;

import com.garretro.api.pojo.vo.basedata.doctor.DoctorTeamServiceInfoVO;
import com.garretro.doctor.pojo.entity.DoctorTeamServiceInfoEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface DoctorTeamServiceInfoMapper {

    void insertOne(DoctorTeamServiceInfoEntity entity);

    void insertList(@Param("infos") List<DoctorTeamServiceInfoEntity> infoList);
     void insertListOrUpdateList(@Param("infos") List<DoctorTeamServiceInfoEntity> infoList);
    List<DoctorTeamServiceInfoVO> selectList(Long teamId);

    /**
     * The lone Long parameter, named teamId, binds whatever placeholder name the SQL uses, and the
     * boxed Long return allows null.
     */
    Long selectOneByDoctorId(Long teamId);
}
