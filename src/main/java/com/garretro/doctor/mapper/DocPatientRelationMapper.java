/*
 * Declares MyBatis statements over doctor–patient relation records. These are scoped by app code,
 * doctor, user or patient, and focusType, and carry group and label data. Reads return single
 * entities, lists, a summary or a MyBatis-Plus page. Writes return affected-row counts, except the
 * void label update. Methods taking one unannotated query bean let the statement read its
 * properties by bare name.
 */
package com.garretro.doctor.mapper;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garretro.doctor.pojo.entity.DocPatientRelationEntity;
import com.garretro.doctor.pojo.vo.DoctorFocusQuery;
import com.garretro.doctor.pojo.vo.DoctorPatientQuery;
import com.garretro.doctor.pojo.vo.FocusPatientVo;
import com.garretro.doctor.pojo.vo.ManagerRelationReqVo;
import com.garretro.doctor.pojo.vo.PatientLabelVO;
import com.garretro.doctor.pojo.vo.RelationInfoVo;
import com.garretro.doctor.pojo.vo.RemoveRelationVo;
import com.garretro.doctor.pojo.vo.SummaryRelationVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface DocPatientRelationMapper {

    int insert(DocPatientRelationEntity record);

    int insertSelective(DocPatientRelationEntity record);

    DocPatientRelationEntity selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(DocPatientRelationEntity record);

    int updateByPrimaryKey(DocPatientRelationEntity record);

    /**
     * focusType is a boxed Byte and may be null. A primitive byte is used by the lookups further
     * down.
     */
    DocPatientRelationEntity selectByDoctorIdAndUserIdAndCode(@Param("appCode") String appCode, @Param("doctorId") Long doctorId, @Param("userId") String userId, @Param("focusType") Byte focusType);

    List<DocPatientRelationEntity> getUserDoctorRelation(@Param("appCode") String appCode, @Param("userId") String userId, @Param("focusType") Byte focusType, @Param("status") Integer status);

    /**
     * MyBatis-Plus uses the Page argument as the paging request and returns the page it fills. The
     * filter fields are reached as param.<property>.
     */
    IPage<RelationInfoVo> getManagerRelationPage(Page pageReqVo, @Param("param") ManagerRelationReqVo param);

    SummaryRelationVo getSummaryRelation(ManagerRelationReqVo reqVo);

    List<DocPatientRelationEntity> getGroupPatient(@Param("groupId") Long groupId, @Param("focusType") Byte focusType, @Param("status") int status);

    /**
     * Points the listed relation records at the given group, bound as groupId, and returns the
     * count moved.
     */
    int movePatientToDefaultGroup(@Param("recordIdList") List<Long> recordIdList, @Param("groupId") Long defaultGroupId);

    DocPatientRelationEntity selectByDoctorIdAndPatientIdAndCode(DoctorPatientQuery query);

    int removeDoctorPatientRelation(RemoveRelationVo removeRelationVo);

    List<FocusPatientVo> getDoctorFocusList(DoctorFocusQuery doctorFocusQuery);

    /**
     * Returns a boxed Long, so callers must allow for null before unboxing.
     */
    Long getFocusCount(DoctorPatientQuery query);

    /**
     * doctorId is a String here but a Long in most other methods. focusType is a primitive byte
     * and cannot be null.
     */
    DocPatientRelationEntity getByCardNoAndDoctorIdAndAppCode(@Param("cardNo") String cardNo, @Param("doctorId") String doctorId, @Param("appCode") String appCode, @Param("focusType") byte focusType);

    /**
     * The search text is bound as name and the doctor id as doctorId, not by their Java names.
     */
    List<DocPatientRelationEntity> getByLikeNameAndDoctorId(@Param("name") String likeName, @Param("doctorId") Long doctor, @Param("focusType") byte focusType);

    /**
     * The Java name drId reaches the statement as doctorId.
     */
    DocPatientRelationEntity getByPatientIdAndDoctorId(@Param("patientId") Long patientId,@Param("doctorId") Long drId, @Param("focusType") byte focusType);

    List<String> getPatientLabelByPatientId(@Param("patientId") Long patientId);

    List<DocPatientRelationEntity> getLabelByDoctorIdAndPatientId(@Param("doctorId") Long doctorId,@Param("appCode")String appCode);

    List<DocPatientRelationEntity> getByPatientId(@Param("patientId") Long patientId,@Param("appCode")String appCode);

    /**
     * Returns void, so callers cannot see whether any row was updated.
     */
    void updatePatientLabel(PatientLabelVO docPatientRelationEntity);
}
