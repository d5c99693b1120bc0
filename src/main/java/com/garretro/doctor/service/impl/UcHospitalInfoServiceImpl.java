/*
 * Manages platform records: creating them as not yet enabled, editing name, logo and status,
 * listing them with organization counts, and activating them. Creation stores a row with status 8,
 * a random token and fixed default URLs, after rejecting a code or name already used by a status 1
 * or 2 record. Activation is a separate later call: it accepts only status 8 rows and sends two
 * remote permission-initialization GETs built from the row's appCode and the "domainName"
 * property. Only if both succeed is the status set to 1. Listing and count methods join each
 * platform to its organizations through OrganizationMapper, counting statuses 1 and 2.
 */
package com.garretro.doctor.service.impl;

import com.alibaba.fastjson.JSON;
import com.elrivia.basedata.api.vo.UcAppCodeHospitalInfoVO;
import com.garretro.api.pojo.base.vo.OrganizationVo;
import com.garretro.api.pojo.dto.GetHospitalInfoDTO;
import com.garretro.api.pojo.dto.UcHospitalInfoDTO;
import com.garretro.api.pojo.dto.UcHospitalInfoReq;
import com.garretro.api.pojo.dto.UpdateHospitalInfoReq;
import com.garretro.api.pojo.dto.organization.OrganizationByParamDTO;
import com.garretro.api.pojo.vo.BeanRespVO;
import com.garretro.api.pojo.vo.OrganInfoRespVO;
import com.garretro.api.pojo.vo.UcHospitalInfoVO;
import com.garretro.api.pojo.vo.pushcenter.OrganNumberVO;
import com.garretro.doctor.enums.EHErrorEnum;
import com.garretro.doctor.exception.BusinessException;
import com.garretro.doctor.mapper.OrganizationMapper;
import com.garretro.doctor.mapper.UcHospitalInfoMapper;
import com.garretro.doctor.pojo.dto.RemoteCallBack;
import com.garretro.doctor.pojo.entity.UcHospitalInfoEntity;
import com.garretro.doctor.pojo.vo.PlatformActiveReq;
import com.garretro.doctor.service.UcHospitalInfoService;
import com.garretro.doctor.utils.HttpClientUtil;
import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.framework.response.IError;
import com.tormeria.framework.utils.UUIDUtils;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 平台信息表 接口实现
 */
@Service
public class UcHospitalInfoServiceImpl implements UcHospitalInfoService {
    private static final Logger log = LoggerFactory.getLogger(UcHospitalInfoServiceImpl.class);
    /**
     * Default user-id prefix written into every platform created by saveHospitalInfo.
     */
    public static final String PREFIX_USER_ID = "8888";
    /**
     * Default app URL stored on every new platform; saveHospitalInfo never takes it from the
     * request.
     */
    public static final String APP_URL = "https://app.hospital.example/consulationdetail/";
    public static final String REQ_URL = "https://api.hospital.example";
    /**
     * 入参
     */
    private static final String INTO_ARGS = "入参:{}";
    @Autowired
    private UcHospitalInfoMapper ucHospitalInfoMapper;
    @Autowired
    private OrganizationMapper organizationMapper;
    /**
     * Supplies the "domainName" property that prefixes both permission-initialization URLs.
     */
    @Autowired
    private Environment environment;

