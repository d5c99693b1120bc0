/*
 * Declares MyBatis statements over doctor workplace records that tie a doctor to an organisation
 * with a status. They cover primary-key CRUD, lookups by doctor and organisation, and reads of the
 * services opened on a workplace. Several reads filter on status, passed as int where it is
 * required and as Integer where it may be null. Single-object reads yield null on no match.
 */
package com.garretro.doctor.mapper;

import com.garretro.api.pojo.base.vo.doctor.DoctorPositionInfoVo;
import com.garretro.api.pojo.base.vo.doctor.WorkServiceInfoVo;
import com.garretro.doctor.pojo.entity.DocDoctorWorkplacesEntity;
import com.garretro.doctor.pojo.vo.DocDoctorWorkplacesDO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface DocDoctorWorkplacesMapper {

    int insert(DocDoctorWorkplacesEntity record);

    int insertSelective(DocDoctorWorkplacesEntity record);

    DocDoctorWorkplacesEntity selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(DocDoctorWorkplacesEntity record);

    int updateByPrimaryKey(DocDoctorWorkplacesEntity record);

    /**
     * The parameter order is organId then doctorId, the reverse of getDoctorWorkInfo, so
     * positional mix-ups compile silently.
     */
    DocDoctorWorkplacesEntity getByDoctorIdAndOrganId(@Param("organId") Long organId, @Param("doctorId") Long doctorId, @Param("status") Integer status);

    /**
     * doctorId is a String here, while the other lookups take a Long.
     */
    DocDoctorWorkplacesEntity selectByDoctorId(@Param("doctorId") String doctorId);

    DoctorPositionInfoVo getDoctorBaseInfo(@Param("doctorId") Long doctorId);

    /**
     * Returns one String per matching row for the workplace id given as doctorWorkId.
     */
    List<String> getWorkService(@Param("doctorWorkId") Long id, @Param("status") Integer status);

    /**
     * Matches by serviceType, whereas checkDoctorServiceByCode below matches by serviceCode.
     */
    WorkServiceInfoVo checkDoctorService(@Param("doctorId") Long doctorId, @Param("serviceType") String serviceType, @Param("status") Integer status);

    WorkServiceInfoVo checkDoctorServiceByCode(@Param("doctorId") Long doctorId, @Param("serviceCode") String serviceCode, @Param("status") Integer status);

    DocDoctorWorkplacesEntity getDoctorWorkInfo(@Param("doctorId") Long doctorId, @Param("organId") Long organId, @Param("status") int status);

    List<DocDoctorWorkplacesDO> getOpenServiceDoctorWorkInfo(@Param("organId") Long organId, @Param("workingService") String workingServiceId, @Param("status") int status);

    List<DocDoctorWorkplacesEntity> selectByIds(@Param("doctorWorkIds") List<Long> doctorWorkIds);

    /**
     * Returns ids only. Any order comes from the statement, and callers keep the list as given.
     */
    List<Long> getSortedOrganDoctor(@Param("organId") Long organId,@Param("workingService") String workingServiceId,@Param("status") int status);

    List<DocDoctorWorkplacesEntity> getDoctorWorkplaces(@Param("doctorId") Long id);

    /**
     * Writes one status for every row the statement matches for the doctor and returns the
     * affected count.
     */
    int updateDoctorWorkplaces(@Param("doctorId") Long id, @Param("status") int status);
}
