/*
 * MyBatis mapper for team member rows: batch writes bound as members, transfer, score updates and
 * resets, lookups by team or id list, deletion by team, and member counts.
 */
package com.garretro.doctor.mapper;

import com.elrivia.basedata.api.vo.DoctorTeamMemberInfoVO;
import com.garretro.api.pojo.vo.basedata.doctor.DoctorTeamMemberDelVO;
import com.garretro.api.pojo.vo.basedata.doctor.DoctorTeamMemberVO;
import com.garretro.doctor.pojo.entity.DoctorTeamMemberEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface DoctorTeamMemberMapper {
    /**
     * Batch write that takes the entity list under the name members and returns nothing.
     */
    void insertList(@Param("members") List<DoctorTeamMemberEntity> entityList);

    /**
     * 团队中转移队员
     * @param vo
     */
    void updateOne(DoctorTeamMemberDelVO vo);

    /**
     * 更新专科建设评分。
     * @param doctorId 队员医生id
     */
    void updateScore(@Param("doctorId") Long doctorId,@Param("teamId") Long teamId);

    /**
     * 初始化专科建设评分。全部更新为 0
     * @param doctorId 医生id
     */
    void initScore(@Param("doctorId") Long doctorId);

    void insertListOrUpdateList(@Param("members") List<DoctorTeamMemberEntity> entityList);

    List<DoctorTeamMemberVO> selectList(DoctorTeamMemberEntity entity);

    List<DoctorTeamMemberVO> selectListWithoutLeader(DoctorTeamMemberEntity entity);
    /**
     * A primitive long return throws a BindingException on a null result. Team ids are Strings
     * here, while the other methods use Long.
     */
    long selectAllMember(@Param("teamIdList") List<String> teamIdList);


    List<DoctorTeamMemberInfoVO> selectDoctorTeamMemberInfoVOList(DoctorTeamMemberEntity doctorTeamMemberEntity);

    /**
     * The Java parameter asList is bound as ids.
     */
    List<DoctorTeamMemberVO> selectListByIds(@Param("ids") List<Long> asList, @Param("teamId") Long teamId);

    void deleteByTeamId(@Param("teamId") Long teamId);

    /**
     * The boxed Long return lets a null result pass through unchanged.
     */
    Long getDocTeamMemberCountByTeamId(@Param("teamId") Long teamId);
}