    /**
     * Rollback is configured for runtime exceptions only; the duplicate and insert-failure
     * branches return error responses instead of throwing, so they trigger no rollback.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public BaseResponse<String> saveHospitalInfo(UcHospitalInfoReq ucHospitalInfoReq) {
        log.info(INTO_ARGS, ucHospitalInfoReq);
        UcHospitalInfoEntity ucHospitalInfoEntity = new UcHospitalInfoEntity();
        //将请求对象属性复制过去
        BeanUtils.copyProperties(ucHospitalInfoReq, ucHospitalInfoEntity);
        // appCode is set to the same value as hospitalCode; activation later builds its remote
        // URLs from appCode.
        ucHospitalInfoEntity.setAppCode(ucHospitalInfoReq.getHospitalCode());
        //未启用
        ucHospitalInfoEntity.setStatus((byte) 8);
        //类型默认为1
        ucHospitalInfoEntity.setType((byte) 1);
        // 给userID前缀设置默认值
        ucHospitalInfoEntity.setPrefixUserid(PREFIX_USER_ID);
        // Each platform gets its own random token at creation; later edits never change it.
        ucHospitalInfoEntity.setTokenKey(UUIDUtils.getUUID());
        ucHospitalInfoEntity.setAppUrl(APP_URL);
        ucHospitalInfoEntity.setReqUrl(REQ_URL);
        //判断名称和appcode是否在已经存在
        GetHospitalInfoDTO getHospitalInfoDTO = new GetHospitalInfoDTO();
        BeanUtils.copyProperties(ucHospitalInfoReq, getHospitalInfoDTO);
        //启用与禁用
        List<java.lang.Integer> list = new ArrayList<java.lang.Integer>();
        list.add(1);
        list.add(2);
        // Only records with status 1 or 2 are passed as candidates for the duplicate check.
        getHospitalInfoDTO.setStatusArr(list);
        UcHospitalInfoEntity ucHospitalInfo = ucHospitalInfoMapper.selectByNameOrCode(getHospitalInfoDTO);
        //判断是否已存在
        if (ucHospitalInfo != null) {
            // The code is compared before the name, so a row matching both reports
            // APP_CODE_EXISTS. Example: request code "A1", name "X"; an existing row with code
            // "A1" yields the code error even if its name is also "X".
            if (ucHospitalInfo.getHospitalCode().equals(ucHospitalInfoReq.getHospitalCode())) {
                log.error("平台code已存在!");
                return BaseResponse.error(EHErrorEnum.APP_CODE_EXISTS);
            } else if (ucHospitalInfo.getHospitalName().equals(ucHospitalInfoReq.getHospitalName())) {
                log.error("平台名称已存在!");
                return BaseResponse.error(EHErrorEnum.APP_NAME_EXISTS);
            }
        }
        // Any result other than 0 is treated as success.
        int insertSelective = ucHospitalInfoMapper.insertSelective(ucHospitalInfoEntity);
        if (insertSelective == 0) {
            log.error("未知错误");
            return BaseResponse.error(IError.SYSYTEM_UNKNOW);
        } else {
            log.info("添加成功");
            return BaseResponse.success();
        }

    }

    /**
     * 调用权限信息初始化权限参数
     *
     * @param ucHospitalInfoEntity
     */
    private void RemoteCallPermission(UcHospitalInfoEntity ucHospitalInfoEntity) {
        //远程调用权限初始化平台权限信息
        String initAuthDataUrl = createInitAuthDataUrl(ucHospitalInfoEntity.getAppCode());
        // Both URLs are built and both GETs are sent before either response is checked, so a
        // failing auth call still triggers the role call.
        String initRoleDataUrl = createInitRoleDataUrl(ucHospitalInfoEntity.getAppCode());

        String authResponseStr = HttpClientUtil.get(initAuthDataUrl);
        String roleResponseStr = HttpClientUtil.get(initRoleDataUrl);
        BaseResponse initAuthResponse = JSON.parseObject(authResponseStr, BaseResponse.class);
        BaseResponse initRoleResponse = JSON.parseObject(roleResponseStr, BaseResponse.class);
        // Success requires the code field "1" in both responses; one failing side fails the whole
        // initialization.
        if (!"1".equals(initAuthResponse.getCode()) || !"1".equals(initRoleResponse.getCode())) {
            log.info("调用权限初始化平台权限失败---initAuthDataUrl:[{}],initRoleDataUrl:[{}]", initAuthDataUrl, initRoleDataUrl);
            RemoteCallBack authCallException = JSON.parseObject(authResponseStr, RemoteCallBack.class);
            RemoteCallBack roleCallException = JSON.parseObject(roleResponseStr, RemoteCallBack.class);
            //如果是404，封装自定义错误信息msg返回
            if (Objects.nonNull(authCallException) && Objects.nonNull(roleCallException)) {
                if (404 == authCallException.getStatus() || 404 == roleCallException.getStatus()) {
                    throw new BusinessException("未配置url映射");
                }
            }
            log.error("权限初始化返回:{},角色初始化返回:{}", authResponseStr, roleResponseStr);
            // Any other failure becomes a plain RuntimeException, whose message activationPlatform
            // returns to the caller.
            throw new RuntimeException("初始化平台权限失败");
        }
    }

