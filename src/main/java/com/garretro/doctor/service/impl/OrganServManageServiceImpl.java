/*
 * Manages which system services a medical organization has opened and how each is configured,
 * using the dictionary catalogue under SYSTEM_SERVICE_TYPE_CODE as the list of possible services
 * and OrganWorkingServiceMapper rows as the services an organization actually has. Read methods
 * merge catalogue entries with the organization's rows, parse each row's JSON config, then fold
 * the flat list into a parent/child tree where only entries whose parent code is "0" are returned
 * as roots. Write methods build config JSON from request fields and insert or update rows, and the
 * Iteration variants open or update a parent's child services instead of the parent when the
 * catalogue lists children. Pushing a doctor default config also updates the doctors' service rows
 * and posts the settings to an online inquiry endpoint inside one transaction.
 */
package com.garretro.doctor.service.impl;

import com.alibaba.fastjson.JSON;
import com.elrivia.basedata.api.bo.doc_service.ZXWZServiceBo;
import com.elrivia.basedata.api.vo.OrganServiceIterationVo;
import com.elrivia.basedata.api.vo.OrganServicePageReqVO;
import com.elrivia.basedata.api.vo.OrganServicePageResqVO;
import com.garretro.api.pojo.base.entity.OrganWorkingServiceEntity;
import com.garretro.doctor.enums.EHErrorEnum;
import com.garretro.doctor.enums.ServiceCodeEnum;
import com.garretro.doctor.mapper.DictionaryMapper;
import com.garretro.doctor.mapper.DocDoctorWorkingServiceMapper;
import com.garretro.doctor.mapper.DocDoctorWorkplacesMapper;
import com.garretro.doctor.mapper.OrganWorkingServiceMapper;
import com.garretro.doctor.mapper.OrganizationMapper;
import com.garretro.doctor.pojo.entity.DictionaryEntity;
import com.garretro.doctor.pojo.entity.DocDoctorWorkplacesEntity;
import com.garretro.doctor.pojo.entity.OrganizationEntity;
import com.garretro.doctor.pojo.vo.DocDoctorWorkplacesDO;
import com.garretro.doctor.pojo.vo.DocWorkServiceConfigVo;
import com.garretro.doctor.pojo.vo.OrganServiceConfigIterationVo;
import com.garretro.doctor.pojo.vo.OrganServiceConfigVo;
import com.garretro.doctor.pojo.vo.OrganServiceVo;
import com.garretro.doctor.pojo.vo.RequestServiceConfigListVo;
import com.garretro.doctor.service.OrganServManageService;
import com.garretro.doctor.utils.HttpClientUtil;
import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * 医院服务信息管理实现类
 *
 */
@Service
public class OrganServManageServiceImpl implements OrganServManageService {
    /**
     * 获取当前域名
     */
    @Value("${domainName}")
    private String domainName;


    /**
     * Reads and writes the organization service rows; every method in this class goes through it.
     */
    @Autowired
    private OrganWorkingServiceMapper organWorkingServiceMapper;

    /**
     * Supplies the system service catalogue: top-level entries, entries by code, and child entries
     * by parent code.
     */
    @Autowired
    private DictionaryMapper dictionaryMapper;

    /**
     * Used only by setDocWorkServiceDefaultConfig, to overwrite the config of doctor service rows
     * linked to an organization service.
     */
    @Autowired
    private DocDoctorWorkingServiceMapper docWorkingServiceMapper;

    /**
     * Used only by setDocWorkServiceDefaultConfig, to find doctors who have opened a given
     * organization service.
     */
    @Autowired
    private DocDoctorWorkplacesMapper docDoctorWorkplacesMapper;

    /**
     * Used only by setDocWorkServiceDefaultConfig, to load the organization whose app code goes
     * into the remote URL and request body.
     */
    @Autowired
    private OrganizationMapper organizationMapper;

    // 系统服务类型编码
    public static final String SYSTEM_SERVICE_TYPE_CODE = "1800";


