/*
 * Declares MyBatis statements for doctor appeals: primary-key insert, select and update on
 * DocAppealEntity, plus lookups, totals, a paged listing, a detail view and a deal-status update
 * that use AppealEntity and DTO types.
 */
package com.garretro.doctor.mapper;

import com.garretro.api.pojo.base.dto.AppealAllInfoDTO;
import com.garretro.api.pojo.base.dto.AppealDetailDTO;
import com.garretro.api.pojo.base.dto.manager.UpdateDealStatusDTO;
import com.garretro.api.pojo.base.entity.AppealEntity;
import com.garretro.api.pojo.base.vo.AppealAllInfoVO;
import com.garretro.api.pojo.base.vo.AppealDetailVO;
import com.garretro.api.pojo.base.vo.QueryAppealTotalVo;
import com.garretro.doctor.pojo.entity.DocAppealEntity;
import com.github.pagehelper.Page;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface DocAppealMapper {
    int insert(DocAppealEntity record);

    int insertSelective(DocAppealEntity record);

    DocAppealEntity selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(DocAppealEntity record);

    int updateByPrimaryKey(DocAppealEntity record);

    /**
     * 获取申诉信息
     * param: [appealEntity]
     * @param appealEntity
     * @return AppealEntity
     */
    AppealEntity queryAppealEntity(AppealEntity appealEntity);

    /**
     *  根据服务id和申诉类别查找申诉信息
     * @param appealEntity
     * @return
     */
    AppealEntity queryAppealByServIdAndType(AppealEntity appealEntity);
    /**
     *  根据服务订单号查找申诉
     * @return
     */
    AppealEntity getAppealByServLogId(@Param("servLogId") String servLogId);

    QueryAppealTotalVo countsAmount(AppealAllInfoDTO appealAllInfoDTO);

    /**
     * Returning PageHelper's Page means the query is paged only when PageHelper.startPage runs on
     * the same thread just before the call; otherwise the Page holds every matching row.
     */
    Page<AppealAllInfoVO> queryAppealAllInfo(AppealAllInfoDTO appealAllInfoDTO);

    AppealDetailVO queryAppealDetailByOrderNo(AppealDetailDTO appealDetailDTO);

    Integer updateDealStatus(UpdateDealStatusDTO updateDealStatusDTO);

    AppealEntity queryByServLogId(String servLogId);
}
