package com.garretro.doctor.service;

import com.elrivia.basedata.api.vo.UcAppCodeHospitalInfoVO;
import com.garretro.api.pojo.dto.UcHospitalInfoDTO;
import com.garretro.api.pojo.dto.UcHospitalInfoReq;
import com.garretro.api.pojo.dto.UpdateHospitalInfoReq;
import com.garretro.api.pojo.dto.organization.OrganizationByParamDTO;
import com.garretro.api.pojo.vo.BeanRespVO;
import com.garretro.api.pojo.vo.UcHospitalInfoVO;
import com.garretro.api.pojo.vo.pushcenter.OrganNumberVO;
import com.garretro.doctor.pojo.entity.UcHospitalInfoEntity;
import com.garretro.doctor.pojo.vo.PlatformActiveReq;
import com.tormeria.framework.response.BaseResponse;

import java.util.List;

import org.springframework.web.bind.annotation.RequestParam;

/**
 * Hospital information and hospital permission operations. hospitalId is a primitive int in
 * updateHospitalInfoStatus but an Integer in getTotalByAppCode. Passing a null Integer to the int
 * form throws NullPointerException on unboxing, before the method runs.
 */
public interface UcHospitalInfoService {

    /**
     * 保存医院信息
     * @param ucHospitalInfoReq  医院信息
     * @return
     */
    BaseResponse<String> saveHospitalInfo( UcHospitalInfoReq ucHospitalInfoReq);

    /**
     * 设置医院权限开通
     * @param hospitalId 医院id
     * @param status 权限状态 0关闭权限，1开通权限
     * @return  结果
     */
    BaseResponse<String> updateHospitalInfoStatus(int hospitalId, int status);

    /**
     * 查询所有医院列表
     * @param ucHospitalInfoDTO  查询条件
     * @return 医院列表
     */
    BaseResponse<BeanRespVO> selectHospitalList(UcHospitalInfoDTO ucHospitalInfoDTO) ;

    /**
     * 根据平台id获取医院信息
     * @param hospitalId  平台id
     * @return  医院信息
     */
    BaseResponse<OrganNumberVO> getTotalByAppCode(Integer hospitalId);

    /**
     * 修改医院信息
     * @param hospitalInfoReq 编辑的医院信息
     * @return 修改结果
     */
    BaseResponse<String> updateHospitalById(UpdateHospitalInfoReq hospitalInfoReq) ;

    /**
     * 查询医院列表
     * @return 医院列表
     */
    BaseResponse<List<UcHospitalInfoVO>> queryHospitalList();

    /**
     * 查询医院信息
     * @param appCode  机构appCode
     * @return 医院信息
     */
    BaseResponse<UcHospitalInfoEntity> queryHospitalInfo(@RequestParam("appCode") String appCode);

    /**
     * 查询医院权限列表
     * @return 医院列表
     */
    BaseResponse<List<UcAppCodeHospitalInfoVO>> queryAppCodeHospitalList(OrganizationByParamDTO organizationByParamDTO);

    /**
     * 平台激活
     * @param platformActiveReq
     * @return
     */
    BaseResponse activationPlatform(PlatformActiveReq platformActiveReq);
}