    /**
     * Returns one entry per catalogue service, opened or not, with status -1 for services the
     * organization has no row for, then nests children under their parents.
     */
    @Override
    public BaseResponse<List<OrganServiceVo>> getOrganServiceInfo(Long organId) {
        // 1. 查询所有的系统服务类型
        List<DictionaryEntity> systemServiceList = dictionaryMapper.findByTypeCode(SYSTEM_SERVICE_TYPE_CODE);
        // 2.转换成map
        //2.1根据机构id查询机构所有服务信息
        List<OrganWorkingServiceEntity> organServiceList = organWorkingServiceMapper.queryOrganServiceByOrganId(String.valueOf(organId),"1,-1");
        // The merge function keeps the later row when two rows share a service code; without it
        // Collectors.toMap would throw IllegalStateException on the duplicate key.
        Map<String, OrganWorkingServiceEntity> organServiceVoMap = organServiceList.stream().collect(Collectors.toMap(OrganWorkingServiceEntity::getServCode, Function.identity(), (first,second) -> second));
        //2.每个服务取其开通数据
        List<OrganServiceVo> serviceList = new ArrayList<>();
        // Iterating the catalogue rather than the organization rows means a row whose code is
        // absent from the catalogue never appears in the result.
        for (DictionaryEntity systemService : systemServiceList) {
            OrganServiceVo organServiceVo = new OrganServiceVo();
            // A null result means the organization has no row for this code and drives the status
            // -1 branch below.
            OrganWorkingServiceEntity organWorkingService = organServiceVoMap.get(systemService.getDicCode());
            organServiceVo.setDisplayId(systemService.getId());
            organServiceVo.setServiceCode(systemService.getDicCode());
            organServiceVo.setServiceName(systemService.getDicName());
            organServiceVo.setOrganId(organId);
            organServiceVo.setParentCode(systemService.getParentCode());
            //未开通服务
            if (Objects.isNull(organWorkingService)) {
                // 关停服务 -1 未开通服务
                organServiceVo.setStatus(-1);
            } else {
                // 开通状态 1 启用服务 0 停用服务
                organServiceVo.setStatus(organWorkingService.getStatus());
                // The row key is kept as a string on the entity and parsed to Long here, so the
                // client can send it back as serviceId for updates.
                organServiceVo.setServiceId(Long.valueOf(organWorkingService.getxId()));
                // 解析服务配置信息： 渲染到页面
                String serviceConfig = organWorkingService.getConfig();
                // The config JSON holds settlement, organRatio and platFormRatio, the same shape
                // written by openOrganService; when parsing yields null the three fields stay
                // unset on the result.
                OrganServiceConfigVo organServiceConfig = JSON.parseObject(serviceConfig, OrganServiceConfigVo.class);
                if(Objects.nonNull(organServiceConfig)){
                    BigDecimal organRatio = organServiceConfig.getOrganRatio();
                    BigDecimal platFormRatio = organServiceConfig.getPlatFormRatio();
                    Integer settlement = organServiceConfig.getSettlement();
                    organServiceVo.setSettlement(settlement);
                    organServiceVo.setPlatFormRatio(platFormRatio);
                    organServiceVo.setOrganRatio(organRatio);
                }
            }
            serviceList.add(organServiceVo);
        }
        // Entries whose parent code is neither "0" nor the code of a root are not reachable from
        // the returned roots.
        List<OrganServiceVo> organServiceVoList = buildOrganServiceList(serviceList);
        return BaseResponse.success(organServiceVoList);
    }

    /**
     * Opens one service for an organization by inserting a row, unless a row with the same service
     * code already exists for it.
     */
    @Override
    public BaseResponse openOrganService(OrganServiceVo organServiceVo) {
        // 1. 根据机构id查询机构服务信息
        List<OrganWorkingServiceEntity> organServiceList = organWorkingServiceMapper.queryOrganServiceByOrganId(String.valueOf(organServiceVo.getOrganId()),"1,-1");
        // 查询服务编码是否存在
        List<OrganWorkingServiceEntity> validateExistList = organServiceList.stream().filter(item -> item.getServCode().equals(organServiceVo.getServiceCode())).collect(Collectors.toList());
        // The existence check runs in memory over the rows fetched above, so a matching code in
        // any fetched row rejects the request with DATA_HAVE_EXIST.
        if (validateExistList.isEmpty()) {
            // 2. 不存在则开通服务
            OrganWorkingServiceEntity organWorkingServiceEntity = new OrganWorkingServiceEntity();
            // 2.1 初始化数据
            organWorkingServiceEntity.initInsert();
            // 2.2 机构id
            organWorkingServiceEntity.setOrganId(String.valueOf(organServiceVo.getOrganId()));
            // 2.3 服务编码
            organWorkingServiceEntity.setServCode(organServiceVo.getServiceCode());
            // 2.4 服务名称
            organWorkingServiceEntity.setServName(organServiceVo.getServiceName());
            // 2.5 服务类型
            organWorkingServiceEntity.setServType(1);
            // 2.6 开通状态
            organWorkingServiceEntity.setStatus(organServiceVo.getStatus());
            // 拼接config数据
            OrganServiceConfigVo organServiceConfigVo = new OrganServiceConfigVo();
            // Settlement and both ratios go into the config JSON, which getOrganServiceInfo and
            // getOrganOpenService parse back.
            organServiceConfigVo.setSettlement(organServiceVo.getSettlement());
            organServiceConfigVo.setOrganRatio(organServiceVo.getOrganRatio());
            organServiceConfigVo.setPlatFormRatio(organServiceVo.getPlatFormRatio());
            String configJson = JSON.toJSONString(organServiceConfigVo);
            organWorkingServiceEntity.setConfig(configJson);
            // The affected row count from the insert is returned as the response data.
            int insert = organWorkingServiceMapper.insertSelective(organWorkingServiceEntity);
            return BaseResponse.success(insert);
        } else {
            return BaseResponse.error(EHErrorEnum.DATA_HAVE_EXIST);
        }
    }

