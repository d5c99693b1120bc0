/*
 * Query and create operations for organizations, their departments and doctors, mostly thin
 * delegations to the five injected mappers. The two paged methods use PageHelper, whose startPage
 * must come immediately before the mapper query so the returned Page carries paging data.
 * queryStandDeptByOrganId groups department rows by first-level id, loads the matching standard
 * departments, and issues one extra lookup per row to fill second-level names.
 * savePlatformOrganization checks that the name is unused, inserts the organization, then writes
 * its id back as the organ code.
 */
package com.garretro.doctor.service.impl;

import com.elrivia.basedata.api.vo.GetOrganByParamDto;
import com.garretro.api.pojo.base.bo.organization.DoctorDetailsInfoBO;
import com.garretro.api.pojo.base.dto.orgnazition.ListDeptDoctorDTO;
import com.garretro.api.pojo.base.entity.OrganWorkingServiceEntity;
import com.garretro.api.pojo.base.entity.StandardDepartmentEntity;
import com.garretro.api.pojo.base.vo.OrganizationEntity;
import com.garretro.api.pojo.base.vo.OrganizationVo;
import com.garretro.api.pojo.base.vo.doctor.DoctorDetailsVO;
import com.garretro.api.pojo.base.vo.doctor.DoctorListInfoVO;
import com.garretro.api.pojo.base.vo.doctor.StandDeptInfoVO;
import com.garretro.api.pojo.base.vo.doctor.StandardDeptResVO;
import com.garretro.api.pojo.base.vo.organization.DepartmentVO;
import com.garretro.api.pojo.base.vo.organization.ListOrganParamVO;
import com.garretro.api.pojo.base.vo.organization.OrganizationVO;
import com.garretro.api.pojo.base.vo.standardept.StandardDeptVO;
import com.garretro.api.pojo.dto.organization.DeptByParamDTO;
import com.garretro.api.pojo.dto.organization.DoctorByParamDTO;
import com.garretro.api.pojo.dto.organization.OrganizationByParamDTO;
import com.garretro.doctor.enums.EHErrorEnum;
import com.garretro.doctor.mapper.DepartmentStandardMapper;
import com.garretro.doctor.mapper.DocDepartmentMapper;
import com.garretro.doctor.mapper.DoctorMapper;
import com.garretro.doctor.mapper.OrganWorkingServiceMapper;
import com.garretro.doctor.mapper.OrganizationMapper;
import com.garretro.doctor.pojo.vo.OrganizationInfoVo;
import com.garretro.doctor.pojo.vo.PlatformOrganizationVo;
import com.garretro.doctor.service.IOrganInfoService;
import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/***
 * @Description 机构相关信息查询接口
 */
@Service
public class OrganInfoServiceImpl implements IOrganInfoService {

    private static final Logger log = LoggerFactory.getLogger(OrganInfoServiceImpl.class);

    @Autowired
    private OrganizationMapper organizationMapper;

    @Autowired
    private DocDepartmentMapper docDepartmentMapper;

    @Autowired
    private OrganWorkingServiceMapper organWorkingServiceMapper;

    @Autowired
    private DoctorMapper doctorMapper;

    @Autowired
    private DepartmentStandardMapper departmentStandardMapper;

    @Override
    public List<OrganWorkingServiceEntity> queryOrganServiceByOrganId(String organId) {
        // The status argument is passed as the string "1", not as an integer.
        return organWorkingServiceMapper.queryOrganServiceByOrganId(organId, String.valueOf(1));
    }

    /***
     * 多条件查询医院/院区
     * @param dto
     * @return
     */
    @Override
    public List<OrganizationVo> queryOrganization(OrganizationByParamDTO dto) {
        return organizationMapper.selectByParam(dto);
    }

