/*
 * Serves doctor records for the platform: saving and updating doctors, paged and filtered doctor
 * lists, area lookups, consultation service prices, balance changes, ordering doctors within an
 * organ service, and profile-completeness checks. Most methods turn a request object into one or
 * more mapper queries and wrap the result in BaseResponse, filling in details with extra
 * per-record queries. Paging uses two mechanisms: a MyBatis-Plus Page passed to the mapper, or
 * PageHelper.startPage, which must come directly before the query it pages. Saving a doctor always
 * continues into workplace and default-department syncing, and a balance change always ends by
 * writing a balance log row.
 */
package com.garretro.doctor.service.impl;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.elrivia.basedata.api.dto.DoctorInfoCheckDTO;
import com.elrivia.basedata.api.dto.ZRDocInfoCheckDTO;
import com.elrivia.basedata.api.utils.ValidPropertyUtil;
import com.elrivia.basedata.api.utils.ValidateResult;
import com.elrivia.basedata.api.vo.BaseDoctorInfoRespVO;
import com.elrivia.basedata.api.vo.DictionaryResp;
import com.elrivia.basedata.api.vo.DoctorInfoHomeVo;
import com.elrivia.basedata.api.vo.DoctorPostRepVO;
import com.elrivia.basedata.api.vo.GetBusinessDoctorListVo;
import com.elrivia.basedata.api.vo.OrganSupervisionVo;
import com.elrivia.basedata.api.vo.RetBusinessDoctorListVo;
import com.garretro.api.pojo.base.entity.DepartmentEntity;
import com.garretro.api.pojo.base.entity.DoctorWorkingServiceDo;
import com.garretro.api.pojo.base.entity.OrganWorkingServiceEntity;
import com.garretro.api.pojo.base.query.BusinessDoctorListQuery;
import com.garretro.api.pojo.base.query.DoctorInfoQuery;
import com.garretro.api.pojo.base.vo.BaseDoctorInfoVo;
import com.garretro.api.pojo.base.vo.doctor.DoctorBasicInfoVo;
import com.garretro.api.pojo.dto.BaseDTO;
import com.garretro.api.pojo.dto.doctor.AreaInfoDTO;
import com.garretro.api.pojo.dto.doctor.DoctorNetworkClinicDTO;
import com.garretro.api.pojo.dto.doctor.DoctorSearchDTO;
import com.garretro.api.pojo.dto.doctor.FuzzyQueryDoctorDTO;
import com.garretro.api.pojo.dto.doctor.ListDoctorDTO;
import com.garretro.api.pojo.dto.doctor.ListFamousDoctorDTO;
import com.garretro.api.pojo.dto.doctor.QueryDoctorDTO;
import com.garretro.api.pojo.dto.doctor.QueryPiontServiceDTO;
import com.garretro.api.pojo.dto.doctor.SaveDoctorInfoDTO;
import com.garretro.api.pojo.dto.doctor.UpdateBalanceDTO;
import com.garretro.api.pojo.vo.UserFriendRelationRespVO;
import com.garretro.api.pojo.vo.basedata.doctor.AreaInfoVO;
import com.garretro.api.pojo.vo.basedata.doctor.DoctorConsultationServiceInfoVO;
import com.garretro.api.pojo.vo.basedata.doctor.DoctorDetailVO;
import com.garretro.api.pojo.vo.basedata.doctor.DoctorDetailsInfoVO;
import com.garretro.api.pojo.vo.basedata.doctor.DoctorEntityInfoVO;
import com.garretro.api.pojo.vo.basedata.doctor.DoctorHospitalMessageVO;
import com.garretro.api.pojo.vo.basedata.doctor.DoctorRegisterInfoVO;
import com.garretro.api.pojo.vo.basedata.doctor.DoctorSchoolMessageVO;
import com.garretro.api.pojo.vo.basedata.doctor.DoctorServiceInfoVO;
import com.garretro.api.pojo.vo.basedata.doctor.DoctorServicePriceVO;
import com.garretro.api.pojo.vo.basedata.doctor.DoctorServicesRes;
import com.garretro.api.pojo.vo.basedata.doctor.DoctorTeamDetailVO;
import com.garretro.api.pojo.vo.basedata.doctor.DoctorUserInfoVO;
import com.garretro.api.pojo.vo.basedata.doctor.InDoServiceStatus;
import com.garretro.api.pojo.vo.basedata.doctor.ListAreaVO;
import com.garretro.api.pojo.vo.basedata.doctor.ListCityVO;
import com.garretro.api.pojo.vo.basedata.doctor.ListDistrictVO;
import com.garretro.api.pojo.vo.basedata.doctor.ListDoctReq;
import com.garretro.api.pojo.vo.basedata.doctor.ListDoctorVO;
import com.garretro.api.pojo.vo.basedata.doctor.ListProvinceVO;
import com.garretro.api.pojo.vo.basedata.doctor.ManagerDoctorListVO;
import com.garretro.api.pojo.vo.basedata.doctor.PointDoctorServiceInfoVO;
import com.garretro.api.pojo.vo.basedata.doctor.ServiceCodeAndAmount;
import com.garretro.api.pojo.vo.basedata.doctor.UserDoctorVo;
import com.garretro.doctor.enums.ConsultationServiceEnum;
import com.garretro.doctor.enums.EHErrorEnum;
import com.garretro.doctor.enums.ServiceCodeEnum;
import com.garretro.doctor.mapper.DepartmentMapper;
import com.garretro.doctor.mapper.DictionaryMapper;
import com.garretro.doctor.mapper.DocDoctorServiceAccessMapper;
import com.garretro.doctor.mapper.DocDoctorWorkingServiceMapper;
import com.garretro.doctor.mapper.DocDoctorWorkplacesInfoMapper;
import com.garretro.doctor.mapper.DocDoctorWorkplacesMapper;
import com.garretro.doctor.mapper.DoctorConsultationServiceInfoEntityMapper;
import com.garretro.doctor.mapper.DoctorMapper;
import com.garretro.doctor.mapper.DoctorTeamInfoMapper;
import com.garretro.doctor.mapper.OrganWorkingServiceMapper;
import com.garretro.doctor.mapper.OrganizationMapper;
import com.garretro.doctor.pojo.entity.DictionaryEntity;
import com.garretro.doctor.pojo.entity.DocBalanceLogEntity;
import com.garretro.doctor.pojo.entity.DocDoctorWorkingServiceEntity;
import com.garretro.doctor.pojo.entity.DocDoctorWorkplacesEntity;
import com.garretro.doctor.pojo.entity.DocDoctorWorkplacesInfo;
import com.garretro.doctor.pojo.entity.DoctorConsultationServiceInfoEntity;
import com.garretro.doctor.pojo.entity.DoctorInfoEntity;
import com.garretro.doctor.pojo.entity.OrganizationEntity;
import com.garretro.doctor.pojo.vo.DoctorInfoVO;
import com.garretro.doctor.pojo.vo.SortOrganDoctorVo;
import com.garretro.doctor.service.IDoctorService;
import com.garretro.doctor.service.IUserEvaluationService;
import com.garretro.doctor.service.feign.ByhUserRelationShipClient;
import com.garretro.doctor.utils.JsonUtil;
import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.framework.response.IError;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.util.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * 医生信息接口实现
 */
@Service
public class DoctorServiceImpl  implements IDoctorService {

    /**
     * Both loggers are bound to this class's name, so output is the same whichever one a method
     * uses.
     */
    private static final Logger log = LoggerFactory.getLogger(DoctorServiceImpl.class);

    private final Logger logger = LoggerFactory.getLogger(DoctorServiceImpl.class);

    @Value("${doctorServiceUrl}")
    private String doctorServiceUrl;

    @Value("${organServiceUrl}")
    private String organServiceUrl;

    @Value("${syscServiceUrl}")
    private String syscServiceUrl;

    /**
     * The main mapper; almost every method reads or writes doctor, dictionary or area data through
     * it.
     */
    @Resource
    private DoctorMapper doctorMapper;

    @Autowired
    private DepartmentMapper departmentMapper;

    @Resource
    private DocDoctorWorkplacesMapper docDoctorWorkplacesMapper;

    @Resource
    private OrganizationMapper organizationMapper;

    /**
     * Used only by getDoctorInfoHome to fetch a doctor's average score.
     */
    @Autowired
    private IUserEvaluationService UserEvaluationService;

    /**
     * Remote client for friend relations; fuzzyQueryDoctorList and queryDoctorDetails treat a
     * response with non-null data as "is a friend".
     */
    @Resource
    private ByhUserRelationShipClient byhUserRelationShipClient;
    /**
     * Holds each doctor's per-service consultation settings, including the amount read as the
     * price.
     */
    @Resource
    private DoctorConsultationServiceInfoEntityMapper doctorConsultationServiceInfoEntityMapper;
    /**
     * Holds a doctor's working-service rows; sortOrganDoctor writes their seq values and
     * executeWorkplacesInfo sets their status.
     */
    @Resource
    private DocDoctorWorkingServiceMapper docDoctorWorkingServiceMapper;
    
    @Resource
    private DoctorTeamInfoMapper doctorTeamInfoMapper;

    /**
     * Looks up the service an organ has opened; sortOrganDoctor, getSortedOrganDoctor and
     * getPriceAndOrganConfig pass a status filter string with each lookup.
     */
    @Autowired
    private OrganWorkingServiceMapper organWorkingServiceMapper;

    @Autowired
    private DictionaryMapper dictionaryMapper;

    @Autowired
    private DocDoctorWorkplacesInfoMapper doctorWorkplacesInfoMapper;

    /**
     * Used by both add-info checks to resolve a doctor's profession code into a dictionary entry.
     */
    @Autowired
    private DictionaryServiceImpl dictionaryService;

    @Autowired
    private DocDoctorServiceAccessMapper docDoctorServiceAccessMapper;

    /**
     * Service code compared with the request's serviceCode in listFamousDoctorInfo and used to
     * look up each doctor's status for this service.
     */
    private static final String IMAGE = "52110";

    /**
     * The second service code listFamousDoctorInfo handles; when it is the requested code, the
     * other code's status is looked up per doctor.
     */
    private static final String VIDEO = "52120";

