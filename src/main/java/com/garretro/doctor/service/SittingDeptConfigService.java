package com.garretro.doctor.service;

import com.elrivia.basedata.api.vo.AddSittingDeptConfigReqVO;
import com.elrivia.basedata.api.vo.BatchAddSittingDeptConfigReqVO;
import com.elrivia.basedata.api.vo.SittingDeptConfigReqVO;
import com.elrivia.basedata.api.vo.SittingDeptConfigRespVO;
import com.tormeria.framework.page.PageResult;

/**
* @description 坐诊科室相关配置表 Service接口 
**/

public interface SittingDeptConfigService{


    /**
     * 分页查询坐诊科室相关配置表
     *
     * @param sittingDeptConfigReqVO :查询条件
     * @return PageResult<SittingDeptConfigRespVO>
     */
    PageResult<SittingDeptConfigRespVO> findSittingDeptConfigPage(SittingDeptConfigReqVO sittingDeptConfigReqVO);

    /**
     * 新增坐诊科室相关配置表
     * @param addSittingDeptConfig
     */
    void addSittingDeptConfig(AddSittingDeptConfigReqVO addSittingDeptConfig);

    /**
     * 删除出诊坐诊地点配置
     * @param workplacesInfoId -- 出诊坐诊地址主键ID
     */
    void deleteByWorkplacesInfoId(Long workplacesInfoId);

    /**
     * 批量新增坐诊科室相关配置表
     * @param batchAddSittingDeptConfigReqVO
     */
    void batchAddSittingDeptConfig(BatchAddSittingDeptConfigReqVO batchAddSittingDeptConfigReqVO);
}