    /***
     * 根据院区查询对应的标准部门列表(全科)
     * @param organId
     * @param standName
     * @return
     */
    @Override
    public List<StandardDeptResVO> queryStandDeptByOrganId(int organId,String standName) {
        // 根据条件查询对应的院区标准科室
        List<DepartmentVO> departmentVOS = docDepartmentMapper.queryDeptByOrganId(organId,standName,null);
        // An empty result short-circuits to a new empty list, so the standard-department query
        // never runs with an empty id list.
        if (departmentVOS.isEmpty()) return new ArrayList<>();
        // Rows are grouped by first-level department id. For example, rows with first ids 5, 5 and
        // 7 give key 5 with two rows and key 7 with one.
        Map<Integer, List<DepartmentVO>> listMap = departmentVOS.stream().collect(Collectors.groupingBy(DepartmentVO::getFirstDeptId));
        // The distinct first-level ids become the standard-department ids to load.
        List<Integer> stdDeptIds = new ArrayList<>(listMap.keySet());
        List<StandardDeptResVO> deptResVOList = new ArrayList<>();
        // 查询标准科室
        List<StandardDepartmentEntity> stdDeptList = departmentStandardMapper.selectOrderByOrganSeq(stdDeptIds,(long) organId);
        for (StandardDepartmentEntity standardDepartmentEntity : stdDeptList) {
            StandardDeptResVO standardDeptResVOS = new StandardDeptResVO();
            standardDeptResVOS.setDisplayName(standardDepartmentEntity.getDisplayName());
            standardDeptResVOS.setShortName(standardDepartmentEntity.getShortName());
            standardDeptResVOS.setIconUrl(standardDepartmentEntity.getIconUrl());
            // The id is converted to int here and boxed back for the map lookup, so it matches the
            // Integer keys produced by the grouping.
            int stdDeptId = Integer.valueOf(standardDepartmentEntity.getxId());
            standardDeptResVOS.setStandDeptId(stdDeptId);
            standardDeptResVOS.setStatus(standardDepartmentEntity.getStatus());
            standardDeptResVOS.setEnglishName(standardDepartmentEntity.getEnglishName());
            List<DepartmentVO> departmentVOList = listMap.get(stdDeptId);
            for (DepartmentVO departmentVO :
                    departmentVOList) {
                // Each department row costs one more query, to fetch its second-level display
                // name, so total queries grow with the number of rows.
                StandardDeptResVO deptResVO = docDepartmentMapper.queryFirstDeptById(departmentVO.getSecondDeptId());
                departmentVO.setSecondDeptName(deptResVO.getDisplayName());
                // The first-level name is taken from the standard department, replacing any value
                // the row already had.
                departmentVO.setFirstDeptName(standardDeptResVOS.getDisplayName());
            }
            // The grouped DepartmentVO objects were changed in place, so the map and the result
            // share the same instances.
            standardDeptResVOS.setDeptList(departmentVOList);
            deptResVOList.add(standardDeptResVOS);
        }
        return deptResVOList;
    }

    /***
     * 查询院区网络门诊开通科室列表
     * @param organId
     * @return
     */
    @Override
    public List<DepartmentVO> listNetworkClinicDepartment(String organId) {
        return docDepartmentMapper.listNetWorkDeptInfo(organId);
    }

    /***
     * 模糊条件查询机构数据(分页)
     * @param param 机构参数
     * @return
     */
    @Override
    public BaseResponse<PageResult<OrganizationVO>> fuzzyQueryOrganizationsPage(ListOrganParamVO param) {
        // On an empty page this object is returned as is, with content and paging fields left at
        // their defaults.
        PageResult<OrganizationVO> result = new PageResult<>();
        // PageHelper binds paging to the current thread and applies it only to the next query, so
        // no other mapper call may run between this line and the query.
        PageHelper.startPage(param.getPageNum(),param.getPageSize());
        Page<OrganizationVO> info = organizationMapper.fuzzyQueryOrganizationsPage(param);
        if (info.isEmpty()){
            return BaseResponse.success(result);
        }
        // getPages is the total page count derived from total rows and page size; for example, 45
        // rows at size 20 gives 3. The total row count itself is not copied into the result.
        result.setContent(info.getResult());
        result.setPageNum(info.getPageNum());
        result.setPageSize(info.getPageSize());
        result.setTotalPages(info.getPages());
        return BaseResponse.success(result);
    }