    /**
     * The transaction uses REQUIRED and rolls back on any Exception, so the doctor row and the
     * workplace and department rows changed afterwards commit or fail together.
     */
    @Override
    @Transactional(propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
    public BaseResponse<Integer> saveDoctorInfo(SaveDoctorInfoDTO dto) {
        // Finds an active doctor (status 1) whose name and registered mobile both match the
        // request; the result only matters on the create path.
        QueryWrapper<DoctorInfoEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(DoctorInfoEntity::getName,dto.getName());
        queryWrapper.lambda().eq(DoctorInfoEntity::getRegisterMobile,dto.getRegisterMobile());
        queryWrapper.lambda().eq(DoctorInfoEntity::getStatus,1);
        // MyBatis-Plus selectOne throws when more than one row matches, so two active doctors
        // sharing name and mobile make this call fail.
        DoctorInfoEntity entity = doctorMapper.selectOne(queryWrapper);
        // Without an id this is a create: a new row is inserted only if no active match exists;
        // otherwise the existing row is reused as is, and its id is what gets returned.
        if (null == dto.getId()){
            if(null == entity){
                entity = new DoctorInfoEntity();
                //属性赋值
                BeanUtils.copyProperties(dto,entity);
                logger.info("==保存的医生信息=={}",entity);
                // The final return and the workplace sync read entity.getId(), so this path
                // depends on the insert filling in the generated key.
                doctorMapper.saveDoctorInfo(entity);
            }else{
                logger.info("==审核的医生信息已存在，复用该数据==");
            }
        }else {
            // With an id this is an update: the row is reloaded by id and any match from the name
            // and mobile query is ignored.
            entity = doctorMapper.selectById(dto.getId());
            // The stored balance is kept before the copy and written back after it, so this method
            // never changes a balance; balances go through updateDoctorBalanceInfo.
            BigDecimal balance = entity.getBalance();
            // Spring's copyProperties copies null values too, so a DTO field left null clears the
            // matching column on update.
            BeanUtils.copyProperties(dto, entity);
            entity.setBalance(balance);
            logger.info("==更新的医生信息=={}", entity);
            doctorMapper.updateById(entity);

        }
        //更新医生接诊点信息
        executeWorkPlacesUpdate(entity);

        // The Long id is narrowed to int for the response.
        return BaseResponse.success(entity.getId().intValue());
    }


    /**
     * sourceType picks one of four list queries; it must be non-null, because comparing the
     * Integer with == 1 unboxes it.
     */
    @Override
    public BaseResponse<PageResult<ListDoctorVO>> listDoctorInfo(ListDoctorDTO dto) {
        // MyBatis-Plus pages are 1-based; the mapper fills records and total into the returned
        // IPage.
        Page page = new Page();
        page.setSize(dto.getPageSize());
        page.setCurrent(dto.getPageNum());
        IPage<ListDoctorVO> detailsInfoVOS = null;
        // A sourceType outside 1 to 4 runs no query, leaves the result null and falls through to
        // an empty PageResult.
        if (dto.getSourceType() == 1) {
            //App联盟
            detailsInfoVOS = doctorMapper.listAppAllianceDoctorInfo(page, dto);
        } else if (dto.getSourceType() == 2) {
            //web端联盟
            detailsInfoVOS = doctorMapper.listWebAllianceDoctorInfo(page, dto);
        } else if (dto.getSourceType() == 3) {
            detailsInfoVOS = doctorMapper.listAppSxzzDoctorInfo(page, dto);
        } else if (dto.getSourceType() == 4) {
            detailsInfoVOS = doctorMapper.listWebYcyxDoctorInfo(page, dto);
        }
        // An empty page is returned as a fresh PageResult without page number or size, not one
        // holding the requested page's metadata.
        if (null != detailsInfoVOS && !detailsInfoVOS.getRecords().isEmpty()) {
            PageResult<ListDoctorVO> result = new PageResult<>();
            result.setContent(detailsInfoVOS.getRecords());
            result.setPageNum((int) detailsInfoVOS.getCurrent());
            result.setPageSize((int) detailsInfoVOS.getSize());
            // The long total is cast to int.
            result.setTotal((int) detailsInfoVOS.getTotal());
            return BaseResponse.success(result);
        }
        return BaseResponse.success(new PageResult<ListDoctorVO>());
    }

    /**
     * Works in two steps: first confirm the requesting doctor has the service opened, then page
     * the candidates; only sourceType 1 and 2 run a query.
     */
    @Override
    public BaseResponse<PageResult<ListDoctorVO>> listClcDoctorInfo(ListDoctorDTO dto) {
        if (null == dto.getDoctorId()) {
            // doctorId is required because the next query checks the requester's own record.
            return BaseResponse.error(EHErrorEnum.DOCTOR_ID_MUST);
        }
        // A null result means the requester has not opened the service, which is reported as
        // NOT_OPENED_YCMZ rather than as an empty list.
        ListDoctorVO listDoctorVO = doctorMapper.RemoteClcDoctorInfo(dto);
        if (null == listDoctorVO) {
            return BaseResponse.error(EHErrorEnum.NOT_OPENED_YCMZ);
        }
        Page page = new Page();
        page.setSize(dto.getPageSize());
        page.setCurrent(dto.getPageNum());
        IPage<ListDoctorVO> detailsInfoVOS = null;
        if (dto.getSourceType() == 1) {
            detailsInfoVOS = doctorMapper.listAppRemoteClcDoctorInfo(page, dto);
        } else if (dto.getSourceType() == 2) {
            //web端远程会诊医创
            detailsInfoVOS = doctorMapper.listWebRemoteClcDoctorInfo(page, dto);
        }
        // Any other sourceType leaves the result null and gives an empty PageResult.
        if (null != detailsInfoVOS && !detailsInfoVOS.getRecords().isEmpty()) {
            PageResult<ListDoctorVO> result = new PageResult<>();
            result.setContent(detailsInfoVOS.getRecords());
            result.setPageNum((int) detailsInfoVOS.getCurrent());
            result.setPageSize((int) detailsInfoVOS.getSize());
            result.setTotal((int) detailsInfoVOS.getTotal());
            return BaseResponse.success(result);
        }
        return BaseResponse.success(new PageResult<ListDoctorVO>());
    }

    @Override
    public BaseResponse<List<ManagerDoctorListVO>> queryOrganDoctorList(Integer organId) {
        // Direct pass-through to the mapper, with no paging.
        List<ManagerDoctorListVO> data = doctorMapper.queryOrganDoctorList(organId);
        return BaseResponse.success(data);
    }

    /**
     * Results are marked as friends of the requesting doctor, with one remote call per returned
     * doctor.
     */
    @Override
    public BaseResponse<List<ListDoctorVO>> fuzzyQueryDoctorList(FuzzyQueryDoctorDTO dto) {
        logger.info("=================模糊查询医生列表，param = {} ==================");
        List<ListDoctorVO> doctorVOS = doctorMapper.fuzzyQueryDoctorList(dto);
        //增加好友关系对比
        if (null == dto.getDoctorId() || 0 == dto.getDoctorId()) {
            logger.info("========================超管端查询医生列表，跳过好友关系对比=============================");
            return BaseResponse.success(doctorVOS);
        }
        if (null != doctorVOS && !doctorVOS.isEmpty()) {
            try {
                for (ListDoctorVO vo : doctorVOS) {
                    // Each call asks whether the requester and this row's doctor are friends; data
                    // present means yes.
                    BaseResponse<UserFriendRelationRespVO> relation = byhUserRelationShipClient.isFreind(dto.getDoctorId().longValue(), vo.getDoctorId().longValue());
                    if (null == relation.getData()) {
                        vo.setIsFriend(0);
                    } else {
                        vo.setIsFriend(1);
                    }
                }
            } catch (Exception e) {
                logger.error(e.getMessage());
                return BaseResponse.error(IError.FEIGN_FAIL);
            }
            return BaseResponse.success(doctorVOS);
        }
        // An empty or null list returns success with null data, not an empty list.
        return BaseResponse.success(null);
    }

    /**
     * sourceType 1 splits on serviceCode: with a code it pages the web query and fills both
     * service statuses; without one it pages the app query. sourceType 2 pages the web query as
     * is.
     */
    @Override
    public BaseResponse<PageResult<ListDoctorVO>> listFamousDoctorInfo(ListFamousDoctorDTO dto) {
        Page page = new Page();
        page.setSize(dto.getPageSize());
        page.setCurrent(dto.getPageNum());
        IPage<ListDoctorVO> detailsInfoVOS = null;
        if (dto.getSourceType() == 1) {
            //按服务分类获取名医列表
            if (null != dto.getServiceCode() && !"".equals(dto.getServiceCode())) {
                detailsInfoVOS = doctorMapper.listWebAllFamousDoctorInfo(page,dto);
                // The records are read without a null check, so this branch expects the mapper to
                // return a page.
                for (ListDoctorVO vo : detailsInfoVOS.getRecords()) {
                    // The requested service is marked 1 because the query was filtered by it; the
                    // other service's status costs one extra query per doctor. Any other code
                    // leaves both statuses as the mapper returned them.
                    if(IMAGE.equals(dto.getServiceCode())){
                        vo.setGraphicStatus(1);
                        Integer vedioStatus = doctorMapper.queryDoctorServiceStatusByCode(VIDEO, vo.getDoctorId());
                        vo.setVideoStatus(vedioStatus);
                    }
                    if(VIDEO.equals(dto.getServiceCode())){
                        vo.setVideoStatus(1);
                        Integer graphicStatus = doctorMapper.queryDoctorServiceStatusByCode(IMAGE, vo.getDoctorId());
                        vo.setGraphicStatus(graphicStatus);
                    }
                }
            } else {
                //不分类
                detailsInfoVOS = doctorMapper.listAppAllFamousDoctorInfo(page, dto);
            }
        } else if (dto.getSourceType() == 2) {
            detailsInfoVOS = doctorMapper.listWebAllFamousDoctorInfo(page, dto);
        }
        // Any sourceType other than 1 or 2 produces an empty PageResult.
        if (null != detailsInfoVOS && !detailsInfoVOS.getRecords().isEmpty()) {
            PageResult<ListDoctorVO> result = new PageResult<>();
            result.setContent(detailsInfoVOS.getRecords());
            result.setPageNum((int) detailsInfoVOS.getCurrent());
            result.setPageSize((int) detailsInfoVOS.getSize());
            result.setTotal((int) detailsInfoVOS.getTotal());
            return BaseResponse.success(result);
        }
        return BaseResponse.success(new PageResult<ListDoctorVO>());
    }

    @Override
    public BaseResponse<PageResult<ListDoctorVO>> listSurgeryDoctor(DoctorNetworkClinicDTO dto) {
        // Same paging pattern as the other list methods; only the mapper query is different.
        Page page = new Page();
        page.setCurrent(dto.getPageNum());
        page.setSize(dto.getPageSize());
        IPage<ListDoctorVO> data = doctorMapper.listSurgeryDoctorInfo(page,dto);
        if (null != data && !data.getRecords().isEmpty()) {
            PageResult<ListDoctorVO> result = new PageResult<>();
            result.setContent(data.getRecords());
            result.setPageNum((int) data.getCurrent());
            result.setPageSize((int) data.getSize());
            result.setTotal((int) data.getTotal());
            return BaseResponse.success(result);
        }
        return BaseResponse.success(new PageResult<ListDoctorVO>());
    }

    /**
     * The switch is case-sensitive and covers only "Video" and "Graphic"; any other code returns
     * an empty list, and a null code throws NullPointerException, as a switch on a null String
     * does.
     */
    @Override
    public BaseResponse<List<ListDoctorVO>> listDoctorByConsultationType(BaseDTO dto) {
        List<ListDoctorVO> result = new ArrayList<>();
        switch (dto.getCode()) {
            case "Video":
                result = doctorMapper.queryVideoConsultationDoctorList(dto.getId());
                break;
            case "Graphic":
                result = doctorMapper.queryGraphicConsultationDoctorList(dto.getId());
                break;
            default:
                break;
        }
        return BaseResponse.success(result);
    }

    /**
     * Builds a composite view: basic details, team, hospitals, schools, service info by doctor
     * type and, when a requester is given, a friend flag.
     */
    @Override
    public BaseResponse<DoctorDetailVO> queryDoctorDetails(QueryDoctorDTO dto) {
        DoctorDetailVO result = new DoctorDetailVO();
        DoctorDetailsInfoVO detailsInfoVO = doctorMapper.queryDoctorDetailsInfo(dto.getDoctorId());
        // An unknown doctor returns success with null data, not an error.
        if(null == detailsInfoVO){
            return BaseResponse.success(null);
        }
        DoctorTeamDetailVO doctorTeamDetailVO = doctorTeamInfoMapper.selectDoctorTeamDetail(dto.getDoctorId().longValue());

        result.setDoctorTeamDetailVO(doctorTeamDetailVO);
        // Hospital and school lists are attached to the details object, not to the result itself.
        List<DoctorHospitalMessageVO> hospitalMessageVOS = doctorMapper.queryDoctorHospitalMessage(dto.getDoctorId());
        List<DoctorSchoolMessageVO> shcoolMessageVOS = doctorMapper.queryDoctorSchoolMessage(dto.getDoctorId());
        detailsInfoVO.setSchoolMessageVOS(shcoolMessageVOS);
        detailsInfoVO.setHospitalMessageVOs(hospitalMessageVOS);
        DoctorConsultationServiceInfoVO serviceInfoVO = new DoctorConsultationServiceInfoVO();
        // doctorType is unboxed here; types other than 1 and 2 keep the empty service info created
        // just above.
        if(detailsInfoVO.getDoctorType() == 1){
            serviceInfoVO = doctorMapper.listDoctorServiceInfo(dto.getDoctorId());
        } else if (detailsInfoVO.getDoctorType() == 2) {
            serviceInfoVO = doctorMapper.listFamousDoctorServiceInfo(dto.getDoctorId());
        }
        // The register info is attached as a new empty object; nothing here fills it.
        DoctorRegisterInfoVO registerInfoVO = new DoctorRegisterInfoVO();
        //判断是否是好友
        if (null != dto.getUserDoctorId()) {
            BaseResponse<UserFriendRelationRespVO> relation = byhUserRelationShipClient.isFreind(dto.getUserDoctorId().longValue(), dto.getDoctorId().longValue());
            if (null == relation.getData()) {
                result.setIsFriend(0);
            } else {
                result.setIsFriend(1);
            }
        }
        result.setDetailsInfoVO(detailsInfoVO);
        result.setServiceInfoVO(serviceInfoVO);
        result.setRegisterInfoVO(registerInfoVO);
        return BaseResponse.success(result);
    }

    @Override
    public BaseResponse<DoctorUserInfoVO> queryDoctorUserInfo(Integer doctorId) {
        // A missing doctor returns success with null data.
        DoctorInfoEntity entity = doctorMapper.selectById(doctorId);
        if(null == entity){
            return BaseResponse.success(null);
        }
        // Expects queryHospitalNameById to return a row for the doctor's organ, because its name
        // and code are read without a check.
        OrganizationEntity organ = doctorMapper.queryHospitalNameById(entity.getOrganId());
        DoctorUserInfoVO vo = new DoctorUserInfoVO();
        // Same-named properties are copied first; the hospital fields then come from organId and
        // the organ row.
        BeanUtils.copyProperties(entity,vo);
        vo.setHospitalId(entity.getOrganId());
        vo.setHospitalName(organ.getOrganName());
        vo.setHospitalCode(organ.getOrganCode());
        return BaseResponse.success(vo);
    }

    @Override
    public BaseResponse<DoctorDetailsInfoVO> queryDoctorDetailsInfo(Integer doctorId) {
        // Unlike queryDoctorDetails, only the base details row is returned, with no team,
        // hospital, school or service data.
        DoctorDetailsInfoVO detailsInfoVO = doctorMapper.queryDoctorDetailsInfo(doctorId);
        if(null == detailsInfoVO){
            return BaseResponse.success(null);
        }
        return BaseResponse.success(detailsInfoVO);
    }

    @Override
    public BaseResponse<DoctorEntityInfoVO> queryDoctorAllInfo(Integer doctorId) {
        // Returns every same-named entity property copied into the VO, or null data when the id is
        // unknown.
        DoctorInfoEntity entity = doctorMapper.selectById(doctorId);
        if(null == entity){
            return BaseResponse.success(null);
        }
        DoctorEntityInfoVO vo = new DoctorEntityInfoVO();
        BeanUtils.copyProperties(entity,vo);
        return BaseResponse.success(vo);
    }

    @Override
    public BaseResponse<List<Integer>> searchDoctorIds(DoctorSearchDTO dto) {
        List<Integer> doctorIds = new ArrayList<>();
        if(dto.getType() == 1){
            doctorIds = doctorMapper.searchDoctorIdsByAreaCode(dto.getSearchParam());
            return BaseResponse.success(doctorIds);
        }
        //按关键字模糊搜索
        doctorIds = doctorMapper.searchDoctorIdsByParam(dto.getSearchParam());
        return BaseResponse.success(doctorIds);
    }

    @Override
    public BaseResponse<List<ListProvinceVO>> queryRegionInfo() {
        List<ListProvinceVO> list = doctorMapper.listPrivenceInfo();
        return BaseResponse.success(list);
    }

    @Override
    public BaseResponse<List<ListCityVO>> queryCityInfoByProvince(String privinceCode) {
        // The province code "900" selects the hot-city list instead of the cities of a province.
        if("900".equals(privinceCode)){
            List<ListCityVO> cityVOS = doctorMapper.listHotCityInfo();
            return BaseResponse.success(cityVOS);
        }
        List<ListCityVO> list = doctorMapper.listCityInfo(privinceCode);
        return BaseResponse.success(list);
    }

    /**
     * Runs one province query and then one city query per province, so the query count grows with
     * the number of provinces.
     */
    @Override
    public BaseResponse<List<ListAreaVO>> queryAreaListInfo() {
        List<ListAreaVO> result = new ArrayList<>();
        List<ListProvinceVO> provinceVOS = doctorMapper.listPrivenceInfo();
        for (ListProvinceVO provinceVO:provinceVOS){
            ListAreaVO areaVO = new ListAreaVO();
            // Copies the province's same-named fields onto the area node before its cities are
            // attached.
            BeanUtils.copyProperties(provinceVO,areaVO);
            List<ListCityVO> cityVOS = doctorMapper.listCityInfo(provinceVO.getProvinceCode());
            areaVO.setCityVOS(cityVOS);
            result.add(areaVO);
        }
        return BaseResponse.success(result);
    }

    /**
     * Three-level tree with one query per province and per city; for example, 2 provinces with 3
     * cities each cost 1 + 2 + 6 = 9 queries.
     */
    @Override
    public BaseResponse<List<ListAreaVO>> queryDistrictInfo() {
        List<ListAreaVO> result = new ArrayList<>();
        List<ListProvinceVO> provinceVOS = doctorMapper.listPrivenceInfo();
        for (ListProvinceVO provinceVO:provinceVOS){
            ListAreaVO areaVO = new ListAreaVO();
            BeanUtils.copyProperties(provinceVO,areaVO);
            List<ListCityVO> cityVOS = doctorMapper.listCityInfo(provinceVO.getProvinceCode());

            // Districts are set on the city objects before the cities are attached to the province
            // node.
            for (ListCityVO cityVO : cityVOS){
                List<ListDistrictVO> districtVOS = doctorMapper.listDistrictInfo(cityVO.getCityCode());
                cityVO.setDistrictVOS(districtVOS);
            }
            areaVO.setCityVOS(cityVOS);
            result.add(areaVO);
        }
        return BaseResponse.success(result);
    }

    @Override
    public BaseResponse<AreaInfoVO> queryAreaByDistrictCode(AreaInfoDTO dto) {
        AreaInfoVO vo = new AreaInfoVO();
        // A non-empty district code takes precedence over the city code; with both blank an empty
        // AreaInfoVO is returned, and a mapper miss makes the data null.
        if(null != dto.getDistrictCode() && !"".equals(dto.getDistrictCode())){
            vo = doctorMapper.queryAreaInfoByDistrictCode(dto);
        } else if (null != dto.getCityCode() && !"".equals(dto.getCityCode())) {
            vo = doctorMapper.queryAreaInfoByCityCode(dto);
        }
        return BaseResponse.success(vo);
    }

    @Override
    public BaseResponse<List<DoctorServiceInfoVO>> queryDoctorServiceInfo(Integer doctorId) {
        // Each returned service then gets its price list through one more query per service.
        List<DoctorServiceInfoVO> doctorServiceInfoVOS =  doctorMapper.queryDoctorServiceInfo(doctorId);

        for (DoctorServiceInfoVO vo : doctorServiceInfoVOS){
            List<DoctorServicePriceVO> servicePriceVOS = doctorMapper.queryServicePriceByDoctorId(doctorId,vo.getServiceCode());
            vo.setServicePriceVOS(servicePriceVOS);
        }
        return BaseResponse.success(doctorServiceInfoVOS);
    }

    @Override
    public BaseResponse<List<PointDoctorServiceInfoVO>> queryDoctorServInfoByServCode(List<QueryPiontServiceDTO> list) {
        List<PointDoctorServiceInfoVO> data = new ArrayList<>();
        for (QueryPiontServiceDTO dto : list){
            PointDoctorServiceInfoVO vo = doctorMapper.queryDoctorServInfoByServCode(dto);
            data.add(vo);
        }
        return BaseResponse.success(data);
    }

    /**
     * Sets the balance to an absolute value, not by adding, and records old and new values in a
     * balance log row.
     */
    @Override
    public BaseResponse<String> updateDoctorBalanceInfo(UpdateBalanceDTO dto) {
        // Both doctorId and balance are required; missing either returns
        // REQUISITE_PARAMETER_DEFICIENCY before any query.
        if (null == dto.getDoctorId() || null == dto.getBalance()){
            return BaseResponse.error(EHErrorEnum.REQUISITE_PARAMETER_DEFICIENCY);
        }
        // The doctor must exist, because its id and balance are read right away.
        DoctorInfoEntity entity = doctorMapper.selectById(dto.getDoctorId());


        // 添加日志
        DocBalanceLogEntity docBalanceLogEntity = new DocBalanceLogEntity();
        // The old balance goes into the log object before the entity is changed; reading it after
        // the setBalance call would record the new value twice.
        docBalanceLogEntity.setDoctorId(entity.getId());
        docBalanceLogEntity.setBalance(entity.getBalance());
        log.info("{}医生设置余额,设置前:{}",entity.getId(),entity.getBalance());


        // For example, a stored 50.00 and a request of 80.00 give a log row with balance 50.00 and
        // modifyBalance 80.00.
        entity.setBalance(dto.getBalance());
        doctorMapper.updateById(entity);

        //添加日志
        docBalanceLogEntity.setModifyBalance(dto.getBalance());
        // Every change made through this method is logged under the business code of
        // ServiceCodeEnum.YLTSPHZ.
        docBalanceLogEntity.setBusinessCode(ServiceCodeEnum.YLTSPHZ.getServiceCode());
        // The log is written only after the doctor row has been updated.
        this.saveDocBalanceLog(docBalanceLogEntity);

        // 添加日志
        log.info("{}医生设置余额,设置后:{}",entity.getId(),entity.getBalance());

        return BaseResponse.success("修改成功");
    }

    /**
     * Lists the child dictionary entries of parentCode as services, each with this doctor's
     * configured amount when one exists.
     */
    @Override
    public BaseResponse<List<DoctorServicesRes>> queryDictionaryByParentCode(Long doctorId, String parentCode) {
        List<DoctorServicesRes> list = new ArrayList<>();
        List<DictionaryEntity> dictionaryEntities  = doctorMapper.queryByParentCode(parentCode);
        if (null != dictionaryEntities && dictionaryEntities.size()>0){
            for (DictionaryEntity dictionaryEntity : dictionaryEntities){
                DoctorServicesRes doctorServicesRes = new DoctorServicesRes();
                BeanUtils.copyProperties(dictionaryEntity,doctorServicesRes);
                // One query per dictionary entry, matched by doctorId and the entry's dicCode.
                DoctorConsultationServiceInfoEntity doctorConsultationServiceInfoEntity = doctorConsultationServiceInfoEntityMapper.selectByDoctorId(doctorId,dictionaryEntity.getDicCode());
                // Without a configured amount the field keeps whatever the property copy left in
                // it.
                if (null != doctorConsultationServiceInfoEntity && null != doctorConsultationServiceInfoEntity.getAmount()){
                    doctorServicesRes.setAmount(doctorConsultationServiceInfoEntity.getAmount());
                }
                list.add(doctorServicesRes);
            }

        }
        return BaseResponse.success(list);
    }

    @Override
    @Transactional
    public BaseResponse<Boolean> doctorServiceSynchro(InDoServiceStatus inDoServiceStatus) {
        log.info("调用字典表获取服务名称");
        // The group name falls back to an empty string when the group code has no dictionary
        // entry.
        String groupName = "";
        DictionaryEntity dictionaryEntity = doctorMapper.queryByDicCode(inDoServiceStatus.getGroupCode());
        if (null != dictionaryEntity){
            groupName = dictionaryEntity.getDicName();
        }
        log.info("插入或者更新会诊服务");

        // A null or empty list writes nothing and still returns success.
        if (null != inDoServiceStatus.getList() && inDoServiceStatus.getList().size()>0){

            // One entity instance is reused for every item; doctorId, groupCode and groupName are
            // set once, and each item then overwrites amount, service code and, when found,
            // service name.
            DoctorConsultationServiceInfoEntity doctorConsultationServiceInfoEntity = new DoctorConsultationServiceInfoEntity();
            doctorConsultationServiceInfoEntity.setDoctorId(inDoServiceStatus.getDoctorId());
            // Long.valueOf throws NumberFormatException for a non-numeric group code, before any
            // row is written.
            doctorConsultationServiceInfoEntity.setGroupCode(Long.valueOf(inDoServiceStatus.getGroupCode()));
            doctorConsultationServiceInfoEntity.setGroupName(groupName);

            List<ServiceCodeAndAmount> serviceCodeAndAmounts = inDoServiceStatus.getList();
            serviceCodeAndAmounts.forEach(e->{
                // The existing row for this doctor and service code is looked up before the
                // entity's fields change, and decides between insert and update.
                DoctorConsultationServiceInfoEntity dcsie = doctorConsultationServiceInfoEntityMapper.selectByDoctorId(inDoServiceStatus.getDoctorId(),e.getServiceCode());
                doctorConsultationServiceInfoEntity.setAmount(e.getAmount());
                doctorConsultationServiceInfoEntity.setServiceCode(Long.valueOf(e.getServiceCode()));
                DictionaryEntity de = doctorMapper.queryByDicCode(e.getServiceCode());
                if (null != de){
                    doctorConsultationServiceInfoEntity.setServiceName(de.getDicName());
                }


                // A new row is inserted when none exists; otherwise the existing row is updated
                // through updateByDoctorId.
                if (null == dcsie){
                    doctorConsultationServiceInfoEntityMapper.insertSelective(doctorConsultationServiceInfoEntity);
                }else {
                    doctorConsultationServiceInfoEntityMapper.updateByDoctorId(doctorConsultationServiceInfoEntity);
                }

            });
        }

        return BaseResponse.success();
    }

    /**
     * Legacy service codes are rewritten to current codes before the lookup, for example "101"
     * becomes "51110" and "123" becomes "51130"; the request object itself is changed.
     */
    @Override
    public BaseResponse<DoctorServiceInfoVO> queryAllServiceInfo(QueryPiontServiceDTO dto) {
        //旧服务编码转换为新服务编码
        if ("111".equals(dto.getServiceCode()) ||"101".equals(dto.getServiceCode())){
            dto.setServiceCode("51110");
        }
        if ("113".equals(dto.getServiceCode()) ||"103".equals(dto.getServiceCode())){
            dto.setServiceCode("51120");
        }
        if ("107".equals(dto.getServiceCode())){
            dto.setServiceCode("52120");
        }
        if ("105".equals(dto.getServiceCode())){
            dto.setServiceCode("52110");
        }
        if ("121".equals(dto.getServiceCode()) ||"123".equals(dto.getServiceCode())){
            dto.setServiceCode("51130");
        }
        // The id is turned into a string by concatenation, so a null id becomes the text "null".
        DoctorServiceInfoVO doctorServiceInfoVO = docDoctorWorkingServiceMapper.selectByDoctorId(dto.getDoctorId()+"",dto.getServiceCode());

        // When nothing is found a placeholder with status 0 and an empty name is returned, so the
        // data is never null.
        if (Objects.isNull(doctorServiceInfoVO)){
            doctorServiceInfoVO = new DoctorServiceInfoVO();
            doctorServiceInfoVO.setServiceCode(dto.getServiceCode());
            doctorServiceInfoVO.setServiceName("");
            doctorServiceInfoVO.setStatus(0);
        }
        return BaseResponse.success(doctorServiceInfoVO);
    }

    @Override
    public BaseResponse<PageResult<UserDoctorVo>> getListDoctorInfoByNameAndCode(ListDoctReq req) {
        // Status is forced to STATUS_VALID, overriding whatever the caller sent.
        req.setStatus(ListDoctReq.STATUS_VALID);
        Page page = new Page();
        page.setCurrent(req.getPageNum());
        page.setSize(req.getPageSize());
        IPage<UserDoctorVo> data = doctorMapper.getListDoctorInfoByNameAndCode(page, req);
        if (null != data && !data.getRecords().isEmpty()) {
            PageResult<UserDoctorVo> result = new PageResult<>();
            result.setContent(data.getRecords());
            result.setPageNum((int) data.getCurrent());
            result.setPageSize((int) data.getSize());
            result.setTotal((int) data.getTotal());
            return BaseResponse.success(result);
        }
        return BaseResponse.success(new PageResult<UserDoctorVo>());
    }
    @Override
    public BaseResponse<PageResult<UserDoctorVo>> getListDoctorByNameAndCode(ListDoctReq req) {
        req.setStatus(ListDoctReq.STATUS_VALID);
        Page page = new Page();
        page.setCurrent(req.getPageNum());
        page.setSize(req.getPageSize());
        IPage<UserDoctorVo> data = doctorMapper.getListDoctorByNameAndCode(page, req);
        if (null != data && !data.getRecords().isEmpty()) {
            PageResult<UserDoctorVo> result = new PageResult<>();
            result.setContent(data.getRecords());
            result.setPageNum((int) data.getCurrent());
            result.setPageSize((int) data.getSize());
            result.setTotal((int) data.getTotal());
            return BaseResponse.success(result);
        }
        return BaseResponse.success(new PageResult<UserDoctorVo>());
    }

    @Override
    public BaseResponse<PageResult<UserDoctorVo>> getListDoctorByNameAndCodeHy(ListDoctReq req) {
        req.setStatus(ListDoctReq.STATUS_VALID);
        Page page = new Page();
        page.setCurrent(req.getPageNum());
        page.setSize(req.getPageSize());
        IPage<UserDoctorVo> data = doctorMapper.getListDoctorByNameAndCodeHy(page, req);
        if (null != data && !data.getRecords().isEmpty()) {
            PageResult<UserDoctorVo> result = new PageResult<>();
            result.setContent(data.getRecords());
            result.setPageNum((int) data.getCurrent());
            result.setPageSize((int) data.getSize());
            result.setTotal((int) data.getTotal());
            return BaseResponse.success(result);
        }
        return BaseResponse.success(new PageResult<UserDoctorVo>());
    }

    @Override
    public BaseResponse<PageResult<ListDoctorVO>> listSurgeryDoctorHy(DoctorNetworkClinicDTO dto) {
        Page page = new Page();
        page.setCurrent(dto.getPageNum());
        page.setSize(dto.getPageSize());
        IPage<ListDoctorVO> data = doctorMapper.listSurgeryDoctorInfoHy(page,dto);
        if (null != data && !data.getRecords().isEmpty()) {
            PageResult<ListDoctorVO> result = new PageResult<>();
            result.setContent(data.getRecords());
            result.setPageNum((int) data.getCurrent());
            result.setPageSize((int) data.getSize());
            result.setTotal((int) data.getTotal());
            return BaseResponse.success(result);
        }
        return BaseResponse.success(new PageResult<ListDoctorVO>());
    }


    @Override
    public BaseResponse<PageResult<UserDoctorVo>> getListDoctorByNameAndCodeNy(ListDoctReq req) {
        req.setStatus(ListDoctReq.STATUS_VALID);
        Page page = new Page();
        page.setCurrent(req.getPageNum());
        page.setSize(req.getPageSize());
        IPage<UserDoctorVo> data = doctorMapper.getListDoctorByNameAndCodeNy(page, req);
        if (null != data && !data.getRecords().isEmpty()) {
            PageResult<UserDoctorVo> result = new PageResult<>();
            result.setContent(data.getRecords());
            result.setPageNum((int) data.getCurrent());
            result.setPageSize((int) data.getSize());
            result.setTotal((int) data.getTotal());
            return BaseResponse.success(result);
        }
        return BaseResponse.success(new PageResult<UserDoctorVo>());
    }

    @Override
    public BaseResponse<PageResult<UserDoctorVo>> getListDoctorByNameAndCodeZryh(ListDoctReq req) {
        req.setStatus(ListDoctReq.STATUS_VALID);
        Page page = new Page();
        page.setCurrent(req.getPageNum());
        page.setSize(req.getPageSize());
        IPage<UserDoctorVo> data = doctorMapper.getListDoctorByNameAndCodeZryh(page, req);
        if (null != data && !data.getRecords().isEmpty()) {
            PageResult<UserDoctorVo> result = new PageResult<>();
            result.setContent(data.getRecords());
            result.setPageNum((int) data.getCurrent());
            result.setPageSize((int) data.getSize());
            result.setTotal((int) data.getTotal());
            return BaseResponse.success(result);
        }
        return BaseResponse.success(new PageResult<UserDoctorVo>());
    }

    @Override
    public BaseResponse<PageResult<BaseDoctorInfoVo>> getOrganDoctorList(DoctorInfoQuery doctorInfoQuery) {
        // PageHelper keeps the paging request in a thread-local that the next query on this thread
        // consumes, so nothing may run between this call and the mapper call.
        PageHelper.startPage(doctorInfoQuery.getPageNum(), doctorInfoQuery.getPageSize());
        // Only status 1 doctors are listed; the caller's status is overwritten.
        doctorInfoQuery.setStatus(1);
        com.github.pagehelper.Page<BaseDoctorInfoVo> page = doctorMapper.getOrganDoctorList(doctorInfoQuery);
        PageResult<BaseDoctorInfoVo> pageResult = new PageResult<>();
        // Page number and size come from the request, while total and page count come from
        // PageHelper's result.
        pageResult.setPageNum(doctorInfoQuery.getPageNum());
        pageResult.setPageSize(doctorInfoQuery.getPageSize());
        pageResult.setContent(page.getResult());
        pageResult.setTotal((int)page.getTotal());
        pageResult.setTotalPages(page.getPages());
        return BaseResponse.success(pageResult);
    }

    @Override
    public BaseResponse<List<BaseDoctorInfoVo>> getDoctorListByParams(DoctorInfoQuery doctorInfoQuery) {
        // Same query as getOrganDoctorList but without PageHelper, so all matching status 1
        // doctors are returned.
        doctorInfoQuery.setStatus(1);
        return BaseResponse.success(doctorMapper.getOrganDoctorList(doctorInfoQuery));
    }

    @Override
    public BaseResponse<List<DoctorBasicInfoVo>> getBusinessDoctorList(BusinessDoctorListQuery businessDoctorListQuery) {
        // Forces status 1, then resolves organ names with one batch query instead of one query per
        // doctor.
        businessDoctorListQuery.setStatus(1);
        List<DoctorInfoEntity> doctorInfoList = doctorMapper.getBusinessDoctorList(businessDoctorListQuery);
        // Null organ ids are dropped before converting to Long, so they never reach the batch
        // query.
        List<Long> organIds = doctorInfoList.stream()
                .map(DoctorInfoEntity::getOrganId).filter(Objects::nonNull).map(Long::valueOf).collect(Collectors.toList());
        Map<Integer, OrganizationEntity> organsMap = new HashMap<>();
        // The batch query is skipped for an empty id list and the map stays empty.
        if (!organIds.isEmpty()) {
            organsMap = organizationMapper.getOrgansByIds(organIds);
        }
        List<DoctorBasicInfoVo> resultList = new ArrayList<>();
        for (DoctorInfoEntity record : doctorInfoList) {
            DoctorBasicInfoVo doctorBasicInfoVo = new DoctorBasicInfoVo();
            // The map is keyed by Integer and looked up with the doctor's organId; doctors without
            // a matching organ get an empty organ name.
            OrganizationEntity organizationEntity = organsMap.get(record.getOrganId());
            doctorBasicInfoVo.setOrganName(Objects.isNull(organizationEntity) ? StringUtils.EMPTY : organizationEntity.getOrganName());
            convertDoctorEntity2DoctorBase(record, doctorBasicInfoVo);
            resultList.add(doctorBasicInfoVo);
        }
        return BaseResponse.success(resultList);
    }

    /**
     * Rolls back on RuntimeException, so the reset to 0 and the new values are undone together if
     * any update fails.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public BaseResponse sortOrganDoctor(SortOrganDoctorVo sortOrganDoctorVo) {
        Long organId = sortOrganDoctorVo.getOrganId();
        String serviceCode = sortOrganDoctorVo.getServiceCode();
        // The lookup passes the status filter "1,-1", but only an organ service with status 1 may
        // be sorted; anything else returns DOC_SERVICE_NOT_OPEN.
        OrganWorkingServiceEntity organService = organWorkingServiceMapper.getServiceByOrganId(organId,serviceCode,"1,-1");
        if (Objects.isNull(organService) || 1 != organService.getStatus()) {
            return BaseResponse.error(EHErrorEnum.DOC_SERVICE_NOT_OPEN);
        }

        //重置医生服务的顺序，将醫生顺序设置为0
        int init = docDoctorWorkingServiceMapper.initDoctorServiceSeq(organService.getxId(),0);
        log.info("医生服务初始化排序执行数量:{}", init);
        List<Long> doctorIds = sortOrganDoctorVo.getDoctorIds();
        // Earlier positions get higher values: for ids [A, B, C], A gets 30, B 20 and C 10. If an
        // id appears twice, its later, lower value is the one kept.
        for (int i = 0 ;i < doctorIds.size();i++){

                List<DocDoctorWorkingServiceEntity> doctorServiceList = docDoctorWorkingServiceMapper
                        .getDocServiceByDocIdAndServId(doctorIds.get(i),organService.getxId(),1);
                for (DocDoctorWorkingServiceEntity doctorWorkingService : doctorServiceList) {
                    DoctorWorkingServiceDo doctorWorkingServiceDo = new DoctorWorkingServiceDo();
                    doctorWorkingServiceDo.setxId(doctorWorkingService.getxId());
                    //根据顺序设置排序值
                    doctorWorkingServiceDo.setSeq((doctorIds.size() - i) * 10);
                    docDoctorWorkingServiceMapper.updateByPrimaryKeySelective(doctorWorkingServiceDo);
                }

        }
        return BaseResponse.success();
    }

    @Override
    public BaseResponse<List<DoctorBasicInfoVo>> getSortedOrganDoctor(Long organId, String serviceCode) {
        // Unlike sortOrganDoctor, this lookup filters on status "1" only.
        OrganWorkingServiceEntity organService = organWorkingServiceMapper.getServiceByOrganId(organId,serviceCode,String.valueOf(1));
        if (Objects.isNull(organService)) {
            return BaseResponse.error(EHErrorEnum.DOC_SERVICE_NOT_OPEN);
        }
        List<DoctorBasicInfoVo> resultList = new ArrayList<>();
        // The mapper returns ids in the order this method preserves; doctor rows are fetched in
        // one batch and placed back in that order through the map.
        List<Long> doctorIds = docDoctorWorkplacesMapper.getSortedOrganDoctor(organId,organService.getxId(),1);
        if (!doctorIds.isEmpty()) {
            List<DoctorInfoEntity> doctorInfoList = doctorMapper.getDoctorListByIds(doctorIds);
            Map<Long, DoctorInfoEntity> doctorMap = doctorInfoList.stream()
                    .collect(Collectors.toMap(DoctorInfoEntity::getId, Function.identity()));
            for (Long doctorId : doctorIds) {
                DoctorInfoEntity doctorInfoEntity = doctorMap.get(doctorId);
                // Ids with no doctor row are skipped, not returned as empty entries.
                if (Objects.nonNull(doctorInfoEntity)) {
                    DoctorBasicInfoVo doctorBasicInfoVo = new DoctorBasicInfoVo();
                    convertDoctorEntity2DoctorBase(doctorInfoEntity, doctorBasicInfoVo);
                    resultList.add(doctorBasicInfoVo);
                }
            }
        }
        return BaseResponse.success(resultList);
    }

    /**
     * Country is always "0"; hospitalDeptId and organId are unboxed by the long casts, so both
     * must be non-null.
     */
    private void convertDoctorEntity2DoctorBase(DoctorInfoEntity doctorInfoEntity, DoctorBasicInfoVo doctorBasicInfoVo) {
        doctorBasicInfoVo.setCountry("0");
        doctorBasicInfoVo.setDeptId((long) doctorInfoEntity.getHospitalDeptId());
        doctorBasicInfoVo.setDeptName(doctorInfoEntity.getHospitalDeptName());
        doctorBasicInfoVo.setDoctorName(doctorInfoEntity.getName());
        // doctorCode takes the database id as text, not the employee code.
        doctorBasicInfoVo.setDoctorCode(String.valueOf(doctorInfoEntity.getId()));
        doctorBasicInfoVo.setEmail(doctorInfoEntity.getEmail());
        doctorBasicInfoVo.setGender(doctorInfoEntity.getGender());
        doctorBasicInfoVo.setIntroduction(doctorInfoEntity.getProfile());
        doctorBasicInfoVo.setOrganId((long)doctorInfoEntity.getOrganId());
        // standardTitle takes the entity's profession, profession takes its speciality, and
        // introduction takes its profile.
        doctorBasicInfoVo.setStandardTitle(doctorInfoEntity.getProfession());
        doctorBasicInfoVo.setPortrait(doctorInfoEntity.getHeadPortrait());
        doctorBasicInfoVo.setProfession(doctorInfoEntity.getSpeciality());
        doctorBasicInfoVo.setTelephone(doctorInfoEntity.getRegisterMobile());
        doctorBasicInfoVo.setXId(doctorInfoEntity.getId());
        doctorBasicInfoVo.setStdFirstDeptName(doctorInfoEntity.getStdFirstDeptName());
    }

    /**
     * Makes the doctor's current organ the only active workplace: every workplace is first set to
     * -1, then the current organ's rows are reactivated, or one is created when none exists.
     */
    private void executeWorkPlacesUpdate(DoctorInfoEntity entity) {
        final List<DocDoctorWorkplacesEntity> doctorWorkplaces = docDoctorWorkplacesMapper.getDoctorWorkplaces(entity.getId());
        // The workplaces for the current organ are picked from the list read before the bulk
        // status change; entity.getOrganId() must be non-null for this comparison.
        final List<DocDoctorWorkplacesEntity> existDoctorWorkplace = doctorWorkplaces.stream().filter(item -> item.getOrganId().intValue() == entity.getOrganId()).collect(Collectors.toList());
        // This must run before reactivation, or the reactivated rows would be set back to -1.
        docDoctorWorkplacesMapper.updateDoctorWorkplaces(entity.getId(), -1);
        if (existDoctorWorkplace.isEmpty()) {
            final DocDoctorWorkplacesEntity doctorWorkplacesEntity = new DocDoctorWorkplacesEntity();
            doctorWorkplacesEntity.setDoctorId(entity.getId());
            doctorWorkplacesEntity.setOrganId(entity.getOrganId().longValue());
            doctorWorkplacesEntity.setStatus((byte) 1);
            doctorWorkplacesEntity.setxCreateTime(new Date());
            doctorWorkplacesEntity.setxUpdateTime(new Date());
            doctorWorkplacesEntity.setxVersion(1L);
            doctorWorkplacesEntity.setxRemark("");
            // The new key is read right after the insert, so the insert must fill in the generated
            // xId.
            docDoctorWorkplacesMapper.insertSelective(doctorWorkplacesEntity);
            executeWorkplacesInfo(doctorWorkplacesEntity.getxId(), entity);
        } else {
            // Every matching workplace, if there are several, is set back to status 1 and gets its
            // department synced.
            for (DocDoctorWorkplacesEntity workplacesEntity : existDoctorWorkplace) {
                workplacesEntity.setStatus((byte) 1);
                docDoctorWorkplacesMapper.updateByPrimaryKeySelective(workplacesEntity);
                executeWorkplacesInfo(workplacesEntity.getxId(), entity);
            }
        }

    }

    /**
     * Keeps one default department row per workplace that matches the doctor's hospital
     * department. When it already matches, nothing changes; otherwise the old default is deleted,
     * a row for the department is promoted or created, and the workplace's service rows are set to
     * -1.
     */
    private void executeWorkplacesInfo(Long workPlacesId, DoctorInfoEntity entity) {
        final Long deptId = (long) entity.getHospitalDeptId();
        DocDoctorWorkplacesInfo doctorWorkplacesInfo = doctorWorkplacesInfoMapper.getByWorkInfoIdAndDefault(workPlacesId, 1);
        // An unchanged department returns early, so the service status updates below do not run.
        if (Objects.nonNull(doctorWorkplacesInfo) && doctorWorkplacesInfo.getDeptId().intValue() == entity.getHospitalDeptId().intValue()) {
            return;
        }
        if (Objects.nonNull(doctorWorkplacesInfo)) {
            // The old default row is deleted, not just unmarked, so the workplace never has two
            // defaults.
            doctorWorkplacesInfoMapper.deleteByPrimaryKey(doctorWorkplacesInfo.getXId());
        }
        // A non-default row that already exists for the new department is promoted to default
        // instead of inserting a duplicate.
        DocDoctorWorkplacesInfo workPlacesDeptInfo = doctorWorkplacesInfoMapper.getByWorkPlacesIdAndDeptId(workPlacesId, deptId);
        if (Objects.nonNull(workPlacesDeptInfo)) {
            workPlacesDeptInfo.setIsDefault(1);
            doctorWorkplacesInfoMapper.updateByPrimaryKeySelective(workPlacesDeptInfo);
        } else {
            doctorWorkplacesInfo = new DocDoctorWorkplacesInfo();
            doctorWorkplacesInfo.setDeptId(deptId);
            doctorWorkplacesInfo.setDeptName(entity.getHospitalDeptName());
            doctorWorkplacesInfo.setDoctorCode(entity.getEmplCode());
            doctorWorkplacesInfo.setDoctorWorkplaces(workPlacesId);
            doctorWorkplacesInfo.setIntroduction(entity.getPersonalizedSignature());
            doctorWorkplacesInfo.setIsDefault(1);
            doctorWorkplacesInfo.setProfession(entity.getProfession());
            doctorWorkplacesInfo.setProfessionCode(entity.getProfessionCode());
            doctorWorkplacesInfo.setShareCode("");
            doctorWorkplacesInfo.setXCreateTime(new Date());
            doctorWorkplacesInfo.setXUpdateTime(new Date());
            doctorWorkplacesInfo.setXVersion(1L);
            doctorWorkplacesInfo.setXRemark("");
            doctorWorkplacesInfoMapper.insertSelective(doctorWorkplacesInfo);
        }
        // After a department change, service access and working service rows for this workplace
        // are set to -1.
        docDoctorServiceAccessMapper.batchUpdateStatusByDoctorWorkId(workPlacesId, -1);
        docDoctorWorkingServiceMapper.updateStatusByDoctorWorkId(workPlacesId,-1);
    }

    @Override
    public BaseResponse<DoctorInfoHomeVo> getDoctorInfoHome(Long doctorId) {
        // An unknown doctor gives success with null data; both return statements hand back the
        // same variable.
        DoctorInfoEntity doctorInfoEntity = doctorMapper.selectById(doctorId);
        DoctorInfoHomeVo doctorInfoHome =null;
        if (Objects.nonNull(doctorInfoEntity)){
            doctorInfoHome = new DoctorInfoHomeVo();
            doctorInfoHome.setDoctorId(doctorInfoEntity.getId());
            doctorInfoHome.setDoctorName(doctorInfoEntity.getName());
            doctorInfoHome.setProfession(doctorInfoEntity.getProfession());
            doctorInfoHome.setSpeciality(doctorInfoEntity.getSpeciality());
            // These long casts unbox the department ids, so null ids throw NullPointerException.
            doctorInfoHome.setStdFirstDeptId((long) doctorInfoEntity.getStdFirstDeptId());
            doctorInfoHome.setStdFirstDeptName(doctorInfoEntity.getStdFirstDeptName());
            doctorInfoHome.setStdSecondDeptId((long) doctorInfoEntity.getStdSecondDeptId());
            doctorInfoHome.setStdSecondDeptName(doctorInfoEntity.getStdSecondDeptName());
            doctorInfoHome.setSynopsis(doctorInfoEntity.getProfile());
            doctorInfoHome.setBadgeImage(doctorInfoEntity.getBadgeImage());
            doctorInfoHome.setDepartment(doctorInfoEntity.getHospitalDeptName());
            doctorInfoHome.setPortrait(doctorInfoEntity.getHeadPortrait());
            doctorInfoHome.setHospitalDeptId((long)doctorInfoEntity.getHospitalDeptId());
            doctorInfoHome.setHospitalDeptName(doctorInfoEntity.getHospitalDeptName());
            doctorInfoHome.setEmplCode(doctorInfoEntity.getEmplCode());
            Integer doctorType = doctorInfoEntity.getDoctorType();
            // A null doctorType makes expertMark 1.
            doctorInfoHome.setExpertMark(Objects.isNull(doctorType) ? 1 : doctorType);
            // The department row supplies the id, label and English name; when it is missing those
            // fields stay unset.
            DepartmentEntity departmentEntity  = departmentMapper.selectById((long)doctorInfoEntity.getHospitalDeptId());
            if (Objects.nonNull(departmentEntity)){
                doctorInfoHome.setDepartmentId(Long.valueOf(departmentEntity.getxId()));
                doctorInfoHome.setDeptLabel(departmentEntity.getLabel());
                doctorInfoHome.setDepartmentEnglish(departmentEntity.getEnglishName());
            }
            OrganizationEntity organizationEntity = organizationMapper.selectById(doctorInfoEntity.getOrganId());
            if (Objects.nonNull(organizationEntity)){
                doctorInfoHome.setOrganId((long)organizationEntity.getId());
                doctorInfoHome.setOrganName(organizationEntity.getOrganName());
            }
            // The average score is set only when the evaluation service reports success.
            BaseResponse<String> doctorAverageScore = UserEvaluationService.getDoctorAverageScore(String.valueOf(doctorId));
            if (doctorAverageScore.isSuccess()) {
                doctorInfoHome.setAverageScore(doctorAverageScore.getData());
            }
            // A dictionary entry for the profession code with type code "100" replaces the
            // profession set above with its dicName, and its remark becomes the English
            // profession.
            DictionaryEntity profession=dictionaryMapper.findByDicCodeAndTypeCode(doctorInfoEntity.getProfessionCode(),"100");
            if (Objects.nonNull(profession)){
                doctorInfoHome.setProfession(profession.getDicName());
                doctorInfoHome.setProfessionEnglish(profession.getRemark());
            }
            return BaseResponse.success(doctorInfoHome);
        }
        return BaseResponse.success(doctorInfoHome);
    }

    @Override
    public BaseResponse<DoctorInfoEntity> checkHealthDocService() {
        // Looks up id 0 as a database probe; the data may be null, and only a failing database
        // call turns this into an exception.
        DoctorInfoEntity doctorInfoEntity = doctorMapper.selectById(0);
        return BaseResponse.success(doctorInfoEntity);
    }

    @Override
    public BaseResponse<List<BaseDoctorInfoRespVO>> getDoctorByOccupation(Long organId,String occupationCode) {
        // Child entries of the occupation code give the title codes; no children returns
        // DATA_ERROR.
        List<DictionaryEntity> doctorTitle = dictionaryMapper.getDictionaryByParentCode(occupationCode);
        if (doctorTitle.isEmpty()) { return BaseResponse.error(IError.DATA_ERROR); }
        // Codes are joined with commas into one string for the mapper, so codes "a" and "b" become
        // "a,b".
        String titleCodes = doctorTitle.stream().map(DictionaryEntity::getDicCode).collect(Collectors.joining(","));
        List<BaseDoctorInfoRespVO> result = doctorMapper.getDoctorByOccupation(organId,titleCodes);
        return BaseResponse.success(result);
    }

    @Override
    public BaseResponse doctorOffline(Long id) {
        // Sets status -1 without checking that the id exists; doctorOnline uses 1, the status the
        // list queries filter on.
        doctorMapper.updateStatusById(id, -1);
        return BaseResponse.success();
    }

    /**
     * 更新info界面的信息
     */
    @Override
    public BaseResponse<Integer> updateInfoMsg(SaveDoctorInfoDTO dto) {
        // Partly updates the active doctor found by registered mobile alone, so name does not take
        // part in matching, unlike saveDoctorInfo.
        log.info("更新info表数据入参:{}",JsonUtil.convertObject(dto));
        QueryWrapper<DoctorInfoEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(DoctorInfoEntity::getRegisterMobile,dto.getRegisterMobile());
        queryWrapper.lambda().eq(DoctorInfoEntity::getStatus,1);
        // selectOne throws when two active doctors share a mobile.
        DoctorInfoEntity entity = doctorMapper.selectOne(queryWrapper);
        if(null != entity ){
            //属性赋值
                buildUpdateInfo(dto, entity);
                // The response data is the number of rows updatedById reports.
                int i = doctorMapper.updateById(entity);
            log.info("更新info表数据返参:{}",i);
                return BaseResponse.success( i);
        }
        // When no active doctor has this mobile nothing is updated and the data is null.
        return BaseResponse.success();
    }



    /**
     * Returns TRUE when a supervised organ's doctor lacks required profile data. The check runs
     * only when the organ's regulatoryStatus is 1; otherwise, or for a profession code not handled
     * below, the result is FALSE.
     */
    @Override
    public BaseResponse<Boolean> doctorAddInfoCheck(Long doctorId,Long organId) {
        OrganSupervisionVo organSupervisionVo=organizationMapper.selectOrganSupervVisionById(organId);
        if(Objects.nonNull(organSupervisionVo)&&organSupervisionVo.getRegulatoryStatus()==1){
            // Organs whose appCode is "ZRYH" use the narrower ZrDoctorAddInfoCheck instead.
            if("ZRYH".equals(organSupervisionVo.getAppCode())){return this.ZrDoctorAddInfoCheck(doctorId,organId);}
            QueryWrapper<DoctorInfoEntity> queryWrapper = new QueryWrapper<>();
            queryWrapper.lambda().eq(DoctorInfoEntity::getId,doctorId);
            queryWrapper.lambda().eq(DoctorInfoEntity::getOrganId,organId);
            DoctorInfoEntity entity = doctorMapper.selectOne(queryWrapper);
            // A doctor that is not in this organ counts as incomplete here, while the ZRYH check
            // returns DATA_ERROR in that case.
            if(Objects.isNull(entity)){
                return BaseResponse.success(Boolean.TRUE);
            }
            // Credential number, portrait, work date and badge are validated together through the
            // DTO's property rules.
            DoctorInfoCheckDTO checkDTO=new DoctorInfoCheckDTO();
            checkDTO.setCredNo(entity.getCredNo());
            checkDTO.setHeadPortrait(entity.getHeadPortrait());
            checkDTO.setDoctorworkDate(entity.getDoctorworkDate());
            checkDTO.setBadgeUrl(entity.getBadgeUrl());
            ValidateResult validate = ValidPropertyUtil.validate(checkDTO);
            BaseResponse<DictionaryResp> professionByTitle = dictionaryService.getProfessionByTitle(entity.getProfessionCode());
            DictionaryResp profession = professionByTitle.getData();
            if(Objects.nonNull(profession)){
                // Profession "100" needs both the work code and the cert code, "110" only the work
                // code, "140" only the cert code; for example "110" with valid fields and a blank
                // work code gives TRUE.
                if("100".equals(profession.getDicCode())){
                    return BaseResponse.success(!validate.isSuccess()||!StringUtils.isNotBlank(entity.getDoctorWorkCode())||!StringUtils.isNotBlank(entity.getDoctorCertCode()));
                }else if("110".equals(profession.getDicCode())){
                    return BaseResponse.success(!validate.isSuccess()||!StringUtils.isNotBlank(entity.getDoctorWorkCode()));
                }else if("140".equals(profession.getDicCode())){
                    return BaseResponse.success(!validate.isSuccess()||!StringUtils.isNotBlank(entity.getDoctorCertCode()));
                }
            }
        }
        return BaseResponse.success(Boolean.FALSE);
    }


    /**
     * Same gate as doctorAddInfoCheck, but a missing doctor is an error and the validated DTO
     * leaves out the work date.
     */
    @Override
    public BaseResponse<Boolean> ZrDoctorAddInfoCheck(Long doctorId,Long organId) {
        OrganSupervisionVo organSupervisionVo=organizationMapper.selectOrganSupervVisionById(organId);
        if(Objects.nonNull(organSupervisionVo)&&organSupervisionVo.getRegulatoryStatus()==1){
            QueryWrapper<DoctorInfoEntity> queryWrapper = new QueryWrapper<>();
            queryWrapper.lambda().eq(DoctorInfoEntity::getId,doctorId);
            queryWrapper.lambda().eq(DoctorInfoEntity::getOrganId,organId);
            DoctorInfoEntity entity = doctorMapper.selectOne(queryWrapper);
            if(Objects.isNull(entity)){
                return BaseResponse.error(IError.DATA_ERROR);
            }
            ZRDocInfoCheckDTO checkDTO=new ZRDocInfoCheckDTO();
            checkDTO.setCredNo(entity.getCredNo());
            checkDTO.setBadgeUrl(entity.getBadgeUrl());
            checkDTO.setHeadPortrait(entity.getHeadPortrait());
            ValidateResult validate = ValidPropertyUtil.validate(checkDTO);
            BaseResponse<DictionaryResp> professionByTitle = dictionaryService.getProfessionByTitle(entity.getProfessionCode());
            DictionaryResp profession = professionByTitle.getData();
            if(Objects.nonNull(profession)){
                // Profession "100" also needs a work code; any other known profession needs only
                // the validation to pass, and a null profession gives FALSE.
                if("100".equals(profession.getDicCode())){
                    return BaseResponse.success(!validate.isSuccess()||!StringUtils.isNotBlank(entity.getDoctorWorkCode()));
                }else{
                    return BaseResponse.success(!validate.isSuccess());
                }
            }
        }
        return BaseResponse.success(Boolean.FALSE);
    }

    @Override
    public BaseResponse doctorOnline(Long id) {
        doctorMapper.updateStatusById(id, 1);
        return BaseResponse.success();
    }

    /**
     * Logs the entry as JSON and then inserts it; updateDoctorBalanceInfo calls it once the
     * balance update has run.
     */
    @Async
    public void saveDocBalanceLog(DocBalanceLogEntity docBalanceLogEntity) {
        log.info("添加余额操作记录,参数:{}", JSON.toJSONString(docBalanceLogEntity));
        doctorMapper.insertDocBalanceLog(docBalanceLogEntity);
    }

    /**
     * 只更新info信息
     * @param doctorInfoBo
     * @param doctorInfoEntity
     */
    private void buildUpdateInfo(SaveDoctorInfoDTO doctorInfoBo, DoctorInfoEntity doctorInfoEntity) {

        // Only non-empty strings and a non-null work date overwrite the entity, so blank request
        // fields keep stored values, unlike the full property copy in saveDoctorInfo.
        if (StringUtil.isNotEmpty(doctorInfoBo.getEmplCode())) {
            doctorInfoEntity.setEmplCode(doctorInfoBo.getEmplCode());
        }
        if (StringUtil.isNotEmpty(doctorInfoBo.getProfessionCode())) {
            doctorInfoEntity.setProfessionCode(doctorInfoBo.getProfessionCode());
        }
        if (StringUtil.isNotEmpty(doctorInfoBo.getProfession())) {
            doctorInfoEntity.setProfession(doctorInfoBo.getProfession());
        }
        if (StringUtil.isNotEmpty(doctorInfoBo.getSpeciality())) {
            doctorInfoEntity.setSpeciality(doctorInfoBo.getSpeciality());
        }
        if (StringUtil.isNotEmpty(doctorInfoBo.getProfile())) {
            doctorInfoEntity.setProfile(doctorInfoBo.getProfile());
        }
        if (StringUtil.isNotEmpty(doctorInfoBo.getPosition())) {
            doctorInfoEntity.setPosition(doctorInfoBo.getPosition());
        }
        if (StringUtil.isNotEmpty(doctorInfoBo.getDoctorCertCode())) {
            doctorInfoEntity.setDoctorCertCode(doctorInfoBo.getDoctorCertCode());
        }
        if (StringUtil.isNotEmpty(doctorInfoBo.getDoctorWorkCode())) {
            doctorInfoEntity.setDoctorWorkCode(doctorInfoBo.getDoctorWorkCode());
        }
        if (null != doctorInfoBo.getDoctorworkDate()) {
            doctorInfoEntity.setDoctorworkDate(doctorInfoBo.getDoctorworkDate());
        }
        if (StringUtil.isNotEmpty(doctorInfoBo.getCredNo())) {
            doctorInfoEntity.setCredNo(doctorInfoBo.getCredNo());
        }
        if (StringUtil.isNotEmpty(doctorInfoBo.getCredType())) {
            doctorInfoEntity.setCredType(doctorInfoBo.getCredType());
        }
    }
    @Override
    public BaseResponse<BaseDoctorInfoRespVO> getDoctorInfoByCode(String doctorCode, Long organId) {
        // Looks up by doctor code within one organ; an unknown code gives null data.
        BaseDoctorInfoRespVO baseDoctorInfoRespVO = doctorMapper.getDoctorInfoByCode(doctorCode,organId);
        return BaseResponse.success(baseDoctorInfoRespVO);
    }

    @Override
    public BaseResponse<String> getDoctorPhone(Long doctorId) {
        // The doctor must exist, because the mobile is read without a null check.
        DoctorInfoEntity doctorInfoEntity = doctorMapper.selectById(doctorId);
        return BaseResponse.success(doctorInfoEntity.getRegisterMobile());
    }

     @Override
    public List<DoctorPostRepVO> getDoctorPostAndCreditCardByDoctorIds(List<String> doctorIds){
        // Passes the ids to the mapper as given, with no filtering.
        return doctorMapper.selectDoctorPostAndCreditCardByIds(doctorIds);
     }

    @Override
    public List<DoctorPostRepVO> getDoctorPostAndCreditCardByDoctorIdsIM(List<String> doctorIds) {
        // A null or empty list returns an empty list without a query.
        if (null == doctorIds || doctorIds.isEmpty()) {
            return new ArrayList<>();
        }
        // Blank ids are dropped, the rest trimmed and de-duplicated: [" 7", "7", "", null] becomes
        // ["7"].
        List<String> validIds = doctorIds.stream().filter(StringUtils::isNotBlank).map(String::trim)
                .distinct().collect(Collectors.toList());
        if (validIds.isEmpty()) {
            return new ArrayList<>();
        }
        return doctorMapper.selectDoctorPostAndCreditCardByIds(validIds);
    }

    @Override
    public BaseResponse updateDoctorPostAndCreditCardById(String post, String creditCard,String doctorId) {
        // Writes both fields for the given id with no validation or existence check.
        doctorMapper.updatePostAndCreditCardById(post,creditCard,doctorId);
        return BaseResponse.success();
    }

    @Override
    public BaseResponse<PageResult<RetBusinessDoctorListVo>> getMedicalDoctorList(GetBusinessDoctorListVo getBusinessDoctorListVo) {
        // startPage must come directly before selectMedicalDoctorList; the returned list is then a
        // PageHelper Page, which the cast relies on.
        PageHelper.startPage(getBusinessDoctorListVo.getPageNum(), getBusinessDoctorListVo.getPageSize());
        com.github.pagehelper.Page<RetBusinessDoctorListVo> retBusinessDoctorListVoList= (com.github.pagehelper.Page<RetBusinessDoctorListVo>) doctorMapper.selectMedicalDoctorList(getBusinessDoctorListVo);
        // Prices and organ config are filled only when the page has rows and a serviceCode was
        // given.
        if(!retBusinessDoctorListVoList.isEmpty()&&null!=getBusinessDoctorListVo.getServiceCode()){
            // The request's serviceCode must map to a ConsultationServiceEnum constant; its
            // consultation code is passed as the service code and the request's code as the group
            // code.
            ConsultationServiceEnum byServiceCode = ConsultationServiceEnum.getByServiceCode(getBusinessDoctorListVo.getServiceCode());
            this.getPriceAndOrganConfig(retBusinessDoctorListVoList.getResult(),String.valueOf(byServiceCode.getConsultationServiceCode()),getBusinessDoctorListVo.getServiceCode());
        }
        PageResult<RetBusinessDoctorListVo> pageResult = new PageResult<>();
        pageResult.setContent(retBusinessDoctorListVoList.getResult());
        // Page number, size, total and page count all come from PageHelper's result.
        pageResult.setPageNum(retBusinessDoctorListVoList.getPageNum());
        pageResult.setPageSize(retBusinessDoctorListVoList.getPageSize());
        pageResult.setTotal((int)retBusinessDoctorListVoList.getTotal());
        pageResult.setTotalPages(retBusinessDoctorListVoList.getPages());
        return BaseResponse.success(pageResult);
    }

    @Override
    public BaseResponse<PageResult<RetBusinessDoctorListVo>> getExpertsDoctorList(GetBusinessDoctorListVo getBusinessDoctorListVo) {
        // Forces doctorType 2 on the caller's request object, then follows the same path as
        // getMedicalDoctorList.
        getBusinessDoctorListVo.setDoctorType(2);
        PageHelper.startPage(getBusinessDoctorListVo.getPageNum(), getBusinessDoctorListVo.getPageSize());
        com.github.pagehelper.Page<RetBusinessDoctorListVo> retBusinessDoctorListVoList= (com.github.pagehelper.Page<RetBusinessDoctorListVo>) doctorMapper.selectMedicalDoctorList(getBusinessDoctorListVo);
        if(!retBusinessDoctorListVoList.isEmpty()&&null!=getBusinessDoctorListVo.getServiceCode()){
            ConsultationServiceEnum byServiceCode = ConsultationServiceEnum.getByServiceCode(getBusinessDoctorListVo.getServiceCode());
            this.getPriceAndOrganConfig(retBusinessDoctorListVoList.getResult(),String.valueOf(byServiceCode.getConsultationServiceCode()),getBusinessDoctorListVo.getServiceCode());
        }
        PageResult<RetBusinessDoctorListVo> pageResult = new PageResult<>();
        pageResult.setContent(retBusinessDoctorListVoList.getResult());
        pageResult.setPageNum(retBusinessDoctorListVoList.getPageNum());
        pageResult.setPageSize(retBusinessDoctorListVoList.getPageSize());
        pageResult.setTotal((int)retBusinessDoctorListVoList.getTotal());
        pageResult.setTotalPages(retBusinessDoctorListVoList.getPages());
        return BaseResponse.success(pageResult);
    }

    @Override
    public List<DoctorInfoVO> getByHospitalDeptId(Long hospitalDeptId, Long organId, String search) {
        // Direct pass-through; search and the ids go to the mapper unchanged.
        return doctorMapper.selectByHospitalDeptId(hospitalDeptId,organId,search);
    }

    /**
     * Fills each record in place with two queries per record: the doctor's configured price for
     * the service and group, and the organ's status 1 service config. The same list is returned.
     */
    public List<RetBusinessDoctorListVo> getPriceAndOrganConfig(List<RetBusinessDoctorListVo> retBusinessDoctorListVos,String serviceCode,String groupCode){
        for(RetBusinessDoctorListVo retBusinessDoctorListVo:retBusinessDoctorListVos){
            DoctorConsultationServiceInfoEntity doctorConsultationServiceInfoEntity = doctorConsultationServiceInfoEntityMapper.selectByDoctorIdAndServiceCodeAndGroupCode(retBusinessDoctorListVo.getDoctorId().longValue(), serviceCode, groupCode);
            // organId is narrowed to int and widened back to long before the lookup.
            OrganWorkingServiceEntity serviceByOrganId = organWorkingServiceMapper.getServiceByOrganId((long) retBusinessDoctorListVo.getOrganId().intValue(), groupCode, String.valueOf(1));
            if(Objects.nonNull(doctorConsultationServiceInfoEntity)){
                retBusinessDoctorListVo.setPrice(doctorConsultationServiceInfoEntity.getAmount());
            }else{
                // A doctor without a configured price shows 0, not null.
                retBusinessDoctorListVo.setPrice(new BigDecimal(0));
            }
            // Without an open organ service the record's config is left as it was.
            if(Objects.nonNull(serviceByOrganId)){
                retBusinessDoctorListVo.setConfig(serviceByOrganId.getConfig());
            }
        }
        return retBusinessDoctorListVos;
    }
}
