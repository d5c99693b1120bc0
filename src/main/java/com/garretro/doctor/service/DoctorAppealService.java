/*
 * Contract for doctor appeals: adding one, lookups by entity, by servLogId or by DTO, and a
 * deal-status update that returns the entity.
 */
package com.garretro.doctor.service;

import com.garretro.api.pojo.base.dto.AppealAllInfoDTO;
import com.garretro.api.pojo.base.dto.AppealDetailDTO;
import com.garretro.api.pojo.base.dto.manager.UpdateDealStatusDTO;
import com.garretro.api.pojo.base.entity.AppealEntity;
import com.garretro.api.pojo.base.vo.AppealDetailVO;
import com.garretro.doctor.service.DoctorAppealService;
import com.tormeria.framework.response.BaseResponse;
import java.util.Map;

public interface DoctorAppealService {

    /**
     * Takes an AppealEntity, as addAppeal does, and returns a String payload.
     */
    BaseResponse<String> queryAppealEntity(AppealEntity entity);

    BaseResponse<AppealEntity> getAppealByServLogId(String servLogId);

    /**
     * The payload is a raw Map with no key or value types, so readers must cast its entries.
     */
    BaseResponse<Map> queryAppealAllInfo(AppealAllInfoDTO appealAllInfoDTO);

    BaseResponse<AppealDetailVO> queryAppealDetailInfo(AppealDetailDTO appealDetailDTO);

    BaseResponse<AppealEntity> updateDealStatus(UpdateDealStatusDTO param);

    BaseResponse<String> addAppeal(AppealEntity entity);
}
