/*
 * Declares three doctor and patient relationship operations: saving a doctor's attention to a
 * patient after a visit, setting focus on doctors, and building a doctor team tree for an
 * application code. Each returns a standard response wrapper.
 */
package com.garretro.doctor.service;

import com.garretro.doctor.pojo.dto.BaseTree;
import com.garretro.doctor.pojo.vo.FocusDoctorVO;
import com.garretro.doctor.pojo.vo.PatientAttentionVO;
import com.garretro.doctor.pojo.vo.PatientRelationVO;
import com.tormeria.framework.response.BaseResponse;

import java.util.List;

public interface V2DocPatientRelationService {

    /**
     *诊后点击医生关注患者
     * @param patientAttentionVO
     * @return
     */
    BaseResponse<PatientRelationVO> saveRelation(PatientAttentionVO patientAttentionVO);

    /**
     * 诊后设置关注犹案列表
     * @param focusDoctorVO
     * @return
     */
    BaseResponse<String> focusDoctor(FocusDoctorVO focusDoctorVO);

    /**
     * 医生团队树形菜单
     * @param appCode 应用编码
     * @return
     */
    BaseResponse<List<BaseTree>> getDoctorTeamTree(String appCode);
}
