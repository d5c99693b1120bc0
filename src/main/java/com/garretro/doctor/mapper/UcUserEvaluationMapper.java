/*
 * Declares the MyBatis statements for user evaluation records: CRUD by primary key, queries by
 * doctor, doctor ids or a patient evaluation DTO, display-flag updates by appointment ids or
 * organ, and deletion by patient and appointment. Two queries return PageHelper pages, and the
 * count methods return lists of view objects rather than numbers.
 */
package com.garretro.doctor.mapper;

import com.elrivia.basedata.api.dto.PatientEvaluationDTO;
import com.elrivia.basedata.api.dto.UserEvaluationDTO;
import com.elrivia.basedata.api.vo.UcUserEvaluationVO;
import com.garretro.doctor.pojo.entity.UcUserEvaluationEntity;
import com.github.pagehelper.Page;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface UcUserEvaluationMapper {
    int deleteByPrimaryKey(String id);

    int insert(UcUserEvaluationEntity record);

    int insertSelective(UcUserEvaluationEntity record);

    UcUserEvaluationEntity selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(UcUserEvaluationEntity record);

    int updateByPrimaryKey(UcUserEvaluationEntity record);


    /**
     * Shares its UserEvaluationDTO filter with ListForselectByParameters; the PageHelper Page gets
     * its total only when PageHelper paging is started before the call.
     */
    Page<UcUserEvaluationVO> PageForselectByParameters(@Param("dto")UserEvaluationDTO dto);

    List<UcUserEvaluationVO> ListForselectByParameters(@Param("dto")UserEvaluationDTO dto);

    List<UcUserEvaluationVO> selectEvaluationByDoctor(@Param("doctorId") String doctorId, @Param("servCode") String servCode,
                                                      @Param("admId") String admId, @Param("productId") String productId,
                                                      @Param("display") Integer display);

    /**
     * The admIds array is bound under that name, and display is sent as a String here while
     * selectEvaluationByDoctor filters on an Integer.
     */
    int updateByAdmId(@Param("display") String display,@Param("admIds") String[] admIds);

    /**
     * 根据机构id更新显示状态
     * @param display
     * @param organId
     * @return
     */
    int updateByOrganId(@Param("display") String display, @Param("organId") String organId);

    /**
     * 根据机构id查询机构设置的评价是否显示
     * @param organId
     * @return
     */
    Integer getDisplayStatusByOrganId(String organId);

    /**
     * Returns the number of rows MyBatis reports as deleted for that patient and appointment pair.
     */
    int deleteByPatientIdAndAdmId(@Param("patientId") String patientId,@Param("admId") String admId);

    List<UcUserEvaluationVO> selectEvaluationByDoctorIds(@Param("doctorIds")List<String> doctorIds);

    Page<UcUserEvaluationVO> listEvaluation(@Param("dto") PatientEvaluationDTO dto);

    List<UcUserEvaluationVO> countEvaluation(@Param("dto") PatientEvaluationDTO dto);

    List<UcUserEvaluationVO> countTotalEvaluation(@Param("dto") PatientEvaluationDTO dto);
}