    @Override
    public List<DepartmentVO> queryDeptByParam(DeptByParamDTO dto) {
        return docDepartmentMapper.queryDeptByParam(dto);
    }

    @Override
    public List<DoctorDetailsVO> listDeptDoctorInfo(DoctorByParamDTO dto) {
        return doctorMapper.listDoctorByParam(dto);
    }

    /***
     * 分页查询机构科室对应的医生信息
     * @param dto
     * @return
     */
    @Override
    public BaseResponse<PageResult<DoctorDetailsVO>> pageListDeptDoctorInfo(ListDeptDoctorDTO dto) {
        PageResult<DoctorDetailsVO> result = new PageResult<>();
        // This follows the same PageHelper pattern as fuzzyQueryOrganizationsPage: startPage must
        // directly precede the doctor query.
        PageHelper.startPage(dto.getPageNum(),dto.getPageSize());
        Page<DoctorDetailsVO> info = doctorMapper.pageListDoctorByParam(dto);
        if (info.isEmpty()){
            return BaseResponse.success(result);
        }
        result.setContent(info.getResult());
        result.setPageNum(info.getPageNum());
        result.setPageSize(info.getPageSize());
        result.setTotalPages(info.getPages());
        return BaseResponse.success(result);
    }

    /***
     * 查询科室下的医生
     * @param deptId
     * @return
     */
    @Override
    public BaseResponse<List<DoctorListInfoVO>> queryDoctorInfoByDeptId(int deptId,String doctorName) {
        List<DoctorDetailsInfoBO> doctorDetailsInfoBOS = docDepartmentMapper.queryDoctorInfoByDeptId(deptId,doctorName);
        // When no doctors are found, the response is success with a null body rather than an empty
        // list.
        if (doctorDetailsInfoBOS.isEmpty()) return BaseResponse.success(null);
        List<DoctorListInfoVO> doctorBaseInfoVOS = new ArrayList<>();
        doctorDetailsInfoBOS.forEach(e->{
            DoctorListInfoVO doctorListInfoVO = new DoctorListInfoVO();
            // Spring's copyProperties copies only properties whose names match and whose types are
            // assignable; every other field of the VO stays at its default.
            BeanUtils.copyProperties(e,doctorListInfoVO);
            doctorBaseInfoVOS.add(doctorListInfoVO);
        });
        return BaseResponse.success(doctorBaseInfoVOS);
    }

    /***
     * 根据标准科室id查询标准科室信息
     * @param standDeptId
     * @return
     */
    @Override
    public StandDeptInfoVO queryStandDeptInfoById(int standDeptId) {
        // A missing standard department yields an empty StandDeptInfoVO, never null.
        StandardDeptVO standardDeptVO = docDepartmentMapper.queryStandDeptInfoById(standDeptId);
        StandDeptInfoVO resVo=new StandDeptInfoVO();
        if(standardDeptVO !=null){
            BeanUtils.copyProperties(standardDeptVO,resVo);
        }
        return resVo;
    }

    /***
     * 根据机构id查询机构信息(查询单条)
     * @param organId
     * @return
     */
    @Override
    public BaseResponse<OrganizationEntity> getOrganInfoById(Long organId) {
        // The doctor module's entity is copied into the API-level OrganizationEntity of the same
        // simple name, which is why this type is written fully qualified.
        com.garretro.doctor.pojo.entity.OrganizationEntity organizationEntity = organizationMapper.selectById(organId);
        OrganizationEntity organization = new OrganizationEntity();
        if (Objects.nonNull(organizationEntity)) {
            BeanUtils.copyProperties(organizationEntity, organization);
            return BaseResponse.success(organization);
        } else {
            // A missing organization returns success with a null body, and the empty object built
            // above is discarded.
            return BaseResponse.success(null);
        }
    }