    /**
     * Overwrites a service row identified by serviceId; unlike openOrganService it does not check
     * that the row exists first.
     */
    @Override
    public BaseResponse updateOrganService(OrganServiceVo organServiceVo) {
        // 1. 逻辑同开通服务
        OrganWorkingServiceEntity organWorkingServiceEntity = new OrganWorkingServiceEntity();
        // 更新时间
        organWorkingServiceEntity.setxUpdateTime(new Date());
        // Organization, code, name, type and status are all taken from the request rather than
        // from the stored row.
        organWorkingServiceEntity.setOrganId(String.valueOf(organServiceVo.getOrganId()));
        organWorkingServiceEntity.setServCode(organServiceVo.getServiceCode());
        organWorkingServiceEntity.setServName(organServiceVo.getServiceName());
        organWorkingServiceEntity.setServType(1);
        organWorkingServiceEntity.setStatus(organServiceVo.getStatus());
        // serviceId becomes the row key; this is the value getOrganServiceInfo exposed as
        // serviceId.
        organWorkingServiceEntity.setxId(String.valueOf(organServiceVo.getServiceId()));
        // 拼接config数据
        OrganServiceConfigVo organServiceConfigVo = new OrganServiceConfigVo();
        organServiceConfigVo.setSettlement(organServiceVo.getSettlement());
        organServiceConfigVo.setOrganRatio(organServiceVo.getOrganRatio());
        organServiceConfigVo.setPlatFormRatio(organServiceVo.getPlatFormRatio());
        String configJson = JSON.toJSONString(organServiceConfigVo);
        organWorkingServiceEntity.setConfig(configJson);
        // The row count returned here is 0 when no row has that key.
        int update = organWorkingServiceMapper.updateByPrimaryKeySelective(organWorkingServiceEntity);
        return BaseResponse.success(update);
    }

    /**
     * Saves an organization's default doctor config for one service, copies it to every linked
     * doctor service row, then posts it to the online inquiry batch endpoint; the RuntimeException
     * thrown on a failed post matches rollbackFor, so both database updates are undone.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public BaseResponse setDocWorkServiceDefaultConfig(DocWorkServiceConfigVo docWorkServiceConfigVo) {
        // serviceConfig is a JSON string stored as-is on the organization row and also parsed into
        // ZXWZServiceBo below.
        String serviceCode = docWorkServiceConfigVo.getServiceCode();
        String serviceConfig = docWorkServiceConfigVo.getServiceConfig();
        Long organId = docWorkServiceConfigVo.getOrganId();
        // The organization must exist because its app code forms part of the request URL and body.
        OrganizationEntity organizationEntity = organizationMapper.selectById(organId);
        if(Objects.isNull(organizationEntity)){
            return BaseResponse.error(EHErrorEnum.ORGAN_DATA_NOT_EXIST);
        }
        // 1. 根据机构id和服务编码查询机构服务信息
        OrganWorkingServiceEntity organService = organWorkingServiceMapper.getServiceByOrganId(organId, serviceCode,"1,-1");
        // Without a service row for this organization and code nothing is written and an error is
        // returned.
        if(Objects.isNull(organService)) {
            return BaseResponse.error(EHErrorEnum.ORGAN_SERVICE_INFO_NON_EXISTENT);
        }
        // Only the name and the serviceConfig field change here; the settlement/ratio config field
        // is left alone.
        organService.setServName(docWorkServiceConfigVo.getServiceName());
        organService.setServiceConfig(serviceConfig);
        // This and the next write happen before the remote call, so a failed call rolls them back
        // with the transaction.
        organWorkingServiceMapper.updateByPrimaryKeySelective(organService);
        // 2. 根据机构id和服务编码查询医生,找到已开通该服务的医生id
        List<DocDoctorWorkplacesDO> doctorWorkplaces = docDoctorWorkplacesMapper.getOpenServiceDoctorWorkInfo(organId, organService.getxId(), 1);
        // The doctor rows receive the bo re-serialized to JSON rather than the raw serviceConfig
        // string.
        ZXWZServiceBo zxwzServiceBo = JSON.parseObject(serviceConfig, ZXWZServiceBo.class);
        // 3. 更新医生的服务配置信息
        docWorkingServiceMapper.updateByWorkServiceId(organService.getxId(),JSON.toJSONString(zxwzServiceBo));
        // Doctor ids are sent as strings in the batch request.
        List<String> doctorIds = doctorWorkplaces.stream().map(DocDoctorWorkplacesEntity::getDoctorId).map(String::valueOf)
                .collect(Collectors.toList());
        // 4. 调用在线问诊批量接口
        String requestUrl = domainName + organizationEntity.getAppCode() + "/netinquiry/serviceconfig/saveconfiginfolist";
        // The request maps bo fields to differently named request fields: numLimit becomes
        // dailyLimit and replyLimit becomes numLimit.
        RequestServiceConfigListVo requestServiceConfigListVo = new RequestServiceConfigListVo();
        requestServiceConfigListVo.setDoctorId(doctorIds);
        requestServiceConfigListVo.setAppCode(organizationEntity.getAppCode());
        // dailyLimit is filled from the bo's numLimit.
        requestServiceConfigListVo.setDailyLimit(zxwzServiceBo.getNumLimit());
        requestServiceConfigListVo.setHospitalId(String.valueOf(organId));
        // numLimit is filled from the bo's replyLimit.
        requestServiceConfigListVo.setNumLimit(zxwzServiceBo.getReplyLimit());
        requestServiceConfigListVo.setOperationType(2);
        requestServiceConfigListVo.setIsSchedule(zxwzServiceBo.getIsSchedule());
        // Price comes from servicePrice, orderTime from waitTimeLimit and servTime from
        // effectiveTime.
        requestServiceConfigListVo.setPrice(zxwzServiceBo.getServicePrice());
        requestServiceConfigListVo.setOrderTime(zxwzServiceBo.getWaitTimeLimit());
        requestServiceConfigListVo.setServTime(zxwzServiceBo.getEffectiveTime());
        String serviceTimeUnit = zxwzServiceBo.getServiceTimeUnit();
        // A missing unit string defaults to 1; otherwise it is parsed as an integer, so "2" gives
        // 2.
        requestServiceConfigListVo.setTimeUnit(Objects.isNull(serviceTimeUnit)?1:Integer.valueOf(serviceTimeUnit));
        String waitTimeUnit = zxwzServiceBo.getWaitTimeUnit();
        // Same default-or-parse rule for the wait time unit.
        requestServiceConfigListVo.setOrderTimeUnit(Objects.isNull(waitTimeUnit)?1:Integer.valueOf(waitTimeUnit));
        BaseResponse baseResponse = HttpClientUtil.doJsonPost(requestServiceConfigListVo, requestUrl);
        // Both a null reply and a reply whose isSuccess is false count as failure.
        if(Objects.isNull(baseResponse) || !baseResponse.isSuccess()) {
            throw new RuntimeException("调用在线问诊,批量设置服务失败");
        }
        // Reached only after all three steps succeed; the response carries no data.
        return BaseResponse.success();
    }

    /**
     * Returns the stored name and serviceConfig for one organization service, or
     * ORGAN_SERVICE_NOT_EXIST when no row matches the organization and code.
     */
    @Override
    public BaseResponse<DocWorkServiceConfigVo> getDocWorkServiceDefaultConfig(Long organId, String serviceCode) {
        OrganWorkingServiceEntity organWorkService = organWorkingServiceMapper.getServiceByOrganId(organId,serviceCode,"1,-1");
        if(Objects.nonNull(organWorkService)) {
            DocWorkServiceConfigVo docWorkServiceConfigVo = new DocWorkServiceConfigVo();
            docWorkServiceConfigVo.setOrganId(organId);
            docWorkServiceConfigVo.setServiceCode(serviceCode);
            docWorkServiceConfigVo.setServiceName(organWorkService.getServName());
            docWorkServiceConfigVo.setServiceConfig(organWorkService.getServiceConfig());
            return BaseResponse.success(docWorkServiceConfigVo);
        } else {
            return BaseResponse.error(EHErrorEnum.ORGAN_SERVICE_NOT_EXIST);
        }
    }