    private String createInitAuthDataUrl(String appCode) {
        String nodeDomainName = environment.getProperty("domainName");
        return nodeDomainName + "/" + appCode + "/permissions/initialization/initializationAuth?appCode=" + appCode;
    }

    private String createInitRoleDataUrl(String appCode) {
        String nodeDomainName = environment.getProperty("domainName");
        // Same layout as the auth URL, ending in initializationRole instead.
        return nodeDomainName + "/" + appCode + "/permissions/initialization/initializationRole?appCode=" + appCode;
    }


    @Override
    public BaseResponse<String> updateHospitalInfoStatus(int hospitalId, int status) {
        log.info("入参:{hospitalId=" + hospitalId + ",status=" + status + "}");
        // The existence check comes first so that a missing id returns DATA_NOT_EXIST rather than
        // a zero-row update reported as an unknown error.
        UcHospitalInfoEntity infoEntity = ucHospitalInfoMapper.selectByPrimaryKey(hospitalId);
        if (infoEntity == null) {
            log.error("数据不存在");
            return BaseResponse.error(IError.DATA_NOT_EXIST);
        } else {
            UcHospitalInfoEntity ucHospitalInfoEntity = new UcHospitalInfoEntity();
            // The int is narrowed to a byte, so values outside -128..127 wrap (300 becomes 44). No
            // check restricts the status to 1, 2 or 8, so this path can move a platform in or out
            // of status 8 without remote initialization.
            ucHospitalInfoEntity.setStatus((byte) status);
            ucHospitalInfoEntity.setId(hospitalId);
            int updateNumber = ucHospitalInfoMapper.updateByPrimaryKeySelective(ucHospitalInfoEntity);
            // Exactly one updated row counts as success; any other count returns SYSYTEM_UNKNOW.
            if (updateNumber == 1) {
                log.info("状态修改成功");
                return BaseResponse.success();
            } else {
                log.error("未知错误");
                return BaseResponse.error(IError.SYSYTEM_UNKNOW);
            }
        }
    }

    @Override
    public BaseResponse<BeanRespVO> selectHospitalList(UcHospitalInfoDTO dto) {
        log.info(INTO_ARGS, dto);
        //分页
        if (dto.getStatusArr().size() == 0 || dto.getStatusArr().isEmpty()) {
            BeanRespVO hospitalRespVO = new BeanRespVO();
            return BaseResponse.success(hospitalRespVO);
        } else {
            // PageHelper applies paging only to the next mapper query, which makes the following
            // call return a Page holding the current page and the total count.
            PageHelper.startPage(dto.getPageNum(), dto.getPageSize());
            Page<UcHospitalInfoVO> hospitalList = (Page<UcHospitalInfoVO>) ucHospitalInfoMapper.selectHospitalList(dto);
            //查询机构数量
            List<UcHospitalInfoVO> records = hospitalList.getResult();
            List<UcHospitalInfoVO> hospitalInfoList = new ArrayList<>();
            for (UcHospitalInfoVO record : records) {
                OrganizationByParamDTO organDto = new OrganizationByParamDTO();
                organDto.setAppCode(record.getHospitalCode());
                String statusArr = "1,2";
                // One organization query runs per record on the page, counting organizations with
                // status 1 or 2 for that platform's code.
                List<OrganInfoRespVO> organInfoRespVOS = organizationMapper.selectOrganInfoByAppCode(organDto, statusArr);
                //记录机构数量
                record.setOrganNumber(organInfoRespVOS.size());
                hospitalInfoList.add(record);
            }
            PageResult<UcHospitalInfoVO> result = new PageResult();
            result.setContent(hospitalInfoList);
            result.setPageNum(dto.getPageNum());
            result.setPageSize(dto.getPageSize());
            //当前页码
            result.setPageNum(hospitalList.getPageNum());
            //每页条数
            result.setPageSize(hospitalList.getPageSize());
            //总条数
            result.setTotal((int) hospitalList.getTotal());
            // This second call runs without paging. The enabled and disabled counts therefore
            // cover every record matching the filter, not only the current page.
            List<UcHospitalInfoVO> hospitalInfoVOS = ucHospitalInfoMapper.selectHospitalList(dto);
            //禁用医院
            List<UcHospitalInfoVO> lowerCollect = hospitalInfoVOS.stream().filter(s -> s.getStatus() == 2).collect(Collectors.toList());
            //启用医院
            List<UcHospitalInfoVO> upCollect = hospitalInfoVOS.stream().filter(s -> s.getStatus() == 1).collect(Collectors.toList());
            BeanRespVO hospitalRespVO = new BeanRespVO();
            hospitalRespVO.setHospitalPage(result);
            hospitalRespVO.setLowerLineNumber(lowerCollect.size());
            hospitalRespVO.setUpLineNumber(upCollect.size());
            log.info("出参:{}", hospitalRespVO);
            return BaseResponse.success(hospitalRespVO);
        }
    }

