/*
 * Declares MyBatis statements over doctor working-service records, keyed by a doctor workplace id
 * (doctorWorkId or workInfoId) and a service id or service code, with status, config and sequence
 * values. MyBatis supplies the implementation and binds each method to the statement of the same
 * name in this interface's namespace. That statement sees the arguments under their @Param names,
 * not their Java parameter names. Writes return affected-row counts, except the void batch insert.
 * A single-object read yields null when no row matches and fails when more than one does.
 */
package com.garretro.doctor.mapper;

import com.garretro.api.pojo.base.dto.DocWorkServiceInfoDTO;
import com.garretro.api.pojo.base.entity.DoctorWorkingServiceDo;
import com.garretro.api.pojo.base.vo.WorkServiceVo;
import com.garretro.api.pojo.base.vo.doctor.WorkServiceInfoVo;
import com.garretro.api.pojo.vo.basedata.doctor.DoctorServiceInfoVO;
import com.garretro.doctor.pojo.entity.DocDoctorWorkingServiceEntity;
import com.garretro.doctor.pojo.entity.DocDoctorWorkplacesInfo;
import com.garretro.doctor.pojo.vo.DocServiceSetParam;
import com.garretro.doctor.pojo.vo.DocWorkServiceVo;
import com.garretro.doctor.pojo.vo.ServiceConfigRes;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.MapKey;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface DocDoctorWorkingServiceMapper {

    int insert(DocDoctorWorkingServiceEntity record);

    /**
     * Takes a DoctorWorkingServiceDo rather than the entity that insert takes, so the statement
     * reads that class's properties.
     */
    int insertSelective(DoctorWorkingServiceDo doctorWorkingServiceDo);

    int insertSelect(DocDoctorWorkingServiceEntity record);

    DocDoctorWorkingServiceEntity selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(DoctorWorkingServiceDo doctorWorkingServiceDo);

    int updateByPrimaryKey(DocDoctorWorkingServiceEntity record);

    DoctorWorkingServiceDo getWorkingService(@Param("serviceId") String serviceId, @Param("doctorWorkId") String doctorWorkId);

    /**
     * MyBatis builds the map from each row's serviceCode property. A later row with the same code
     * replaces an earlier one, and no rows give an empty map.
     */
    @MapKey("serviceCode")
    Map<String, WorkServiceVo> getWorkingServiceDetail(@Param("doctorWorkId") String doctorWorkId, @Param("configType") int configType, @Param("status") int status);

    DoctorServiceInfoVO selectByDoctorId(@Param("doctorId") String doctorDid, @Param("serviceCode") String serviceCode);

    DocWorkServiceInfoDTO getDocWorkService(@Param("serviceId") Long serviceId, @Param("doctorWorkId") Long doctorWorkId);

    /**
     * status is a String here, while the sibling reads take int or Integer, so callers must pass
     * its text form.
     */
    List<DocDoctorWorkingServiceEntity> getByDoctorWorkIdAndServiceCode(@Param("doctorWorkIds") List<Long> doctorWorkIds,@Param("serviceCode") String serviceCode,@Param("status") String status);

    List<DocWorkServiceVo> getBatchDocService(@Param("doctorIds") List<Long> doctorIds,@Param("serviceCode")String serviceCode,@Param("status")int status);

    /**
     * The statement reaches the setting values as serviceParam.<property> and the id list as
     * doctorWorkIds.
     */
    int batchUpdateSelective(@Param("doctorWorkIds")List<Long> doctorWorkIds,@Param("serviceParam")DocServiceSetParam serviceParam);

    int initDoctorServiceSeq(@Param("workingService")String workingService,@Param("seq")int seq);

    List<DocDoctorWorkingServiceEntity> getDocServiceByDocIdAndServId(@Param("doctorId") Long doctorId,@Param("workingService")String workingService,@Param("status") int status);

    DocDoctorWorkingServiceEntity getByWorkInfoAndServiceId(@Param("workInfoId") String workInfoId,@Param("serviceId") String serviceId);

    DocDoctorWorkingServiceEntity getByWorkInfoAndServiceCode(@Param("workInfoId") Long workInfoId, @Param("serviceCode") String serviceCode);

    /**
     * Service configs of a doctor workplace, keyed by service code.
     */
    @MapKey("serviceCode")
    Map<String, ServiceConfigRes> getWorkServiceInfoMap(@Param("doctorWorkId")Long workInfoId, @Param("status")Integer status);

    int deleteByPrimaryKey(Long id);

    /**
     * The first argument reaches the statement as workingServiceId, not workingService.
     */
    int updateByWorkServiceId(@Param("workingServiceId")String workingService,@Param("config")String config);

    /**
     * The Java list docWorInfoIds is bound as doctorWorkIds, and the update bean as serviceParam.
     */
    int batchUpdateConfigByDocWorkIds(@Param("doctorWorkIds")List<Long> docWorInfoIds, @Param("serviceParam")DocServiceSetParam doctorServiceEntityByUpdate);

    /**
     * status is an Integer and may arrive as null. The Long working-service id is bound as
     * workService.
     */
    int updateStatusByDocWorkIds(@Param("doctorWorkIds")List<Long> docWorkInfoIds, @Param("status") Integer status, @Param("workService") Long workingServiceId);

    /**
     * Same shape as the batch updates above, but the bean is bound as param and the list as
     * doctorWorkInfoIds.
     */
    int updateServiceByDocWorkInfoIds(@Param("doctorWorkInfoIds") List<Long> docWorInfoIds, @Param("param") DocServiceSetParam doctorServiceEntity);

    List<DocDoctorWorkingServiceEntity> getByWorkInfoIdsAndWorkService(@Param("doctorWorkInfoIds") List<Long> webWorkInfoIds, @Param("workService") Long workingServiceId);

    /**
     * Returns nothing, so callers cannot learn how many rows were inserted.
     */
    void batchInsertDoctorWorkService(@Param("doctorWorkInfoList") List<DocDoctorWorkplacesInfo> doctorWorkInfoList,@Param("serviceSetParam") DocServiceSetParam serviceSetParam);

    List<DocDoctorWorkingServiceEntity> getServiceByWorkId(@Param("doctorWorkId") Long workPlaceId);

    int updateStatusByDoctorWorkId(@Param("doctorWorkId") Long workingInfoId, @Param("status") int status);

    /**
     * Shares its name and parameters with a method on DocDoctorWorkplacesMapper. Each is a
     * separate statement in its own namespace.
     */
    WorkServiceInfoVo checkDoctorServiceByCode(@Param("doctorId") Long doctorId, @Param("serviceCode") String serviceCode,@Param("status") Integer status);
}