    /**
     * Lists only the services the organization has rows for, using the narrower filter "1" instead
     * of "1,-1", and skips the HLZD service.
     */
    @Override
    public BaseResponse<List<OrganServiceVo>> getOrganOpenService(Long organId) {
        // 1. 根据机构id查询机构服务信息
        List<OrganWorkingServiceEntity> organServiceList = organWorkingServiceMapper.queryOrganServiceByOrganId(String.valueOf(organId),String.valueOf(1));
        List<OrganServiceVo> serviceList = new ArrayList<>();
        for (OrganWorkingServiceEntity organWorkingService : organServiceList) {
            // HLZD rows are left out of this list entirely, children included.
            if (ServiceCodeEnum.HLZD.getServiceCode().equals(organWorkingService.getServCode())) {
                continue;
            }
            OrganServiceVo organServiceVo = new OrganServiceVo();
            // Here displayId is the service row key, whereas getOrganServiceInfo uses the
            // catalogue entry id.
            organServiceVo.setDisplayId(organWorkingService.getxId());
            organServiceVo.setServiceCode(organWorkingService.getServCode());
            organServiceVo.setServiceName(organWorkingService.getServName());
            organServiceVo.setOrganId(organId);
            // The parent code comes from the service row, so nesting depends on parent codes
            // stored with the rows.
            organServiceVo.setParentCode(organWorkingService.getParentCode());
            // 开通状态 1 启用服务 0 停用服务
            organServiceVo.setStatus(organWorkingService.getStatus());
            // 解析服务配置信息
            String serviceConfig = organWorkingService.getConfig();
            // serviceId carries the same row key as displayId, parsed to Long.
            organServiceVo.setServiceId(Long.valueOf(organWorkingService.getxId()));
            // Same config shape as getOrganServiceInfo; a null parse leaves settlement and ratios
            // unset.
            OrganServiceConfigVo organServiceConfig = JSON.parseObject(serviceConfig, OrganServiceConfigVo.class);
            if(Objects.nonNull(organServiceConfig)) {
                BigDecimal platFormRatio = organServiceConfig.getPlatFormRatio();
                BigDecimal organRatio = organServiceConfig.getOrganRatio();
                Integer settlement = organServiceConfig.getSettlement();
                organServiceVo.setPlatFormRatio(platFormRatio);
                organServiceVo.setSettlement(settlement);
                organServiceVo.setOrganRatio(organRatio);
            }
            serviceList.add(organServiceVo);
        }
        // Only roots with parent code "0" are returned, with opened children attached.
        List<OrganServiceVo> organServiceVoList = buildOrganServiceList(serviceList);
        return BaseResponse.success(organServiceVoList);
    }

