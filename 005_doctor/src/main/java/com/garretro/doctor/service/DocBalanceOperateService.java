package com.garretro.doctor.service;

import com.elrivia.basedata.api.dto.DoctorBalanceDTO;
import com.elrivia.basedata.api.vo.ConsultationRemunerationReqVO;
import com.elrivia.basedata.api.vo.UpdateBalanceReq;
import com.garretro.doctor.mapper.DoctorMapper;
import com.garretro.doctor.pojo.entity.DocBalanceLogEntity;
import com.garretro.doctor.service.DocBalanceOperateService;
import com.garretro.doctor.utils.RedissonLockUtil;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public interface DocBalanceOperateService {

    int updateDoctorBalance(UpdateBalanceReq updateReq);

    void transferConsultationRemuneration(ConsultationRemunerationReqVO remunerationReqVO);

    Map<Long, DoctorBalanceDTO> getDoctorBalance(List<Long> doctorIds);
}