    @Override
    public BaseResponse<OrganNumberVO> getTotalByAppCode(Integer hospitalId) {
        log.info("入参:{hospitalId=" + hospitalId + "}");
        //通过Id查询出该平台信息
        UcHospitalInfoEntity hospitalInfoEntity = ucHospitalInfoMapper.selectByPrimaryKey(hospitalId);
        if (hospitalInfoEntity == null) {
            log.error("数据不存在");
            return BaseResponse.error(IError.DATA_NOT_EXIST);
        }
        //查询该平台下的医院有那些
        OrganizationByParamDTO organDto = new OrganizationByParamDTO();
        organDto.setAppCode(hospitalInfoEntity.getHospitalCode());
        String statusArr = "1,2";
        List<OrganInfoRespVO> infoRespVO = organizationMapper.selectOrganInfoByAppCode(organDto, statusArr);
        //记录离线机构数量
        List<OrganInfoRespVO> collect = infoRespVO.stream().filter(s -> s.getStatus() == 2).collect(Collectors.toList());
        OrganNumberVO organNumberVO = new OrganNumberVO();
        //拷贝对象对应值
        BeanUtils.copyProperties(hospitalInfoEntity, organNumberVO);
        // total and organNumber both hold the count of status 1 and 2 organizations; offlineNumber
        // counts only status 2. Example: 5 organizations, 2 with status 2, give total 5, offline 2
        // and organNumber 5.
        organNumberVO.setTotal(infoRespVO.size());
        organNumberVO.setOfflineNumber(collect.size());
        organNumberVO.setOrganNumber(infoRespVO.size());

        log.info("出参:{}", organNumberVO);
        return BaseResponse.success(organNumberVO);
    }

    @Override
    public BaseResponse<String> updateHospitalById(UpdateHospitalInfoReq hospitalInfoReq) {
        log.info(INTO_ARGS, hospitalInfoReq);
        UcHospitalInfoEntity infoEntity = ucHospitalInfoMapper.selectByPrimaryKey(hospitalInfoReq.getHospitalId());
        if (infoEntity == null) {
            log.error("数据不存在");
            return BaseResponse.error(IError.DATA_NOT_EXIST);
        } else {
            //判断名称是否已经存在
            String statusArr = "1,2";
            List<UcHospitalInfoEntity> entity = ucHospitalInfoMapper.selectHospitalByName(hospitalInfoReq.getHospitalName(), statusArr);
            for (UcHospitalInfoEntity ucHospitalInfoEntity : entity) {
                // A name clash counts only when it belongs to a different id and matches exactly.
                // A platform keeping its own current name therefore passes.
                if (!ucHospitalInfoEntity.getId().equals(hospitalInfoReq.getHospitalId()) && Objects.equals(ucHospitalInfoEntity.getHospitalName(), hospitalInfoReq.getHospitalName())) {
                    log.error("平台名称已存在!");
                    return BaseResponse.error(EHErrorEnum.APP_NAME_EXISTS);
                }
            }
            // A fresh entity carries only id, name and logo, so status, code and token are not set
            // by this edit.
            UcHospitalInfoEntity ucHospitalInfoEntity = new UcHospitalInfoEntity();
            ucHospitalInfoEntity.setId(hospitalInfoReq.getHospitalId());
            ucHospitalInfoEntity.setHospitalName(hospitalInfoReq.getHospitalName());
            ucHospitalInfoEntity.setHospitalLogo(hospitalInfoReq.getHospitalLogo());
            int updateNumber = ucHospitalInfoMapper.updateByPrimaryKeySelective(ucHospitalInfoEntity);
            if (updateNumber == 1) {
                log.info("编辑平台信息成功");
                return BaseResponse.success();
            } else {
                log.error("未知错误");
                return BaseResponse.error(IError.SYSYTEM_UNKNOW);
            }
        }
    }

