/*
 * Declares MyBatis statements over patient report log records. These are filtered by app code,
 * patient, doctor, status and a start and end time passed as Strings. Writes return affected-row
 * counts, while deleteByRelation returns nothing. The time bounds are bound as startTime and
 * endTime whatever the Java names are.
 */
package com.garretro.doctor.mapper;

import com.garretro.doctor.pojo.entity.DocPatientReportLogEntity;
import com.garretro.doctor.pojo.vo.RemoveRelationVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface DocPatientReportLogMapper {

    int deleteByPrimaryKey(Long id);

    int insert(DocPatientReportLogEntity record);

    int insertSelective(DocPatientReportLogEntity record);

    DocPatientReportLogEntity selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(DocPatientReportLogEntity record);

    int updateByPrimaryKey(DocPatientReportLogEntity record);

    /**
     * beginTime is bound as startTime, and status is an Integer that may be null.
     */
    List<DocPatientReportLogEntity> getByAppCodeAndPatientIdAndDoctorIdAndStatus(@Param("appCode") String appCode, @Param("patientId") Long patientId, @Param("doctorId") Long doctorId, @Param("status") Integer status, @Param("startTime") String beginTime, @Param("endTime") String endTime);

    List<DocPatientReportLogEntity> getByAppCodeAndDoctorIdAndTime(@Param("appCode") String appCode, @Param("doctorId") Long doctorId, @Param("startTime") String beginTime, @Param("endTime") String endTime);

    /**
     * Returns the number of rows whose status was changed, which is zero for an unknown id.
     */
    int updateStatusById(@Param("id") Long id, @Param("status") Integer status);

    /**
     * Same time binding as above, with status last and possibly null.
     */
    List<DocPatientReportLogEntity> selectByDoctorIdAndTime(@Param("appCode") String appCode, @Param("doctorId") Long doctorId, @Param("startTime")String currentStartTime, @Param("endTime") String currentEndTime, @Param("status") Integer status);

    List<DocPatientReportLogEntity> selectDoctorByPatientId(@Param("appCode") String appCode, @Param("patientId") Long patientId);

    /**
     * The doctor id, named id in Java, reaches the statement as doctorId.
     */
    List<DocPatientReportLogEntity> selectPatientByDoctorId(@Param("appCode") String appCode, @Param("patientName") String patientName, @Param("doctorId") Long id);

    /**
     * The unannotated RemoveRelationVo lets the statement read its properties by bare name.
     */
    void deleteByRelation(RemoveRelationVo removeRelationVo);
}
