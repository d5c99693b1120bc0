/*
 * Contract for doctor balance operations: an update that returns an int, a void transfer, and a
 * batch lookup.
 */
package com.garretro.doctor.service;

import com.elrivia.basedata.api.dto.DoctorBalanceDTO;
import com.elrivia.basedata.api.vo.ConsultationRemunerationReqVO;
import com.elrivia.basedata.api.vo.UpdateBalanceReq;
import com.garretro.doctor.service.DocBalanceOperateService;
import java.util.List;
import java.util.Map;

public interface DocBalanceOperateService {

    int updateDoctorBalance(UpdateBalanceReq updateReq);

    void transferConsultationRemuneration(ConsultationRemunerationReqVO remunerationReqVO);

    /**
     * The result map has Long keys, the same type as the list entries, so lookups must use Long
     * values, not int.
     */
    Map<Long, DoctorBalanceDTO> getDoctorBalance(List<Long> doctorIds);
}