    @Override
    public BaseResponse<List<UcHospitalInfoVO>> queryHospitalList() {
        List<UcHospitalInfoVO> hospitalInfoVOS = ucHospitalInfoMapper.queryHospitalList();
        return BaseResponse.success(hospitalInfoVOS);
    }

    @Override
    public BaseResponse<UcHospitalInfoEntity> queryHospitalInfo(String appCode) {
        // Success is returned even when no row matches appCode, so the body may then be null.
        UcHospitalInfoEntity infoEntity = ucHospitalInfoMapper.queryHospitalInfo(appCode);
        return BaseResponse.success(infoEntity);
    }

    @Override
    public BaseResponse<List<UcAppCodeHospitalInfoVO>> queryAppCodeHospitalList(OrganizationByParamDTO dto) {
        List<UcHospitalInfoVO> hospitalInfoVOS = ucHospitalInfoMapper.queryHospitalList();
        List<UcAppCodeHospitalInfoVO> ucAppCodeHospitalInfoVOList = new ArrayList<>();
        for (UcHospitalInfoVO hospitalInfoVO : hospitalInfoVOS) {
            UcAppCodeHospitalInfoVO ucAppCodeHospitalInfoVO = new UcAppCodeHospitalInfoVO();
            //查询对应医院的数据
            BeanUtils.copyProperties(hospitalInfoVO, ucAppCodeHospitalInfoVO);
            // The caller's dto is reused and its appCode overwritten on each pass. After the loop
            // it holds the last platform's code.
            dto.setAppCode(hospitalInfoVO.getHospitalCode());
            // One query per platform loads its organizations, filtered by the other fields the
            // caller put in dto.
            List<OrganizationVo> listOrganVOS = organizationMapper.selectOpenServiceOrgan(dto);
            ucAppCodeHospitalInfoVO.setListOrganVOList(listOrganVOS);
            ucAppCodeHospitalInfoVOList.add(ucAppCodeHospitalInfoVO);
        }
        return BaseResponse.success(ucAppCodeHospitalInfoVOList);
    }

    @Override
    public BaseResponse activationPlatform(PlatformActiveReq platformActiveReq) {
        UcHospitalInfoEntity ucHospitalInfo = ucHospitalInfoMapper.selectByPrimaryKey(platformActiveReq.getId());
        if (Objects.nonNull(ucHospitalInfo)) {
            // Only a platform still in status 8 (not yet enabled, as set on creation) can be
            // activated; enabled or disabled ones are refused.
            if (8 != ucHospitalInfo.getStatus().intValue()) {
                return BaseResponse.error(EHErrorEnum.PLATFORM_STATUS_ERROR);
            }
            try {
                // The remote initialization runs before any local change, so on failure the row
                // stays at status 8 and activation can be retried. BusinessException is caught
                // first so the 404 case gets its own message.
                RemoteCallPermission(ucHospitalInfo);
            } catch (BusinessException e) {
                log.error("调用权限初始化权限信息失败", e);
                return BaseResponse.error("激活失败,请联系管理员配置映射");
            } catch (RuntimeException e) {
                //异常抛出错误信息
                return BaseResponse.error(e.getMessage());
            }
            // The loaded entity is written back whole with status 1; the update count is not
            // checked before success is returned.
            ucHospitalInfo.setStatus((byte) 1);
            ucHospitalInfoMapper.updateByPrimaryKeySelective(ucHospitalInfo);
            return BaseResponse.success();
        }
        return BaseResponse.error(IError.DATA_NOT_EXIST);
    }
}
