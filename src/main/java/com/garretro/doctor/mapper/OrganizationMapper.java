/*
 * Declares the MyBatis statements for organization records and related department, doctor-count,
 * hospital and supervision data, on top of the generic entity operations inherited from
 * MyBatis-Plus BaseMapper. Methods fall into paged listings, filtered list and single-row lookups,
 * and insert, update, status and delete statements. Arguments reach the mapped SQL by their @Param
 * names, often under a dto prefix, while a method with one unannotated argument exposes that
 * argument's properties directly. Results come back as entities, view objects, a map, or page
 * wrappers from either MyBatis-Plus or PageHelper, depending on the method.
 */
package com.garretro.doctor.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.elrivia.basedata.api.vo.GetOrganByParamDto;
import com.elrivia.basedata.api.vo.OrganDistanceLocationReqVO;
import com.elrivia.basedata.api.vo.OrganInfoReqVO;
import com.elrivia.basedata.api.vo.OrganManageDetailVo;
import com.elrivia.basedata.api.vo.OrganSupervisionVo;
import com.garretro.api.pojo.base.vo.OrganizationVo;
import com.garretro.api.pojo.base.vo.organization.ListOrganParamVO;
import com.garretro.api.pojo.base.vo.organization.OrganizationVO;
import com.garretro.api.pojo.dto.BaseDTO;
import com.garretro.api.pojo.dto.OrganInfoListDTO;
import com.garretro.api.pojo.dto.organization.ListOrganDTO;
import com.garretro.api.pojo.dto.organization.ManagerDeptDTO;
import com.garretro.api.pojo.dto.organization.OrganizationByParamDTO;
import com.garretro.api.pojo.dto.organization.OrganizationStatusDTO;
import com.garretro.api.pojo.dto.organization.UpdateOrganDTO;
import com.garretro.api.pojo.vo.OrganBasicInfoReqVO;
import com.garretro.api.pojo.vo.OrganBasicInfoRespVO;
import com.garretro.api.pojo.vo.OrganDetailAllRespVO;
import com.garretro.api.pojo.vo.OrganDistanceListRespVO;
import com.garretro.api.pojo.vo.OrganInfoAndHospitalVO;
import com.garretro.api.pojo.vo.OrganInfoRespVO;
import com.garretro.api.pojo.vo.basedata.organization.DoctorNumberVO;
import com.garretro.api.pojo.vo.basedata.organization.ListOrganVO;
import com.garretro.api.pojo.vo.basedata.organization.ListStdDeptVO;
import com.garretro.api.pojo.vo.basedata.organization.OrganCodeInfoVO;
import com.garretro.api.pojo.vo.basedata.organization.OrganNodeInfoVO;
import com.garretro.api.pojo.vo.basedata.organization.QueryOrganDetailVO;
import com.garretro.api.pojo.vo.basedata.organization.QueryOrganNameVO;
import com.garretro.api.pojo.vo.basedata.organization.StdSecondDeptVO;
import com.garretro.doctor.pojo.dto.BaseTree;
import com.garretro.doctor.pojo.entity.OrganizationEntity;
import com.garretro.doctor.pojo.vo.OrganRelVO;
import com.garretro.doctor.pojo.vo.OrganizationInfoVo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.MapKey;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * Extending BaseMapper adds MyBatis-Plus generic operations such as insert, selectById and
 * updateById for OrganizationEntity alongside the statements declared here.
 */
@Mapper
public interface OrganizationMapper extends BaseMapper<OrganizationEntity> {

    /**
     * The MyBatis-Plus Page passed first carries the page number and size, and the returned IPage
     * holds that page's rows; the filter is reached as dto and the extra string as organIds.
     */
    IPage<ListOrganVO> listAllianceOgranInfo(Page page, @Param("dto")ListOrganDTO dto,
                                             @Param("organIds") String organIds);

    List<ListOrganVO> queryAllianceOgranInfo(ListOrganDTO dto);

    IPage<ListOrganVO> listAreaOgranInfo(Page page, @Param("dto") ListOrganDTO dto);

    List<ListOrganVO> managerQueryAllOrganInfo(BaseDTO dto);

    Integer queryOrganIdByCode(BaseDTO dto);

    Integer countStdDeptUseOrNot( @Param("id") Integer id);

    Integer countOrganDept( @Param("id") Integer id,  @Param("type") Integer type);


    List<ListStdDeptVO> listFirstStdDeptInfo();


    List<StdSecondDeptVO> listSecondStdDeptInfo(@Param("relDeptId")Integer relDeptId);

    QueryOrganDetailVO queryOrganDetailnfo(@Param("organId") Integer organId);


    DoctorNumberVO queryDoctorAndFamousNum( @Param("organId") Integer organId);


    List<ListOrganVO> listAllHospitalInfo();

    Integer saveStdDeptInfo(ManagerDeptDTO dto);

    List<String> queryAppCodes();

