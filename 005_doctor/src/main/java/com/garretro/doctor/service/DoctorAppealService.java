package com.garretro.doctor.service;

import com.garretro.api.pojo.base.dto.AppealAllInfoDTO;
import com.garretro.api.pojo.base.dto.AppealDetailDTO;
import com.garretro.api.pojo.base.dto.manager.UpdateDealStatusDTO;
import com.garretro.api.pojo.base.entity.AppealEntity;
import com.garretro.api.pojo.base.vo.AppealAllInfoVO;
import com.garretro.api.pojo.base.vo.AppealDetailVO;
import com.garretro.api.pojo.base.vo.DocAppealRemarkVo;
import com.garretro.api.pojo.base.vo.QueryAppealTotalVo;
import com.garretro.doctor.enums.AppealStatusEnum;
import com.garretro.doctor.enums.EHErrorEnum;
import com.garretro.doctor.mapper.DocAppealMapper;
import com.garretro.doctor.mapper.DocAppealRemarkMapper;
import com.garretro.doctor.pojo.entity.DocAppealEntity;
import com.garretro.doctor.pojo.entity.DocAppealRemarkEntity;
import com.garretro.doctor.service.DoctorAppealService;
import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public interface DoctorAppealService {

    BaseResponse<String> queryAppealEntity(AppealEntity entity);

    BaseResponse<AppealEntity> getAppealByServLogId(String servLogId);

    BaseResponse<Map> queryAppealAllInfo(AppealAllInfoDTO appealAllInfoDTO);

    BaseResponse<AppealDetailVO> queryAppealDetailInfo(AppealDetailDTO appealDetailDTO);

    BaseResponse<AppealEntity> updateDealStatus(UpdateDealStatusDTO param);

    BaseResponse<String> addAppeal(AppealEntity entity);
}
