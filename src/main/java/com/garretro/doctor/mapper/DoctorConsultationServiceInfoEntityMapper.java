/*
 * Declares MyBatis statements over doctor consultation service records. They cover primary-key
 * CRUD, lookups by doctor with service code and optional group code, and an update keyed by
 * doctor. Writes return affected-row counts, and single-object reads yield null on no match.
 */
package com.garretro.doctor.mapper;

import com.garretro.doctor.pojo.entity.DoctorConsultationServiceInfoEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface DoctorConsultationServiceInfoEntityMapper {

    int deleteByPrimaryKey(Long id);

    int insert(DoctorConsultationServiceInfoEntity record);

    int insertSelective(DoctorConsultationServiceInfoEntity record);

    DoctorConsultationServiceInfoEntity selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(DoctorConsultationServiceInfoEntity record);

    int updateByPrimaryKey(DoctorConsultationServiceInfoEntity record);

    /**
     * Fails if the doctor has more than one row for the code. The group-aware lookup below narrows
     * the match further.
     */
    DoctorConsultationServiceInfoEntity selectByDoctorId(@Param("doctorId") Long doctorId,@Param("serviceCode") String serviceCode);

    /**
     * Update keyed by the entity's doctor id rather than its primary key, so it may touch several
     * rows.
     */
    int updateByDoctorId(DoctorConsultationServiceInfoEntity doctorConsultationServiceInfoEntity);

    /**
     * 根据医生id与组合编码查询可操作服务列表
     * @param doctorId
     * @param groupCode
     * @return
     */
    List<DoctorConsultationServiceInfoEntity> selectByGroup(@Param("doctorId") Long doctorId, @Param("groupCode") String groupCode);

    /**
     * Adds groupCode to the doctor and service-code match used by selectByDoctorId.
     */
    DoctorConsultationServiceInfoEntity selectByDoctorIdAndServiceCodeAndGroupCode(@Param("doctorId") Long doctorId, @Param("serviceCode") String serviceCode, @Param("groupCode") String groupCode);
}
