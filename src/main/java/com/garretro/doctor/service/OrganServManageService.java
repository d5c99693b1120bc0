/*
 * Declares how an organization's services are listed, opened, status-updated, and given a default
 * configuration that is read back by organization id plus service code. A second set of methods
 * repeats listing, opening and updating with OrganServiceIterationVo and adds a paged listing.
 * Every result is wrapped in BaseResponse, and the open, update and set-config methods return it
 * without a type argument.
 */
package com.garretro.doctor.service;

import com.elrivia.basedata.api.vo.OrganServiceIterationVo;
import com.elrivia.basedata.api.vo.OrganServicePageReqVO;
import com.elrivia.basedata.api.vo.OrganServicePageResqVO;
import com.garretro.doctor.pojo.vo.DocWorkServiceConfigVo;
import com.garretro.doctor.pojo.vo.OrganServiceVo;
import com.tormeria.framework.response.BaseResponse;

import java.util.List;

public interface OrganServManageService {
    /**
     * 获取机构服务
     * @param organId 机构Id
     * @return 服务集合
     */
    BaseResponse<List<OrganServiceVo>> getOrganServiceInfo(Long organId);

    /**
     * 机构开通服务
     * @param organServiceVo DTO
     * @return 唯一标识
     */
    BaseResponse openOrganService(OrganServiceVo organServiceVo);

    /**
     * 修改服务状态
     *
     * @param organServiceVo
     * @return
     */
    BaseResponse updateOrganService(OrganServiceVo organServiceVo);

    /**
     * 保存机构服务的默认配置
     *
     * @param docWorkServiceConfigVo
     * @return
     */
    BaseResponse setDocWorkServiceDefaultConfig(DocWorkServiceConfigVo docWorkServiceConfigVo);
    /**
     * 获取机构服务的默认配置
     * @param organId 組織Id
     * @return 取得成功
     */
    BaseResponse<DocWorkServiceConfigVo> getDocWorkServiceDefaultConfig(Long organId, String serviceCode);

    /**
     * 获取机构已开通的服务图
     *
     * @param organId
     * @return
     */
    BaseResponse<List<OrganServiceVo>> getOrganOpenService(Long organId);

    /**
     * Counterpart of getOrganServiceInfo that returns OrganServiceIterationVo items.
     */
    BaseResponse<List<OrganServiceIterationVo>> getOrganServiceInfoIteration(Long organId);

    BaseResponse openOrganServiceIteration(OrganServiceIterationVo organServiceIterationVo);

    BaseResponse updateOrganServiceIteration(OrganServiceIterationVo organServiceIterationVo);

    /**
     * Paging is driven by OrganServicePageReqVO, and the whole page comes back as one
     * OrganServicePageResqVO.
     */
    BaseResponse<OrganServicePageResqVO> getOrganServiceInfoPage(OrganServicePageReqVO organServicePageReqVO);
}