    /**
     * Opens a service for an organization; when the catalogue lists child services, the children
     * are opened instead of the parent.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public BaseResponse openOrganServiceIteration(OrganServiceIterationVo organServiceVo) {
        //1. 根据机构id查询机构服务信息
        List<OrganWorkingServiceEntity> organServiceList = organWorkingServiceMapper.queryOrganServiceByOrganId(String.valueOf(organServiceVo.getOrganId()),"1,-1");
        //查询服务编码是否存在
        List<OrganWorkingServiceEntity> validateExistList = organServiceList.stream().filter(item -> item.getServCode().equals(organServiceVo.getServiceCode())).collect(Collectors.toList());
        // Any exception in the block marks the transaction rollback-only and falls through to the
        // DATA_HAVE_EXIST error below instead of propagating.
        try {
            if (validateExistList.isEmpty()) {

                // Loads the catalogue entry for the requested code, then the entries whose parent
                // is that code.
                DictionaryEntity byDicCodeAndTypeCode = dictionaryMapper.findByDicCodeAndTypeCode(organServiceVo.getServiceCode(), SYSTEM_SERVICE_TYPE_CODE);
                List<DictionaryEntity> byParentCode = dictionaryMapper.findByParentCode(byDicCodeAndTypeCode.getDicCode(), SYSTEM_SERVICE_TYPE_CODE);
                //有二级服务开通
                if (!byParentCode.isEmpty()) {
                    //如果二级服务也已经开通了,不重复开通
                    List<OrganWorkingServiceEntity> organWorkingServiceList = getOrganWorkingServiceList(organServiceVo.getOrganId(), byParentCode);
                    // Opening proceeds only if none of the children has a row yet; one existing
                    // child row rejects the whole request.
                    if (organWorkingServiceList.isEmpty()) {
                        // For a parent with children A and B and neither opened, two rows are
                        // inserted, for A and B, and no row for the parent code.
                        List<OrganWorkingServiceEntity> organWorkingServiceEntityList = openHaveSubService(organServiceVo, byParentCode);
                        for (OrganWorkingServiceEntity organWorkingServiceEntity : organWorkingServiceEntityList) {
                            // Each child is inserted separately; the transaction groups the
                            // inserts.
                            organWorkingServiceMapper.insertSelective(organWorkingServiceEntity);
                        }
                        // Returns without reaching the single-row insert below, so the parent
                        // itself gets no row.
                        return BaseResponse.success();
                    } else {
                        return BaseResponse.error(EHErrorEnum.DATA_HAVE_EXIST);
                    }
                }

                // Services with no children are opened as one row, like openOrganService but with
                // a settlement and deptPrice config.
                OrganWorkingServiceEntity organWorkingServiceEntity = new OrganWorkingServiceEntity();
                // 2.1 初始化数据
                organWorkingServiceEntity.initInsert();
                // 2.2 机构id
                organWorkingServiceEntity.setOrganId(String.valueOf(organServiceVo.getOrganId()));
                // 2.3 服务编码
                organWorkingServiceEntity.setServCode(organServiceVo.getServiceCode());
                // 2.4 服务名称
                organWorkingServiceEntity.setServName(organServiceVo.getServiceName());
                // 2.5 服务类型
                organWorkingServiceEntity.setServType(1);
                // 2.6 开通状态
                organWorkingServiceEntity.setStatus(organServiceVo.getStatus());
                // 拼接config数据
                OrganServiceConfigIterationVo organServiceConfigVo = new OrganServiceConfigIterationVo();
                // This config shape holds settlement and deptPrice, not the two ratios.
                organServiceConfigVo.setSettlement(organServiceVo.getSettlement());
                organServiceConfigVo.setDeptPrice(organServiceVo.getDeptPrice());
                String configJson = JSON.toJSONString(organServiceConfigVo);
                organWorkingServiceEntity.setConfig(configJson);
                // The inserted row count is returned as the response data.
                int insert = organWorkingServiceMapper.insertSelective(organWorkingServiceEntity);
                return BaseResponse.success(insert);
            }
        } catch (Exception e) {
            // Marks the Spring-managed transaction for rollback, since the caught exception no
            // longer reaches the transactional proxy.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
        }
        // Reached both when the code already has a row and after a caught exception, so both
        // return DATA_HAVE_EXIST.
        return BaseResponse.error(EHErrorEnum.DATA_HAVE_EXIST);
    }

    /**
     * Updates a service; when the catalogue lists children, every child row the organization has
     * is updated instead of the parent row.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse updateOrganServiceIteration(OrganServiceIterationVo organServiceVo) {
        // 1. 逻辑同开通服务
        // 首先查询有无二级服务
        DictionaryEntity dictionaryEntity = dictionaryMapper.findByDicCodeAndTypeCode(organServiceVo.getServiceCode(), SYSTEM_SERVICE_TYPE_CODE);
        // The catalogue lookups sit outside the try, so an exception here propagates instead of
        // becoming OPERATION_FAIL.
        List<DictionaryEntity> byParentCode  = dictionaryMapper.findByParentCode(dictionaryEntity.getDicCode(), SYSTEM_SERVICE_TYPE_CODE);
        // An exception inside marks rollback-only and returns OPERATION_FAIL.
        try {
            //有二级服务更新
            if (byParentCode != null && byParentCode.size() > 0) {
                //看该医院开启的有哪些二级服务更新
                List<OrganWorkingServiceEntity> organWorkingServiceList = getOrganWorkingServiceList(organServiceVo.getOrganId(), byParentCode);
                // Every opened child receives the request's status, settlement and deptPrice,
                // while keeping its own code, name and row key.
                for (OrganWorkingServiceEntity organServiceEntity : organWorkingServiceList) {
                    OrganWorkingServiceEntity organWorkingServiceEntity = new OrganWorkingServiceEntity();
                    // 更新时间
                    organWorkingServiceEntity.setxUpdateTime(new Date());
                    organWorkingServiceEntity.setOrganId(String.valueOf(organServiceVo.getOrganId()));
                    organWorkingServiceEntity.setServCode(organServiceEntity.getServCode());
                    organWorkingServiceEntity.setServName(organServiceEntity.getServName());
                    organWorkingServiceEntity.setServType(1);
                    organWorkingServiceEntity.setStatus(organServiceVo.getStatus());
                    // The stored row key, not the request's serviceId, identifies which child row
                    // is updated.
                    organWorkingServiceEntity.setxId(String.valueOf(organServiceEntity.getxId()));
                    // 拼接config数据
                    OrganServiceIterationVo organServiceConfigVo = new OrganServiceIterationVo();
                    organServiceConfigVo.setSettlement(organServiceVo.getSettlement());
                    organServiceConfigVo.setDeptPrice(organServiceVo.getDeptPrice());
                    String configJson = JSON.toJSONString(organServiceConfigVo);
                    organWorkingServiceEntity.setConfig(configJson);
                    organWorkingServiceMapper.updateByPrimaryKeySelective(organWorkingServiceEntity);
                }
            }
            else {
                //没有二级服务更新该服务
                OrganWorkingServiceEntity organWorkingServiceEntity = new OrganWorkingServiceEntity();
                // 更新时间
                organWorkingServiceEntity.setxUpdateTime(new Date());
                // Without children the single row is keyed by the request's serviceId.
                organWorkingServiceEntity.setOrganId(String.valueOf(organServiceVo.getOrganId()));
                organWorkingServiceEntity.setServCode(organServiceVo.getServiceCode());
                organWorkingServiceEntity.setServName(organServiceVo.getServiceName());
                organWorkingServiceEntity.setServType(1);
                organWorkingServiceEntity.setStatus(organServiceVo.getStatus());
                organWorkingServiceEntity.setxId(String.valueOf(organServiceVo.getServiceId()));
                // 拼接config数据
                OrganServiceConfigVo organServiceConfigVo = new OrganServiceConfigVo();
                organServiceConfigVo.setSettlement(organServiceVo.getSettlement());
                organServiceConfigVo.setOrganRatio(organServiceVo.getOrganRatio());
                organServiceConfigVo.setPlatFormRatio(organServiceVo.getPlatFormRatio());
                String configJson = JSON.toJSONString(organServiceConfigVo);
                organWorkingServiceEntity.setConfig(configJson);
                // The row count is returned as the response data.
                int update = organWorkingServiceMapper.updateByPrimaryKeySelective(organWorkingServiceEntity);
                return BaseResponse.success(update);
            }
        }catch (Exception e){
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            // The caller receives OPERATION_FAIL rather than the exception.
            return BaseResponse.error(EHErrorEnum.OPERATION_FAIL);
        }
        // Reached after the child loop, including when no child rows were found and nothing was
        // updated.
        return BaseResponse.success();
    }

    /**
     * Like getOrganServiceInfo but lists only catalogue entries without a parent, and lets the
     * YCHZ service take its status and config from its first opened child.
     */
    @Override
    public BaseResponse<List<OrganServiceIterationVo>> getOrganServiceInfoIteration(Long organId) {
        // 1. 查询所有的系统服务类型,只要一级服务
        List<DictionaryEntity> systemServiceList = dictionaryMapper.findByTypeCodeAndNotHaveParentId(SYSTEM_SERVICE_TYPE_CODE);
        // 2.转换成map
        //2.1根据机构id查询机构所有服务信息
        List<OrganWorkingServiceEntity> organServiceList = organWorkingServiceMapper.queryOrganServiceByOrganId(String.valueOf(organId),"1,-1");
        // Later rows win on duplicate service codes, as in getOrganServiceInfo.
        Map<String, OrganWorkingServiceEntity> organServiceVoMap = organServiceList.stream().collect(Collectors.toMap(OrganWorkingServiceEntity::getServCode, Function.identity(), (first,second) -> second));
        //2.每个服务取其开通数据
        List<OrganServiceIterationVo> serviceList = new ArrayList<>();
        // One result entry per top-level catalogue service.
        for (DictionaryEntity systemService : systemServiceList) {
            OrganServiceIterationVo organServiceVo = new OrganServiceIterationVo();
            // A null lookup means the organization has no row for this code.
            OrganWorkingServiceEntity organWorkingService = organServiceVoMap.get(systemService.getDicCode());
            organServiceVo.setDisplayId(systemService.getId());
            organServiceVo.setServiceCode(systemService.getDicCode());
            organServiceVo.setServiceName(systemService.getDicName());
            organServiceVo.setOrganId(organId);
            organServiceVo.setParentCode(systemService.getParentCode());
            //未开通服务
            if (Objects.isNull(organWorkingService)) {
                //如果是YCHZ服务,进入二级服务看开通情况
                if (systemService.getDicCode().equals(ServiceCodeEnum.YCHZ.getServiceCode())){
                    // YCHZ has no row of its own when it was opened through its children, so its
                    // children's rows are read instead.
                    DictionaryEntity dictionaryEntity = dictionaryMapper.findByDicCodeAndTypeCode(organServiceVo.getServiceCode(), SYSTEM_SERVICE_TYPE_CODE);
                    List<DictionaryEntity> byParentCode  = dictionaryMapper.findByParentCode(dictionaryEntity.getDicCode(), SYSTEM_SERVICE_TYPE_CODE);
                    // Returns only children the organization has rows for.
                    List<OrganWorkingServiceEntity> organWorkingServiceList = getOrganWorkingServiceList(organId, byParentCode);
                    //如果有已开通的二级服务,取第一个二级服务的状态和配置,否则为-1
                    if (organWorkingServiceList != null && organWorkingServiceList.size()>0){
                        // The first returned child stands for the parent; its order is whatever
                        // the mapper returns.
                        organServiceVo.setStatus(organWorkingServiceList.get(0).getStatus());
                        // serviceId then holds the child row key, not a parent key.
                        organServiceVo.setServiceId(Long.valueOf(organWorkingServiceList.get(0).getxId()));
                        // 解析服务配置信息： 渲染到页面
                        String serviceConfig = organWorkingServiceList.get(0).getConfig();
                        // Child configs are read as settlement and deptPrice, the shape written by
                        // openHaveSubService.
                        OrganServiceIterationVo organServiceIterationVo = JSON.parseObject(serviceConfig, OrganServiceIterationVo.class);
                        if(Objects.nonNull(organServiceIterationVo)){
                            Integer settlement = organServiceIterationVo.getSettlement();
                            organServiceVo.setSettlement(settlement);
                            organServiceVo.setDeptPrice(organServiceIterationVo.getDeptPrice());
                        }
                    }else{
                        // 关停服务 -1 未开通服务
                        organServiceVo.setStatus(-1);
                    }
                }else {
                    // 关停服务 -1 未开通服务
                    organServiceVo.setStatus(-1);
                }
            }
            //普通一级服务
            else {
                // 开通状态 1 启用服务 0 停用服务
                organServiceVo.setStatus(organWorkingService.getStatus());
                // The row key is parsed to Long for use as serviceId.
                organServiceVo.setServiceId(Long.valueOf(organWorkingService.getxId()));
                // 解析服务配置信息： 渲染到页面
                String serviceConfig = organWorkingService.getConfig();
                // Ordinary top-level services are read with the ratio config shape; a null parse
                // leaves the fields unset.
                OrganServiceConfigVo organServiceConfig = JSON.parseObject(serviceConfig, OrganServiceConfigVo.class);
                if(Objects.nonNull(organServiceConfig)){
                    BigDecimal organRatio = organServiceConfig.getOrganRatio();
                    BigDecimal platFormRatio = organServiceConfig.getPlatFormRatio();
                    Integer settlement = organServiceConfig.getSettlement();
                    organServiceVo.setSettlement(settlement);
                    organServiceVo.setPlatFormRatio(platFormRatio);
                    organServiceVo.setOrganRatio(organRatio);
                }
            }
            serviceList.add(organServiceVo);
        }
        // Roots with parent code "0" are returned with their children attached.
        List<OrganServiceIterationVo> organServiceVoList = buildOrganServiceListIteration(serviceList);
        return BaseResponse.success(organServiceVoList);
    }