    Integer updateStdDeptInfo(ManagerDeptDTO dto);

    Integer deleteStdDeptInfo(Integer id);

    OrganCodeInfoVO queryOrganCodeInfoByDoctorId(@Param("doctorId")Integer doctorId);

    List<OrganNodeInfoVO> getOrganNodeInfo(@Param("organType")Integer organType,@Param("status")Integer status);

    List<Integer> listDoctorIdsInOrgan(List<Integer> doctorIds);

    OrganizationEntity queryOrganizationInfo(@Param("organId") Long organId);

    String selectOrganByOrganCode(String organCode);

    void insertOrgan(@Param("organ")OrganizationEntity entity);

    void updateOrgan(UpdateOrganDTO dto, Date updateTime);

    /**
     * The status DTO is bound as organ and the Integer as value, so the SQL must use those
     * prefixes.
     */
    void deleteOrgan(@Param("organ")OrganizationStatusDTO dto, @Param("value")Integer value);

    void updateOrganStatus(@Param("organ")OrganizationStatusDTO dto);

    void delByOrganCode(String organCode);


    void updateOrganCodeById(String id);

    /**
     * 查询关联机构
     */
    ArrayList<OrganRelVO> selRelOrgan();

    Integer selectRelOrganIdByCode(String relOrganCode);

    List<ListOrganVO> listByAppCode(@Param("appCode") String appCode);

    /**
     * list organ
     */
    List<ListOrganVO> managerQueryAllOrganInfoHy(BaseDTO dto);

    @MapKey("id")
    Map<Integer,OrganizationEntity> getOrgansByIds(@Param("list") List<Long> ids);

    QueryOrganNameVO getOrganNameByOrganCode(@Param("organCode") String organCode);

    List<OrganizationVo> selectByParam(@Param("dto") OrganizationByParamDTO dto);

    /**
     * Returns a PageHelper Page rather than the MyBatis-Plus one; its total and page fields are
     * filled only when PageHelper paging was started before the call.
     */
    com.github.pagehelper.Page<OrganizationVO> fuzzyQueryOrganizationsPage(@Param("dto") ListOrganParamVO dto);


    List<OrganizationVo> getOrganInfoByIds(@Param("appCode") String appCode, @Param("organIdList") List<String> organIdList);

    IPage<OrganInfoRespVO> selectByOrganTypeAndOrganCode(Page page,
                                                         @Param("dto") OrganizationByParamDTO dto,
                                                         @Param("listDto") List<Integer> listDto);

    /**
     * Status values arrive as a single string named statusArr rather than as a collection.
     */
    List<OrganInfoRespVO> selectOrganInfoByAppCode(@Param("dto") OrganizationByParamDTO dto,
                                                         @Param("statusArr") String statusArr);

    /**
     * Returns the affected row count MyBatis reports for the update, so 0 means no row was
     * changed.
     */
    int updateByPrimaryKeySelective(OrganizationEntity entity);

    int insertSelective(OrganizationEntity entity);

    OrganizationEntity getOrganByName(@Param("organName") String organName, @Param("status") String status );

    List<OrganInfoAndHospitalVO> selectOrganInfoList(@Param("dto") OrganInfoListDTO dto);

    OrganManageDetailVo getOrganDetailById(@Param("organId") Integer organId);

    List<OrganizationEntity> selectOrganizationByName(@Param("organName")String organName,
                                                 @Param("statusArr")String statusArr);

    List<OrganizationVo> selectOpenServiceOrgan(@Param("dto") OrganizationByParamDTO dto);
    OrganDetailAllRespVO getOrganInfoAllById(@Param("organId") Integer organId);

    List<OrganDistanceListRespVO> getOrganDistanceByAppCode(@Param("dto") OrganDistanceLocationReqVO dto);

    List<OrganBasicInfoRespVO> queryOrganBasicInfoList(@Param("dto") OrganBasicInfoReqVO reqVO);

    OrganBasicInfoRespVO queryOrganInfoByIdOrOrganCode(@Param("dto") BaseDTO dto);

    Integer getEvalDisplayById(String id);

    int updateSupervisionById(OrganSupervisionVo organSupervisionVo);

    OrganSupervisionVo selectOrganSupervVisionById(@Param("id")Long id);

    List<OrganizationEntity>  selectByAppCodeAndOrganOnOff(@Param("appCode") String appCode,
                                                           @Param("organOnOff")Integer organOnOff);

    List<StdSecondDeptVO> listSecondStdDeptInfoAll(@Param("search") String search);


    List<OrganizationInfoVo> selectOpenServiceOrganIteration(@Param("dto") GetOrganByParamDto dto);


    List<OrganInfoReqVO> getOpenOrgan(@Param("reqVO") OrganInfoReqVO reqVO);

    List<OrganInfoReqVO> selectOrganList(@Param("reqVO") ListOrganDTO listOrganDTO);


    List<BaseTree> queryOrganTree(@Param("appCode") String appCode);
}
