/*
 * Declares one operation turning patient evaluation criteria into an evaluation result inside a
 * standard response wrapper.
 */
package com.garretro.doctor.service;

import com.elrivia.basedata.api.dto.PatientEvaluationDTO;
import com.garretro.doctor.pojo.vo.EvaluationRspVO;
import com.tormeria.framework.response.BaseResponse;

public interface PatientEvaluationService {
    BaseResponse<EvaluationRspVO> listEvaluation(PatientEvaluationDTO dto);
}