    /***
     * 根据机构id列表查询机构信息
     * @param organIdList
     * @return
     */
    @Override
    public BaseResponse<List<OrganizationVo>> getOrganInfoByIds(String appCode, List<String> organIdList) {
        // An empty id list does not mean an empty result. It falls back to every organization of
        // organ type 1 under the app code.
        if (organIdList.isEmpty()) {
            OrganizationByParamDTO param = new OrganizationByParamDTO();
            param.setAppCode(appCode);
            param.setOrganType(1);
            List<OrganizationVo> organizationVos = organizationMapper.selectByParam(param);
            return BaseResponse.success(organizationVos);
        }
        List<OrganizationVo> organInfoList = organizationMapper.getOrganInfoByIds(appCode, organIdList);
        return BaseResponse.success(organInfoList);
    }

    @Override
    public BaseResponse savePlatformOrganization(PlatformOrganizationVo platformOrganizationVo) {
        // The name check passes the string "1,2" as its second argument. Any match blocks creation
        // with ORGAN_NAME_EXISTS.
        com.garretro.doctor.pojo.entity.OrganizationEntity organization = organizationMapper.getOrganByName(platformOrganizationVo.getOrganName(), "1,2");
        if (Objects.nonNull(organization)) {
            return BaseResponse.error(EHErrorEnum.ORGAN_NAME_EXISTS);
        } else {
            com.garretro.doctor.pojo.entity.OrganizationEntity organizationEntity = new com.garretro.doctor.pojo.entity.OrganizationEntity();
            organizationEntity.setOrganName(platformOrganizationVo.getOrganName());
            organizationEntity.setLogo(platformOrganizationVo.getLogo());
            organizationEntity.setLevel(platformOrganizationVo.getLevel());
            organizationEntity.setLevelName(platformOrganizationVo.getLevelName());
            organizationEntity.setOrganCategory(platformOrganizationVo.getOrganCategory());
            organizationEntity.setCategoryName(platformOrganizationVo.getCategoryName());
            organizationEntity.setAppCode(platformOrganizationVo.getAppCode());
            organizationEntity.setProvince(platformOrganizationVo.getProvince());
            organizationEntity.setCity(platformOrganizationVo.getCity());
            organizationEntity.setCreateTime(new Date());
            organizationEntity.setUpdateTime(new Date());
            // Both organAddress and address take the input's address value.
            organizationEntity.setOrganAddress(platformOrganizationVo.getAddress());
            organizationEntity.setDistrict(platformOrganizationVo.getDistrict());
            organizationEntity.setAddress(platformOrganizationVo.getAddress());
            // New organizations start at status 1.
            organizationEntity.setStatus(1);
            organizationEntity.setLongitude(platformOrganizationVo.getLongitude());
            organizationEntity.setLatitude(platformOrganizationVo.getLatitude());
            // A zero affected-row count from the insert is reported as ADD_ORGAN_FAIL.
            int insert = organizationMapper.insertSelective(organizationEntity);
            if (insert != 0) {
                // The organ code is the entity's id as text, so this second write depends on the
                // insert having filled that id into the entity.
                organizationEntity.setOrganCode(String.valueOf(organizationEntity.getId()));
                int update = organizationMapper.updateByPrimaryKeySelective(organizationEntity);
                // The success body is the update's affected-row count, not the new organization or
                // its id.
                return BaseResponse.success(update);
            } else {
                return BaseResponse.error(EHErrorEnum.ADD_ORGAN_FAIL);
            }

        }
    }

    @Override
    public List<OrganizationInfoVo> queryOrganizationListIteration(GetOrganByParamDto dto) {
        // This variant takes the basedata GetOrganByParamDto and returns OrganizationInfoVo rows.
        // queryOrganizationList below takes OrganizationByParamDTO and returns OrganizationVo.
        return organizationMapper.selectOpenServiceOrganIteration(dto);
    }

    @Override
    public List<OrganizationVo> queryOrganizationList(OrganizationByParamDTO dto) {
        return organizationMapper.selectOpenServiceOrgan(dto);
    }
}
