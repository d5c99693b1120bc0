package com.garretro.doctor.mapper;

import com.garretro.doctor.pojo.dto.ServiceAuthStatusDTO;
import com.garretro.doctor.pojo.entity.DocDoctorServiceAccessEntity;
import com.garretro.doctor.pojo.vo.DocServiceSetParam;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * getByWorkIdAndServiceId and getByWorkInfoIdAndServiceId each return a single row, so each id
 * pair must match at most one record or MyBatis throws. The batch methods return affected row
 * counts, not list sizes. getServiceAccessByWorkId binds its suspensionStatus argument as status.
 */
@Mapper
public interface DocDoctorServiceAccessMapper {
    int insert(DocDoctorServiceAccessEntity record);

    int insertSelective(DocDoctorServiceAccessEntity record);

    DocDoctorServiceAccessEntity selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(DocDoctorServiceAccessEntity record);

    int updateByPrimaryKey(DocDoctorServiceAccessEntity record);

    /**
     * workId和serviceId获取医生服务权限信息
     * @param workId
     * @param serviceId
     * @return
     */
    DocDoctorServiceAccessEntity getByWorkIdAndServiceId(@Param("workId") String workId, @Param("serviceId") String serviceId);
   /**
     * 批量插入医生服务权限
     *
     * @param doctorWorkIds
     * @param serviceParam
     * @return
     */
    int batchInsertSelective(@Param("doctorWorkIds") List<Long> doctorWorkIds, @Param("serviceParam") DocServiceSetParam serviceParam);

    /**
     * 批量编辑医生服务权限
     *
     * @param doctorWorkIds
     * @param serviceParam
     * @return
     */
    int batchUpdateSelective(@Param("doctorWorkIds") List<Long> doctorWorkIds, @Param("serviceParam") DocServiceSetParam serviceParam);

    /**
     * workInfoId 和 serviceId 查询
     *
     * @param workInfoId
     * @param serviceId
     * @return
     */
    DocDoctorServiceAccessEntity getByWorkInfoIdAndServiceId(@Param("workInfoId") Long workInfoId, @Param("serviceId") Long serviceId);

    /**
     * 批量 根据 docWorkIds 和 workService 更新状态
     *
     * @param doctorWorkIds
     * @param workService
     * @param status
     * @return
     */
    int batchUpdateStatusByDocWorkIdsAndWorkService(@Param("doctorWorkIds") List<Long> doctorWorkIds, @Param("workService") Long workService, @Param("status") Integer status);
    /**
     * 根据workIds和serviceAccess批量获取服务权限记录
     *
     * @param doctorWorkIds
     * @param workService
     * @return
     */
    List<DocDoctorServiceAccessEntity> getByDocWorkIdsAndWorkServiceAccess(@Param("doctorWorkIds") List<Long> doctorWorkIds, @Param("workService") Long workService);


    /**
     * 获取doctorWorkId的服务授权信息
     *
     * @param doctorWorkId
     * @param suspensionStatus
     * @return
     */
    List<ServiceAuthStatusDTO> getServiceAccessByWorkId(@Param("doctorWorkId") Long doctorWorkId, @Param("status") int suspensionStatus);

    /**
     * The update is keyed by doctorWorkId alone, with no service filter in the signature. Returns
     * the number of rows changed.
     */
    int batchUpdateStatusByDoctorWorkId(@Param("doctorWorkId") Long doctorWorkId, @Param("status") int status);
}
