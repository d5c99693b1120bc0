/*
 * MyBatis mapper for doctor records. It inherits MyBatis-Plus BaseMapper CRUD for DoctorInfoEntity
 * and also declares named statements for doctor lists, detail views, service settings and prices,
 * region dictionary lookups, organization lookups, and status and balance updates. Each method
 * runs the mapped SQL statement whose id is its fully qualified name. Arguments reach that SQL by
 * their @Param names, or, when a method takes one unannotated object, by that object's properties.
 * Paged methods take a MyBatis-Plus Page first and return an IPage, while two methods return a
 * PageHelper Page and rely on PageHelper's thread-bound paging instead.
 */
package com.garretro.doctor.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.elrivia.basedata.api.dto.DoctorBalanceDTO;
import com.elrivia.basedata.api.vo.BaseDoctorInfoRespVO;
import com.elrivia.basedata.api.vo.DoctorPostRepVO;
import com.elrivia.basedata.api.vo.GetBusinessDoctorListVo;
import com.elrivia.basedata.api.vo.RetBusinessDoctorListVo;
import com.elrivia.basedata.api.vo.SittingDeptConfigReqVO;
import com.elrivia.basedata.api.vo.SittingDeptConfigRespVO;
import com.garretro.api.pojo.base.dto.basedata.ListDoctorReq;
import com.garretro.api.pojo.base.dto.doctor.ImInfosReq;
import com.garretro.api.pojo.base.dto.orgnazition.ListDeptDoctorDTO;
import com.garretro.api.pojo.base.query.BusinessDoctorListQuery;
import com.garretro.api.pojo.base.query.BusinessDoctorPageQuery;
import com.garretro.api.pojo.base.query.DoctorInfoQuery;
import com.garretro.api.pojo.base.query.ZxmzDoctorPageQuery;
import com.garretro.api.pojo.base.vo.BaseDoctorInfoVo;
import com.garretro.api.pojo.base.vo.ImInfosRes;
import com.garretro.api.pojo.base.vo.doctor.DoctorDetailsVO;
import com.garretro.api.pojo.base.vo.doctor.DoctorQueryReq;
import com.garretro.api.pojo.dto.doctor.AreaInfoDTO;
import com.garretro.api.pojo.dto.doctor.DoctorNetworkClinicDTO;
import com.garretro.api.pojo.dto.doctor.DoctorServiceDTO;
import com.garretro.api.pojo.dto.doctor.FuzzyQueryDoctorDTO;
import com.garretro.api.pojo.dto.doctor.ListDoctorDTO;
import com.garretro.api.pojo.dto.doctor.ListFamousDoctorDTO;
import com.garretro.api.pojo.dto.doctor.QueryPiontServiceDTO;
import com.garretro.api.pojo.dto.organization.DoctorByParamDTO;
import com.garretro.api.pojo.vo.basedata.doctor.AreaInfoVO;
import com.garretro.api.pojo.vo.basedata.doctor.DoctorConsultationServiceInfoVO;
import com.garretro.api.pojo.vo.basedata.doctor.DoctorDetailsInfoVO;
import com.garretro.api.pojo.vo.basedata.doctor.DoctorHospitalMessageVO;
import com.garretro.api.pojo.vo.basedata.doctor.DoctorSchoolMessageVO;
import com.garretro.api.pojo.vo.basedata.doctor.DoctorServiceInfoVO;
import com.garretro.api.pojo.vo.basedata.doctor.DoctorServicePriceVO;
import com.garretro.api.pojo.vo.basedata.doctor.GetPersonServicesVO;
import com.garretro.api.pojo.vo.basedata.doctor.ListCityVO;
import com.garretro.api.pojo.vo.basedata.doctor.ListDistrictVO;
import com.garretro.api.pojo.vo.basedata.doctor.ListDoctReq;
import com.garretro.api.pojo.vo.basedata.doctor.ListDoctorVO;
import com.garretro.api.pojo.vo.basedata.doctor.ListProvinceVO;
import com.garretro.api.pojo.vo.basedata.doctor.ManagerDoctorListVO;
import com.garretro.api.pojo.vo.basedata.doctor.PointDoctorServiceInfoVO;
import com.garretro.api.pojo.vo.basedata.doctor.UserDoctorVo;
import com.garretro.doctor.pojo.entity.DictionaryEntity;
import com.garretro.doctor.pojo.entity.DocBalanceLogEntity;
import com.garretro.doctor.pojo.entity.DoctorInfoEntity;
import com.garretro.doctor.pojo.entity.OrganizationEntity;
import com.garretro.doctor.pojo.vo.DoctorAccount;
import com.garretro.doctor.pojo.vo.DoctorInfoVO;
import com.garretro.doctor.pojo.vo.OrganProfessionDoctorReqVo;
import com.garretro.doctor.pojo.vo.QueryDoctorParam;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface DoctorMapper extends BaseMapper<DoctorInfoEntity> {

    /**
     * Returns the insert's affected-row count as a boxed Integer. Because the entity is the only
     * unannotated argument, its properties are the SQL placeholders.
     */
    Integer  saveDoctorInfo(DoctorInfoEntity doctorInfoEntity);

    IPage<ListDoctorVO> listAppAllFamousDoctorInfo(Page page, @Param(value = "dto") ListFamousDoctorDTO dto);

    IPage<ListDoctorVO> listWebAllFamousDoctorInfo(Page page,@Param(value = "dto") ListFamousDoctorDTO dto);

    /**
     * Same paging contract, filtered by a DoctorNetworkClinicDTO bound as dto;
     * listSurgeryDoctorInfoHy takes identical inputs.
     */
    IPage<ListDoctorVO> listSurgeryDoctorInfo(Page page , @Param(value = "dto") DoctorNetworkClinicDTO dto);

    /**
     * Returns an unpaged list for one hospital department id bound as hospitalDeptId, and an empty
     * list when nothing matches. The graphic-consultation query below has the same shape.
     */
    List<ListDoctorVO> queryVideoConsultationDoctorList(@Param(value = "hospitalDeptId") Integer hospitalDeptId);

    List<ListDoctorVO> queryGraphicConsultationDoctorList(@Param(value = "hospitalDeptId") Integer hospitalDeptId);

    /**
     * The alliance, Sxzz, Ycyx and RemoteClc lists all bind ListDoctorDTO as dto after a leading
     * Page. Any property added to that DTO can therefore be referenced by each of their
     * statements.
     */
    IPage<ListDoctorVO> listAppAllianceDoctorInfo(Page page ,@Param(value = "dto") ListDoctorDTO dto);

    IPage<ListDoctorVO> listWebAllianceDoctorInfo(Page page,@Param(value = "dto") ListDoctorDTO dto);

    IPage<ListDoctorVO> listAppSxzzDoctorInfo(Page page, @Param(value = "dto") ListDoctorDTO dto);

    IPage<ListDoctorVO> listWebYcyxDoctorInfo(Page page, @Param(value = "dto") ListDoctorDTO dto);

    IPage<ListDoctorVO> listAppRemoteClcDoctorInfo(Page page, @Param(value = "dto") ListDoctorDTO dto);

    /**
     * Unpaged single-result form of the RemoteClc query. It returns null when no row matches, and
     * MyBatis throws TooManyResultsException when more than one does.
     */
    ListDoctorVO RemoteClcDoctorInfo(@Param(value = "dto") ListDoctorDTO dto);

    IPage<ListDoctorVO> listWebRemoteClcDoctorInfo(Page page,@Param(value = "dto") ListDoctorDTO dto);

    /**
     * The organization id is bound as organId; the result is a plain list of ManagerDoctorListVO
     * rows.
     */
    List<ManagerDoctorListVO> queryOrganDoctorList(@Param(value = "organId") Integer organId);

    /**
     * Takes a single unannotated DTO, so its fields are referenced directly rather than through a
     * dto. prefix, unlike the paged lists above.
     */
    List<ListDoctorVO> fuzzyQueryDoctorList(FuzzyQueryDoctorDTO fuzzyQueryDoctorDTO);

    /**
     * Single-row detail lookup returning null when the id is unknown. The school, hospital and
     * service-info queries that follow use the same doctorId binding.
     */
    DoctorDetailsInfoVO queryDoctorDetailsInfo(@Param(value = "doctorId") Integer doctorId);

    List<DoctorSchoolMessageVO> queryDoctorSchoolMessage(@Param(value = "doctorId") Integer doctorId);

    List<DoctorHospitalMessageVO> queryDoctorHospitalMessage(@Param(value = "doctorId") Integer doctorId);

    DoctorConsultationServiceInfoVO listDoctorServiceInfo(@Param(value = "doctorId") Integer doctorId);

    /**
     * The boxed Integer return lets a missing row come back as null; a primitive int return would
     * make MyBatis throw a BindingException instead.
     */
    Integer queryDoctorServiceStatusByCode(@Param(value = "serviceCode") String serviceCode, @Param(value = "doctorId") Integer doctorId);

    /**
     * 查询名医信息
     * @param doctorId
     * @return
     */
    DoctorConsultationServiceInfoVO listFamousDoctorServiceInfo(@Param(value = "doctorId") Integer doctorId);

     /**
      * Returns only doctor ids, not rows, for a region code bound as areaCode.
      * searchDoctorIdsByParam below does the same for a searchParam string.
      */
     List<Integer> searchDoctorIdsByAreaCode(@Param(value = "areaCode") String areaCode);

     List<Integer> searchDoctorIdsByParam(@Param(value = "searchParam") String searchParam);

     /**
      * Takes no arguments. The city and district lists below each take one unannotated String, and
      * MyBatis binds a lone simple parameter whatever placeholder name the SQL uses.
      */
     List<ListProvinceVO> listPrivenceInfo();

     List<ListCityVO> listCityInfo(String provinceCode);

     List<ListDistrictVO> listDistrictInfo(String cityCode);

     /**
      * Both area lookups take the same AreaInfoDTO and read its properties directly; only the
      * mapped statement differs. Each returns null when no row matches.
      */
     AreaInfoVO queryAreaInfoByDistrictCode(AreaInfoDTO areaInfoDTO);

     AreaInfoVO queryAreaInfoByCityCode(AreaInfoDTO areaInfoDTO);

     List<ListCityVO> listHotCityInfo();

     List<DoctorServiceInfoVO> queryDoctorServiceInfo(@Param(value = "doctorId") Integer doctorId);

     List<DoctorServicePriceVO> queryServicePriceByDoctorId(@Param(value = "doctorId") Integer doctorId, @Param(value = "serviceCode") String servcieCode);

     /**
      * A single DTO whose properties are the placeholders. Returns null when nothing matches and
      * throws TooManyResultsException on several matches.
      */
     PointDoctorServiceInfoVO queryDoctorServInfoByServCode(QueryPiontServiceDTO queryPiontServiceDTO);

     /**
      * Returns the number of rows updated, 0 when nothing matched. The argument named
      * doctorServiceVO is a DoctorServiceDTO, and countDoctorServiceInfo takes the same object and
      * returns a boxed count.
      */
     Integer updateDoctorServicePrice(DoctorServiceDTO doctorServiceVO);

     Integer countDoctorServiceInfo(DoctorServiceDTO doctorServiceVO);
     /**
      * @description: 查询医院
      * @param: id
      * @return: com.garretro.doctor.pojo.entity.OrganizationEntity
      */
     OrganizationEntity queryHospitalNameById(@Param("id") Integer id);

    /**
     * Service codes arrive as a List<Long> bound as serviceCodes, a collection rather than a
     * single value.
     */
    List<GetPersonServicesVO> queryDoctorPersonServiceInfo(@Param("serviceCodes") List<Long> serviceCodes);

    /**
     * 根据父类的编码查询所有的子节点
     * @param parentCode
     * @return
     */
    List<DictionaryEntity> queryByParentCode(@Param("parentCode") String parentCode);

    /**
     * 查询医生所有的服务
     * @param doctorId
     * @return
     */
    Map<String, String> getDoctorServices(@Param("doctorId")Long doctorId, @Param("groupCode") String groupCode);

    /**
     * 获取行政区域的名字
     * @param dicCode
     * @return
     */
    DictionaryEntity queryByDicCode(@Param("dicCode") String dicCode);

    /**
     * The boxed Long return yields null when no related organization row exists.
     */
    Long getRelOrganId(@Param("doctorId") Long doctorId);

    /**
     * These user-doctor pages bind ListDoctReq under the name req, not dto, so their statements
     * reference req.<property>. The Hy, Ny and Zryh variants share this signature.
     */
    IPage<UserDoctorVo> getListDoctorInfoByNameAndCode(Page page,@Param(value = "req")  ListDoctReq dto);

    IPage<UserDoctorVo> getListDoctorByNameAndCode(Page page,@Param(value = "req")  ListDoctReq dto);

    IPage<UserDoctorVo> getListDoctorByNameAndCodeHy(Page page,@Param(value = "req")  ListDoctReq dto);

    /**
     * Shares listSurgeryDoctorInfo's signature. The Page parameter's name does not matter because
     * MyBatis-Plus locates it by type.
     */
    IPage<ListDoctorVO> listSurgeryDoctorInfoHy(Page objectPage, @Param(value = "dto") DoctorNetworkClinicDTO dto);

    IPage<UserDoctorVo> getListDoctorByNameAndCodeNy(Page objectPage, @Param(value = "req") ListDoctReq dto);

    IPage<UserDoctorVo> getListDoctorByNameAndCodeZryh(Page page, @Param(value = "req") ListDoctReq dto);

    /**
     * Returns one entity matched by the QueryDoctorParam properties, or null. More than one
     * matching row throws TooManyResultsException.
     */
    DoctorInfoEntity querySingleDoctor(QueryDoctorParam queryDoctorParam);

    /**
     * Takes a single unannotated request object and returns one ImInfosRes per matching row.
     */
    List<ImInfosRes> queryDoctorImInfo(ImInfosReq imInfosReq);

    /**
     * getDoctorListByIds and getDoctorAccount both bind their id list as doctorIds; one returns
     * entities and the other DoctorAccount rows.
     */
    List<DoctorInfoEntity> getDoctorListByIds(@Param("doctorIds") List<Long> doctorIds);

    List<DoctorAccount> getDoctorAccount(@Param("doctorIds") List<Long> doctorIds);

    /**
     * phoneNum and status are bound separately. More than one matching row throws
     * TooManyResultsException, and no match returns null.
     */
    DoctorInfoEntity getDoctorByPhone(@Param("phoneNum") String phoneNum, @Param("status") Integer status);

    /**
     * Unpaged list bound as dto, using a DoctorByParamDTO rather than the ListDeptDoctorDTO of
     * pageListDoctorByParam.
     */
    List<DoctorDetailsVO> listDoctorByParam(@Param("dto") DoctorByParamDTO doctorByParamDTO);

    /**
     * Returns a PageHelper Page, which is a List that also carries page number, size and total.
     * Paging applies only if PageHelper.startPage runs on the same thread immediately before this
     * call; otherwise every matching row is returned.
     */
    com.github.pagehelper.Page<DoctorDetailsVO> pageListDoctorByParam(@Param(value = "dto")ListDeptDoctorDTO dto);

    /**
     * Paged base-data query whose filters are referenced as param.<property>.
     */
    IPage<DoctorInfoEntity> listBaseData(Page page, @Param("param") ListDoctorReq req);

    /**
     * organId is a String here, while other methods take it as Long or Integer, so callers pass
     * its text form. The id list is bound as doctorIdList.
     */
    List<DoctorInfoEntity> getDoctorInfoList(@Param("doctorIdList") List<Long> doctorIdList,
                                             @Param("organId") String organId,
                                             @Param("status") Integer status);

    /**
     * The MyBatis-Plus Page argument, named start, carries the page number and size. Filters are
     * referenced as param.<property>.
     */
    IPage<DoctorInfoEntity> getDoctorBaseInfoPage(Page start,@Param("param") DoctorQueryReq req);
    // 根据机构id和医生姓名查询医生id
    List<DoctorInfoEntity> queryDoctorIds(@Param("organId") Long organId, @Param("doctorName") String doctorName,
                                          @Param("status") Integer status);
    /**
     * @Description: 获取科室下的所有医生列表
     **/
    List<DoctorInfoEntity> getDepartmentDoctor(@Param("organId") Long organId, @Param("deptId") Long deptId,
                                               @Param("serviceCode") String serviceCode, @Param("status") Integer status);

    /**
     * @Description: 获取机构开通某些服务的医生名单
     **/
    List<DoctorInfoEntity> getOpenServiceDoctor(DoctorQueryReq param);

    /**
     * Same paging shape as getDoctorBaseInfoPage, with a DoctorInfoQuery bound as param;
     * getBusinessDoctorPage does the same with a BusinessDoctorPageQuery.
     */
    IPage<DoctorInfoEntity> getDoctorSelective(Page start,@Param("param") DoctorInfoQuery param);

    IPage<DoctorInfoEntity> getBusinessDoctorPage(Page start, @Param("param") BusinessDoctorPageQuery param);

    /**
     * PageHelper-paged like pageListDoctorByParam, so PageHelper.startPage must come immediately
     * before the call on the same thread. The query object's properties are referenced directly.
     */
    com.github.pagehelper.Page<BaseDoctorInfoVo> getOrganDoctorList(DoctorInfoQuery param);

    /**
     * Reads its filter from the OrganProfessionDoctorReqVo argument, named build, and returns an
     * unpaged list.
     */
    List<BaseDoctorInfoVo> getOrganProfessionDoctor(OrganProfessionDoctorReqVo build);


    /**
     * Separate from BaseMapper's updateById. Returns the affected-row count, 0 when the key
     * matches nothing.
     */
    int updateByPrimaryKeySelective(DoctorInfoEntity doctorInfoEntity);

    /**
     * Takes a whole entity as its placeholder source and returns the affected-row count.
     */
    int updateByDeptId(DoctorInfoEntity doctorInfoEntity);

    /**
     * status is a String here, although the other status parameters in this mapper are Integer.
     * Doctor ids come back as Integer.
     */
    List<Integer> queryDoctorIdByOrganId(@Param("organId") Integer organId, @Param("status") String status);

    /**
     * Takes a single unannotated query object and returns an unpaged entity list.
     */
    List<DoctorInfoEntity> getBusinessDoctorList(BusinessDoctorListQuery businessDoctorListQuery);

    /**
      * 分页查询开启自选门诊配置的医生信息
     * @param param
     * @return
     */
    IPage<DoctorInfoVO> queryDoctorZxmz(Page page, @Param("param")ZxmzDoctorPageQuery param);

    /**
     * 根据病区ID查询相关医生信息
     *
     * @param hospitalId
     * @param appCode
     * @param serviceCodes
     * @return
     */
    List<DoctorInfoEntity> getDoctorInfoByHospitalIdAndAppCodeAndServiceCodes(@Param("hospitalId") String hospitalId,
                                                                              @Param("appCode") String appCode,
                                                                              @Param("serviceCodes") String serviceCodes);

    /**
     * The request VO is the lone argument, so its properties are the SQL placeholders.
     */
    List<SittingDeptConfigRespVO> findSittingDeptConfigList(SittingDeptConfigReqVO req);

    /**
     * 门诊圈之报备-根据职称code聚合查询医生数据
     *
     * @param organId 机构id
     * @param titleCodes 字符串类型职称code
     * @return
     */
    List<BaseDoctorInfoRespVO> getDoctorByOccupation(@Param("organId") Long organId, @Param("titleCodes") String titleCodes);

    /**
     * 更新医生状态
     *
     * @param id
     * @param status
     * @return
     */
    int updateStatusById(@Param("id") Long id, @Param("status") Integer status);

    /**
     * 插入医生余额日志
     * @param docBalanceLog
     */
    void insertDocBalanceLog(DocBalanceLogEntity docBalanceLog);

    /**
     * 获取医生余额信息
     * @param doctorId
     * @return
     */
    DoctorBalanceDTO getDocBalanceInfo(Long doctorId);

    /**
     * 更新医生余额
     * @param doctorId
     * @param balance
     * @param balanceMark
     * @return
     */
    int updateDoctorBalance(@Param("doctorId") Long doctorId, @Param("balance") BigDecimal balance, @Param("balanceMark") Integer balanceMark);

    /**
     * 根据医生编码和机构编码获取医生基础信息，需要同时满足才能查出该医院
     *
     * @param doctorCode 医生编码
     * @param organId 机构编码
     * @return
     */
    BaseDoctorInfoRespVO getDoctorInfoByCode(@Param("doctorCode") String doctorCode, @Param("organId") Long organId);

    /**
     * 更新医生职务和信用卡添加时间
     * @param post 医生职务
     * @param creditCard 信用卡添加时间
     * @param id 医生id
     */
    void updatePostAndCreditCardById(@Param("post") String post, @Param("creditCard") String creditCard, @Param("id") String id);

    /**
     * Ids are Strings, matching the String id taken by updatePostAndCreditCardById. Returns one
     * DoctorPostRepVO per matching row.
     */
    List<DoctorPostRepVO> selectDoctorPostAndCreditCardByIds(@Param("doctorIds")List<String> doctorIds);

    /**
     * 查询机构下医生列表信息
     *
     * @param  param
     *@return
     */
    List<RetBusinessDoctorListVo> selectMedicalDoctorList(@Param("param") GetBusinessDoctorListVo param);

    /**
     * Three named filters, hospitalDeptId, organId and search, produce DoctorInfoVO rows rather
     * than entities.
     */
    List<DoctorInfoVO> selectByHospitalDeptId(@Param("hospitalDeptId") Long hospitalDeptId,@Param("organId") Long organId,@Param("search") String search);
}