    /**
     * @param pageReqVO
     * @return BaseResponse<OrganServicePageResqVO>
     * @description 分页修改后的查询机构服务信息
     */
    @Override
    public BaseResponse<OrganServicePageResqVO> getOrganServiceInfoPage(OrganServicePageReqVO pageReqVO) {
        // Builds the whole list and pages it in memory; an error from the builder is passed on
        // with its message.
        BaseResponse<List<OrganServiceIterationVo>> baseResponse = this.getOrganServiceInfoIteration(pageReqVO.getOrganId());
        if (!baseResponse.isSuccess()){
            return BaseResponse.error(baseResponse.getMsg());
        }
        List<OrganServiceIterationVo> organServiceVoList = baseResponse.getData();
        //服务总数
        Integer total = CollectionUtils.size(organServiceVoList);
        // Stays 0 when the list is null or empty.
        Long openServNum = 0L;
        //分页
        if (CollectionUtils.isNotEmpty(organServiceVoList)){
            // Counts root entries whose status equals 1; children nested inside roots are not
            // counted.
            openServNum = organServiceVoList.stream().filter(service -> service.getStatus().equals(1)).count();
            // Page numbers start at 1: pageNum 2 with pageSize 10 skips 10 entries and keeps up to
            // the next 10, entries 11 to 20.
            organServiceVoList = organServiceVoList.stream().skip((pageReqVO.getPageNum()-1)*pageReqVO.getPageSize()).limit((pageReqVO.getPageSize())).collect(Collectors.toList());
        }
        PageResult<OrganServiceIterationVo> pageResult = new PageResult<>();
        // The requested page values are echoed back unchanged.
        pageResult.setPageNum(pageReqVO.getPageNum());
        pageResult.setPageSize(pageReqVO.getPageSize());
        pageResult.setContent(organServiceVoList);
        // total is the size of the full root list before paging, 0 when the list is null.
        pageResult.setTotal(total);
        OrganServicePageResqVO resqVO = new OrganServicePageResqVO();
        resqVO.setPageResult(pageResult);
        // The open count covers the full list, not only the returned page.
        resqVO.setOpenServNum(openServNum);
        return BaseResponse.success(resqVO);
    }

