/*
 * Declares the MyBatis statements for organ working-service rows: insert, lookup and update by
 * primary key, plus lookups that filter by organ id together with status, service code, parent
 * code or a list of codes or organ ids. @Mapper lets MyBatis scanning build the implementation,
 * and each @Param name is the key the mapped SQL uses for that argument.
 */
package com.garretro.doctor.mapper;

import com.garretro.api.pojo.base.entity.OrganWorkingServiceEntity;
import com.garretro.api.pojo.base.vo.doctor.WorkServiceInfoVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface OrganWorkingServiceMapper {
    int insert(OrganWorkingServiceEntity record);

    int insertSelective(OrganWorkingServiceEntity record);

    OrganWorkingServiceEntity selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(OrganWorkingServiceEntity record);

    int updateByPrimaryKey(OrganWorkingServiceEntity record);

    /**
     * organId and status arrive here as String, while the neighbouring lookups take a Long organ
     * id; callers must pass the declared types.
     */
    List<OrganWorkingServiceEntity> queryOrganServiceByOrganId(@Param("organId") String organId, @Param("status") String status);

    List<WorkServiceInfoVo> getWorkPlaceService(@Param("organId") Long organId, @Param("status") int status);
    OrganWorkingServiceEntity getServiceByOrganId(@Param("organId") Long organId, @Param("serviceCode") String serviceCode, @Param("status") String status);
    List<OrganWorkingServiceEntity> getChildServiceByParentCode(@Param("organId") Long organId, @Param("parentCode") String parentCode, @Param("status") int status);

    List<OrganWorkingServiceEntity> selectByServiceCodeListAndOrganId(@Param("organId") Long organId,
                                                                      @Param("serviceCodeList") List<String> serviceCodeList);

    /**
     * The list is bound under the name organIdList, not under the Java parameter name list.
     */
    List<OrganWorkingServiceEntity> selectByServiceCodeAndOrganIdList(@Param("organIdList") List<Long>  list,
                                                                      @Param("serviceCode") String serviceCode,
                                                                      @Param("status") int status);
}
