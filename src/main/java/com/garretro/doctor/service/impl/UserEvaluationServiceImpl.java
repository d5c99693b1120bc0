/*
 * Serves patient evaluations of doctors: it reads tag lists, pages and enriches evaluation lists,
 * stores new evaluations, switches their display flag and computes smoothed average scores.
 * Queries and updates go through the injected evaluation, tag, organization and doctor mappers,
 * and the service keeps no state of its own between calls. Paged reads call PageHelper.startPage
 * just before the mapper query it should page. An organization's evalDisplay setting decides the
 * display flag of new evaluations, and siteEvalDisplay rewrites that setting together with the
 * existing evaluations.
 */
package com.garretro.doctor.service.impl;

import com.alibaba.fastjson.JSON;
import com.elrivia.basedata.api.dto.PatientEvaluationDTO;
import com.elrivia.basedata.api.dto.UcUserEvaluationDTO;
import com.elrivia.basedata.api.dto.UserEvaluationDTO;
import com.elrivia.basedata.api.vo.DoctorAverageScoreRespVO;
import com.elrivia.basedata.api.vo.UcEvaluationTagVO;
import com.elrivia.basedata.api.vo.UcUserEvaluationVO;
import com.garretro.doctor.enums.EHErrorEnum;
import com.garretro.doctor.enums.ServiceCodeEnum;
import com.garretro.doctor.exception.BusinessException;
import com.garretro.doctor.mapper.DoctorMapper;
import com.garretro.doctor.mapper.OrganizationMapper;
import com.garretro.doctor.mapper.UcEvaluationTagMapper;
import com.garretro.doctor.mapper.UcUserEvaluationMapper;
import com.garretro.doctor.pojo.entity.DoctorInfoEntity;
import com.garretro.doctor.pojo.entity.OrganizationEntity;
import com.garretro.doctor.pojo.entity.UcUserEvaluationEntity;
import com.garretro.doctor.pojo.vo.QueryDoctorParam;
import com.garretro.doctor.service.IUserEvaluationService;
import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.OptionalDouble;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class UserEvaluationServiceImpl implements IUserEvaluationService {
    private static final Logger log = LoggerFactory.getLogger(UserEvaluationServiceImpl.class);
    @Autowired
    private UcUserEvaluationMapper ucUserEvaluationMapper;
    @Autowired
    private UcEvaluationTagMapper ucEvaluationTagMapper;
    @Autowired
    private OrganizationMapper organizationMapper;
    @Autowired
    private DoctorMapper doctorMapper;

    @Override
    public BaseResponse<List<UcEvaluationTagVO>> getEvaluationTag(String servCode) {
        // The fixed value "1" is passed as a second filter next to servCode, and the mapper's list
        // is returned unchanged.
        return BaseResponse.success(ucEvaluationTagMapper.selectAllTag(servCode, "1"));
    }

    @Override
    public BaseResponse<Map<String, Object>> getEvaluationMsg(UserEvaluationDTO dto) {
        // PageHelper pages only the next query on this thread, so this must stay right before
        // PageForselectByParameters; the later query in getDisplayEval is therefore unpaged.
        PageHelper.startPage(dto.getPageNum(), dto.getPageSize());
        Page<UcUserEvaluationVO> ucUserEvaluationVOS = ucUserEvaluationMapper.PageForselectByParameters(dto);
        Map<String, Object> map = new HashMap<>();
        // A null or empty page leaves total and pageData out of the map, so only the statistics
        // keys are returned.
        if (null != ucUserEvaluationVOS && ucUserEvaluationVOS.size() > 0) {
            for (UcUserEvaluationVO ucUserEvaluationVO : ucUserEvaluationVOS) {
                if(StringUtils.isNotEmpty(ucUserEvaluationVO.getDoctorId())){
                    QueryDoctorParam queryDoctorParam = new QueryDoctorParam();
                    // doctorId must be numeric text, since Long.valueOf throws
                    // NumberFormatException on anything else and fails the whole request.
                    queryDoctorParam.setDoctorId(Long.valueOf(ucUserEvaluationVO.getDoctorId()));
                    // Each row on the page costs one doctor lookup, so a page of 20 rows can run
                    // 20 extra queries.
                    DoctorInfoEntity doctorInfoEntity = doctorMapper.querySingleDoctor(queryDoctorParam);
                    if(null != doctorInfoEntity){
                        // Concatenating with "" turns a null id or name into the text "null"
                        // rather than leaving the field null.
                        ucUserEvaluationVO.setHospitalDeptId(doctorInfoEntity.getHospitalDeptId()+"");
                        ucUserEvaluationVO.setHospitalDeptName(doctorInfoEntity.getHospitalDeptName()+"");
                    }
                }
                // 评价类型
                if (StringUtils.isNotBlank(ucUserEvaluationVO.getServCode())) {
                    // servName stays unset when getByServiceCode gives no constant for the code.
                    ServiceCodeEnum organServiceEnum = ServiceCodeEnum.getByServiceCode(ucUserEvaluationVO.getServCode());
                    if (Objects.nonNull(organServiceEnum)) {
                        ucUserEvaluationVO.setServName(organServiceEnum.getServiceName());
                    }
                }
            }
            // total is the full match count PageHelper computed, while pageData holds only this
            // page's rows.
            map.put("total", ucUserEvaluationVOS.getTotal());
            map.put("pageData", ucUserEvaluationVOS.getResult());
        }
        //统计数据
        getDisplayEval(dto, map);
        return BaseResponse.success(map);
    }

    /**
     * 统计评价数据
     */
    private void getDisplayEval(UserEvaluationDTO dto, Map<String, Object> map) {
        //统计评价
        List<UcUserEvaluationVO> ucUserEvaluationVOS1 = ucUserEvaluationMapper.ListForselectByParameters(dto);
        // The same filter runs again without paging, so the counts cover every matching row and
        // not just the current page.
        if (null != ucUserEvaluationVOS1) {
            Byte disPlayStatus = 1;
            Byte noDisPlayStatus = 0;
            // Rows are compared as Byte values, and a display other than 0 or 1 is counted in
            // neither group; for example, display values 1, 1, 0 give 2 and 1.
            long disPlay = ucUserEvaluationVOS1.stream().filter(e -> e.getDisplay().equals(disPlayStatus)).count();
            long noDisPlay = ucUserEvaluationVOS1.stream().filter(e -> e.getDisplay().equals(noDisPlayStatus)).count();
            // Scores fall into 1–2 and 3–5 buckets, and a score outside 1–5 is counted in neither;
            // for example, scores 2, 4, 5 give onetwo 1 and threefourfive 2.
            long onetwo = ucUserEvaluationVOS1.stream().filter(e -> e.getDoctorScore() >= 1 && e.getDoctorScore() <= 2).count();
            long threefourfive = ucUserEvaluationVOS1.stream().filter(e -> e.getDoctorScore() >= 3 && e.getDoctorScore() <= 5).count();
            map.put("disPlasy", disPlay);
            map.put("noDisPlasy", noDisPlay);
            map.put("onetwo", onetwo);
            map.put("threefourfive", threefourfive);
        }
    }

    @Override
    public BaseResponse<List<UcUserEvaluationVO>> getDoctorEvaluationMsg(String doctorId, String servCode, String admId, String productId) {
        // The last argument is null here, whereas the paged variant passes 1.
        List<UcUserEvaluationVO> ucUserEvaluationVOS = ucUserEvaluationMapper.selectEvaluationByDoctor(doctorId, servCode, admId, productId,null);
        // Given only an admId, every row comes back unfiltered by display and without servName.
        if (StringUtils.isEmpty(doctorId) && StringUtils.isNotEmpty(admId)) {
            return BaseResponse.success(ucUserEvaluationVOS);
        }
        // Otherwise only rows with display 1 are kept before servName is filled in.
        ucUserEvaluationVOS = ucUserEvaluationVOS.stream().filter(e -> e.getDisplay().equals((byte) 1)).collect(Collectors.toList());
        for (UcUserEvaluationVO evaluation : ucUserEvaluationVOS) {
            // 评价类型
            ServiceCodeEnum organService = ServiceCodeEnum.getByServiceCode(evaluation.getServCode());
            if (Objects.nonNull(organService)) {
                evaluation.setServName(organService.getServiceName());
            }
        }
        return BaseResponse.success(ucUserEvaluationVOS);
    }

    @Override
    public BaseResponse<PageResult<UcUserEvaluationVO>> getDoctorEvaluationMsgPage(String doctorId, String servCode, String admId, String productId, int pageNum, int pageSize) {
        PageHelper.startPage(pageNum, pageSize);
        // The cast works because PageHelper returns a Page for the query right after startPage.
        Page<UcUserEvaluationVO>  ucUserEvaluationVOS = (Page<UcUserEvaluationVO>) ucUserEvaluationMapper.selectEvaluationByDoctor(doctorId, servCode, admId, productId,1);

        PageResult result = new PageResult(pageNum, pageSize);
        result.setContent(ucUserEvaluationVOS.getResult());
        // The long total is narrowed to int for PageResult.
        result.setTotal((int)ucUserEvaluationVOS.getTotal());
        result.setTotalPages(ucUserEvaluationVOS.getPages());
        return BaseResponse.success(result);
    }

    @Override
    public BaseResponse<Object> saveEvaluationMsg(List<UcUserEvaluationDTO> dto) {
        // One timestamp is shared by every evaluation in the batch.
        Date now = new Date();
        // A null or empty list inserts nothing but still reports success.
        if (null != dto && dto.size() > 0) {
            for (UcUserEvaluationDTO uued : dto) {
                UcUserEvaluationEntity ucUserEvaluationEntity = new UcUserEvaluationEntity();
                BeanUtils.copyProperties(uued, ucUserEvaluationEntity);
                ucUserEvaluationEntity.setCommentTime(now);
                Byte display = 1;
                // organId is parsed with Long.valueOf, and each entry triggers its own
                // organization lookup.
                OrganizationEntity organizationEntity = organizationMapper.queryOrganizationInfo(Long.valueOf(uued.getOrganId()));
                Integer evalDisplay = 0;
                // Display defaults to 1 and becomes 0 only when the organization exists and its
                // evalDisplay equals 0; Integer.equals tolerates a null evalDisplay.
                if (null != organizationEntity && evalDisplay.equals(organizationEntity.getEvalDisplay())) {
                    display = 0;
                }
                ucUserEvaluationEntity.setDisplay(display);
                //参与评价
                if (2 == uued.getEvalType() && null != uued.getTeamEvaluationMemberDTOList() && uued.getTeamEvaluationMemberDTOList().size() > 0) {
                    String jsons = JSON.toJSONString(uued.getTeamEvaluationMemberDTOList());
                    ucUserEvaluationEntity.setTeamMember(jsons);
                }
                // Rows are inserted one at a time, so an exception partway through leaves the
                // earlier rows in place.
                ucUserEvaluationMapper.insert(ucUserEvaluationEntity);
            }
        }
        return BaseResponse.success();
    }

    @Override
    public BaseResponse<Object> updateEvaluationMsg(String display, String admId) {
        // display must be exactly "1" or "0", and this is checked before admId.
        if (!("1".equals(display) || "0".equals(display))) {
            return BaseResponse.error(EHErrorEnum.STATUS_ERROR);
        }
        if (StringUtils.isEmpty(admId)) {
            return BaseResponse.error(EHErrorEnum.ADMID_NOT_NULL);
        }
        // admId is comma-separated, so "a,b" becomes ["a","b"]; the mapper's return value is
        // passed back as the response data.
        String[] admIds = admId.split(",");
        return BaseResponse.success(ucUserEvaluationMapper.updateByAdmId(display, admIds));
    }

  @Override
    public BaseResponse<String> getDoctorAverageScore(String doctorId) {
        List<UcUserEvaluationVO> ucUserEvaluationVOS = ucUserEvaluationMapper.selectEvaluationByDoctor(doctorId, null, null, null, null);

        Byte status = 1;
        // Only displayed ratings are averaged, and hidden ones are ignored.
        OptionalDouble average = ucUserEvaluationVOS.stream().filter(e -> e.getDisplay().equals(status)).mapToInt(UcUserEvaluationVO::getDoctorScore).average();
        if (average.isPresent()) {
            double asDouble = average.getAsDouble();
            // blends the average with 100 virtual five-point ratings
            double avScore = (asDouble + 500) / 101;
            return BaseResponse.success(String.format("%.1f", avScore));
        }
        // With no displayed ratings the result is "5.0", unlike the batch method, which gives
        // "0.0".
        return BaseResponse.success("5.0");
    }

    @Override
    @Transactional
    public BaseResponse<Integer> siteEvalDisplay(String organId, String evalDisplay) {
        log.info("organId:{}", organId);
        log.info("evalDisplay:{}", evalDisplay);
        // Each validation failure returns the same PARAM_CHECK_FAILD error.
        if (organId == null || "".equals(organId)) {
            return BaseResponse.error(EHErrorEnum.PARAM_CHECK_FAILD);
        }
        if (evalDisplay == null || "".equals(evalDisplay)) {
            return BaseResponse.error(EHErrorEnum.PARAM_CHECK_FAILD);
        }
        if (!("0".equals(evalDisplay) || "1".equals(evalDisplay))) {
            return BaseResponse.error(EHErrorEnum.PARAM_CHECK_FAILD);
        }
        //当前站点状态改变后，更新用户历史评价消息展示状态
        int i = ucUserEvaluationMapper.updateByOrganId(evalDisplay, organId);
        log.info("评价历史消息更新条数：{}", i);
        OrganizationEntity organizationEntity = new OrganizationEntity();
        // A non-numeric organId throws here after the evaluation update, and the transaction then
        // undoes that update.
        organizationEntity.setId(Integer.valueOf(organId));
        organizationEntity.setEvalDisplay(Integer.valueOf(evalDisplay));
        return BaseResponse.success(organizationMapper.updateByPrimaryKeySelective(organizationEntity));
    }

    @Override
    public Integer getDisplayStatus(String organId) {
        Integer evalDisplay = organizationMapper.getEvalDisplayById(organId);
        // A missing organization raises BusinessException instead of returning an error response.
        if (evalDisplay == null) {
            throw new BusinessException("未查询到该医院！");
        }
        return evalDisplay;
    }

    @Override
    public BaseResponse<Object> deleteEvaluationMsg(String patientId, String admId) {
        // Both ids go straight to the mapper, and its result becomes the response data.
        return BaseResponse.success(ucUserEvaluationMapper.deleteByPatientIdAndAdmId(patientId, admId));
    }

    @Override
    public BaseResponse<List<UcEvaluationTagVO>> getEvaluationTagByScore(String servCode, String score) {
        // The same fixed "1" filter is used as in getEvaluationTag, with the score added.
        return BaseResponse.success(ucEvaluationTagMapper.selectTagByScore(servCode, "1", score));
    }

    @Override
    public BaseResponse<List<UcUserEvaluationVO>> getEvaluationByDoctorIds(List<String> doctorIds) {
        List<UcUserEvaluationVO> result = new ArrayList<>();
        // An empty list skips the query and returns an empty result.
        if (!doctorIds.isEmpty()) {
            result = ucUserEvaluationMapper.selectEvaluationByDoctorIds(doctorIds);
        }
        return BaseResponse.success(result);
    }

    @Override
    public BaseResponse<List<DoctorAverageScoreRespVO>> getDoctorAverageScoreByDoctorIds(List<String> doctorIds) {
        List<DoctorAverageScoreRespVO> doctorAverageScoreRespVOList = new ArrayList<>();
        // Each doctor gets its own query, and the output keeps the input order.
        for (String doctorId : doctorIds) {
            DoctorAverageScoreRespVO doctorAverageScoreRespVO = new DoctorAverageScoreRespVO();
            doctorAverageScoreRespVO.setDoctorId(doctorId);
            List<UcUserEvaluationVO> ucUserEvaluationVos = ucUserEvaluationMapper.selectEvaluationByDoctor(doctorId, null, null, null,null);
            Byte status = 1;
            OptionalDouble average = ucUserEvaluationVos.stream().filter(e -> e.getDisplay().equals(status)).mapToInt(UcUserEvaluationVO::getDoctorScore).average();
            if (average.isPresent()) {
                double asDouble = average.getAsDouble();
                // blends the average with 100 virtual five-point ratings
                double avScore = (asDouble + 500) / 101;
                doctorAverageScoreRespVO.setAverageScore(String.format("%.1f", avScore));
            } else {
                // A doctor with no displayed ratings gets "0.0" here.
                doctorAverageScoreRespVO.setAverageScore("0.0");
            }
            doctorAverageScoreRespVOList.add(doctorAverageScoreRespVO);
        }
        return BaseResponse.success(doctorAverageScoreRespVOList);
    }

    /**
     * 通用评价列表：与患者评价列表同一查询（UcUserEvaluationMapper.listEvaluation），按 pageNum/pageSize 分页，补充服务名称
     */
    @Override
    public BaseResponse<List<UcUserEvaluationVO>> getCommonEvaluationList(PatientEvaluationDTO dto) {
        // startPage must directly precede listEvaluation so that only that query is paged.
        PageHelper.startPage(dto.getPageNum(), dto.getPageSize());
        Page<UcUserEvaluationVO> page = ucUserEvaluationMapper.listEvaluation(dto);
        List<UcUserEvaluationVO> result = new ArrayList<>();
        // A null page yields an empty list, and only rows are returned, with no total or page
        // count.
        if (null != page) {
            result.addAll(page.getResult());
        }
        for (UcUserEvaluationVO evaluation : result) {
            // Blank service codes are skipped, and servName stays unset when no constant matches.
            if (StringUtils.isNotBlank(evaluation.getServCode())) {
                ServiceCodeEnum serviceCodeEnum = ServiceCodeEnum.getByServiceCode(evaluation.getServCode());
                if (Objects.nonNull(serviceCodeEnum)) {
                    evaluation.setServName(serviceCodeEnum.getServiceName());
                }
            }
        }
        return BaseResponse.success(result);
    }
}