    /**
     * 组装机构服务信息
     *
     * @param sourceList 机构服务信息列表
     * @return List<OrganServiceVo>
     */
    private List<OrganServiceVo> buildOrganServiceList(List<OrganServiceVo> sourceList) {
        // 1.将父服务对应子服务进行分组
        Map<String, List<OrganServiceVo>> serviceGroupMap = sourceList.stream().collect(Collectors.groupingBy(OrganServiceVo::getParentCode));
        // 2.拼接对应服务 list 循环
        List<OrganServiceVo> organServiceVoList = serviceGroupMap.get("0");
        // With no "0" group the method returns null, which callers receive as the data.
        if(Objects.nonNull(organServiceVoList)) {
            for(OrganServiceVo organServiceVo : organServiceVoList) {
                // Children are the group whose parent code equals this root's service code.
                List<OrganServiceVo> organServiceVos = serviceGroupMap.get(organServiceVo.getServiceCode());
                if(Objects.nonNull(organServiceVos)){
                    // Roots without children keep whatever childService they had.
                    organServiceVo.setChildService(organServiceVos);
                };
            }

        }
        // Only roots are returned; child entries stay reachable only through their parents.
        return organServiceVoList;
    }

    /**
     * 组装机构服务信息
     *
     * @param sourceList 机构服务信息列表
     * @return List<OrganServiceIterationVo>
     */
    private List<OrganServiceIterationVo> buildOrganServiceListIteration(List<OrganServiceIterationVo> sourceList) {
        // 1.将父服务对应子服务进行分组
        Map<String, List<OrganServiceIterationVo>> serviceGroupMap = sourceList.stream().collect(Collectors.groupingBy(OrganServiceIterationVo::getParentCode));
        // 2.拼接对应服务 list 循环
        List<OrganServiceIterationVo> organServiceVoList = serviceGroupMap.get("0");
        // Returns null when no entry has parent code "0".
        if(Objects.nonNull(organServiceVoList)) {
            for(OrganServiceIterationVo organServiceVo : organServiceVoList) {
                // Children are matched by parent code equal to the root's service code.
                List<OrganServiceIterationVo> organServiceVos = serviceGroupMap.get(organServiceVo.getServiceCode());
                if(Objects.nonNull(organServiceVos)){
                    organServiceVo.setChildService(organServiceVos);
                };
            }

        }
        // Only roots are returned.
        return organServiceVoList;
    }

