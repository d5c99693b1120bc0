package com.garretro.doctor.service;

import com.elrivia.basedata.api.vo.GetOrganByParamDto;
import com.garretro.api.pojo.base.dto.orgnazition.ListDeptDoctorDTO;
import com.garretro.api.pojo.base.entity.OrganWorkingServiceEntity;
import com.garretro.api.pojo.base.vo.OrganizationEntity;
import com.garretro.api.pojo.base.vo.OrganizationVo;
import com.garretro.api.pojo.base.vo.doctor.DoctorDetailsVO;
import com.garretro.api.pojo.base.vo.doctor.DoctorListInfoVO;
import com.garretro.api.pojo.base.vo.doctor.StandDeptInfoVO;
import com.garretro.api.pojo.base.vo.doctor.StandardDeptResVO;
import com.garretro.api.pojo.base.vo.organization.DepartmentVO;
import com.garretro.api.pojo.base.vo.organization.ListOrganParamVO;
import com.garretro.api.pojo.base.vo.organization.OrganizationVO;
import com.garretro.api.pojo.dto.organization.DeptByParamDTO;
import com.garretro.api.pojo.dto.organization.DoctorByParamDTO;
import com.garretro.api.pojo.dto.organization.OrganizationByParamDTO;
import com.garretro.doctor.pojo.vo.OrganizationInfoVo;
import com.garretro.doctor.pojo.vo.PlatformOrganizationVo;
import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;

import java.util.List;

/**
 * @desc   : 机构基础数据接口
 */
public interface IOrganInfoService {
    /**
    * 查询机构开设的服务项
    * @param organId
    * @return List
    */
    List<OrganWorkingServiceEntity> queryOrganServiceByOrganId(String organId);

    /**
     * 分页获取机构列表->使用模糊查询
     */
    BaseResponse<PageResult<OrganizationVO>> fuzzyQueryOrganizationsPage(ListOrganParamVO params);

    /**
     * 通过参数获取科室列表
     */
    List<DepartmentVO> queryDeptByParam(DeptByParamDTO dto);
    /**
     * 根据参数查询机构下的医生详情
     */
    List<DoctorDetailsVO> listDeptDoctorInfo(DoctorByParamDTO dto);

    /**
     * 根据参数查询机构下的医生详情
     */
    BaseResponse<PageResult<DoctorDetailsVO>> pageListDeptDoctorInfo(ListDeptDoctorDTO dto);

    /**
     * 根据科室id查询医生列表
     */
    BaseResponse<List<DoctorListInfoVO>> queryDoctorInfoByDeptId(int deptId, String doctorName);

    /**
     * 根据id查询标准科室信息
     */
    StandDeptInfoVO queryStandDeptInfoById(int standDeptId);

    /**
     * 通过appCode,organName获取机构信息列表
     */
    List<OrganizationVo> queryOrganization(OrganizationByParamDTO organizationByParamDTO);

    /**
     *  查询机构科室信息（某个来源系统-触点）
     */
    List<StandardDeptResVO> queryStandDeptByOrganId(int organId,String standName);
    /**
     * 查询多点执业机构下对应的，网点门诊开设科室信息
     */
    List<DepartmentVO> listNetworkClinicDepartment(String organId);
    /**
     * 通过appCode,organName获取机构信息列表
     */
    List<OrganizationVo> queryOrganizationList(OrganizationByParamDTO organizationByParamDTO);

    /**
     * 根据组织id 查询信息
     */
    BaseResponse<OrganizationEntity> getOrganInfoById(Long organId);

    /**
     * 根据组织id list 查询信息
     */
    BaseResponse<List<OrganizationVo>> getOrganInfoByIds(String appCode, List<String> organIds);

    /**
     * 保存平台信息
     */
    BaseResponse savePlatformOrganization(PlatformOrganizationVo platformOrganizationVo);
    
    /**
     * 查询机构信息列表
     */
    List<OrganizationInfoVo> queryOrganizationListIteration(GetOrganByParamDto getOrganByParamDto);
}