    /**
     * Returns the organization's rows whose service code is one of the given catalogue entries'
     * codes.
     */
    List<OrganWorkingServiceEntity> getOrganWorkingServiceList(Long organId, List<DictionaryEntity> dictionaryEntities) {
        List<String> serviceCodeList = new ArrayList<>();
        for (DictionaryEntity dictionaryEntity : dictionaryEntities) {
            serviceCodeList.add(dictionaryEntity.getDicCode());
        }
        //没有服务编码时,为了能够走数据库查询,赋值为0
        if (serviceCodeList.size() == 0){
            // An empty code list becomes ["0"], so the mapper receives a non-empty list.
            serviceCodeList.add("0");
        }
        // The result may be empty; callers treat empty as "no child opened".
        List<OrganWorkingServiceEntity> organWorkingServiceList = organWorkingServiceMapper.selectByServiceCodeListAndOrganId(organId,serviceCodeList);
        return organWorkingServiceList;
    }

    /**
     * Builds, without saving, one new row per child catalogue entry, each with the child's code
     * and name and the request's status, settlement and deptPrice.
     */
    List<OrganWorkingServiceEntity> openHaveSubService(OrganServiceIterationVo organServiceVo, List<DictionaryEntity> byParentCode) {
        List<OrganWorkingServiceEntity> organWorkingServiceEntityArrayList = new ArrayList<>();
        for (DictionaryEntity dictionaryEntity : byParentCode) {
            OrganWorkingServiceEntity organWorkingServiceEntity = new OrganWorkingServiceEntity();
            // 2.1 初始化数据
            organWorkingServiceEntity.initInsert();
            // 2.2 机构id
            organWorkingServiceEntity.setOrganId(String.valueOf(organServiceVo.getOrganId()));
            // 2.3 服务编码
            organWorkingServiceEntity.setServCode(dictionaryEntity.getDicCode());
            // 2.4 服务名称
            organWorkingServiceEntity.setServName(dictionaryEntity.getDicName());
            // 2.5 服务类型
            organWorkingServiceEntity.setServType(1);
            // 2.6 开通状态
            organWorkingServiceEntity.setStatus(organServiceVo.getStatus());
            // 拼接config数据
            OrganServiceConfigIterationVo organServiceConfigVo = new OrganServiceConfigIterationVo();
            // Every child gets the same settlement and deptPrice config from the request.
            organServiceConfigVo.setSettlement(organServiceVo.getSettlement());
            organServiceConfigVo.setDeptPrice(organServiceVo.getDeptPrice());
            String configJson = JSON.toJSONString(organServiceConfigVo);
            organWorkingServiceEntity.setConfig(configJson);
            // Rows are inserted by the caller, one by one, inside its transaction.
            organWorkingServiceEntityArrayList.add(organWorkingServiceEntity);
        }
        // The list is empty when no child entries are given.
        return organWorkingServiceEntityArrayList;
    }

}
