package com.garretro.doctor.service.impl;

import com.garretro.api.pojo.base.dto.AppealAllInfoDTO;
import com.garretro.api.pojo.base.dto.AppealDetailDTO;
import com.garretro.api.pojo.base.dto.manager.UpdateDealStatusDTO;
import com.garretro.api.pojo.base.entity.AppealEntity;
import com.garretro.api.pojo.base.vo.AppealAllInfoVO;
import com.garretro.api.pojo.base.vo.AppealDetailVO;
import com.garretro.api.pojo.base.vo.DocAppealRemarkVo;
import com.garretro.api.pojo.base.vo.QueryAppealTotalVo;
import com.garretro.doctor.enums.AppealStatusEnum;
import com.garretro.doctor.enums.EHErrorEnum;
import com.garretro.doctor.mapper.DocAppealMapper;
import com.garretro.doctor.mapper.DocAppealRemarkMapper;
import com.garretro.doctor.pojo.entity.DocAppealEntity;
import com.garretro.doctor.pojo.entity.DocAppealRemarkEntity;
import com.garretro.doctor.service.DoctorAppealService;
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

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service
public class DoctorAppealServiceImpl implements DoctorAppealService {
    private static final Logger log = LoggerFactory.getLogger(DoctorAppealServiceImpl.class);

    @Resource
    private DocAppealMapper docAppealMapper;

    @Resource
    private DocAppealRemarkMapper docAppealRemarkMapper;

    /**
     * Only an existence check: an appeal matching the entity gives APPEAL_EXISTS_ADD_FAIL, and
     * otherwise success carries no data.
     */
    @Override
    public BaseResponse<String> queryAppealEntity(AppealEntity entity) {
        AppealEntity appealEntity = docAppealMapper.queryAppealEntity(entity);
        if(Objects.nonNull(appealEntity)){
            return BaseResponse.error(EHErrorEnum.APPEAL_EXISTS_ADD_FAIL);
        }
        return BaseResponse.success();
    }

    @Override
    public BaseResponse<AppealEntity> getAppealByServLogId(String servLogId) {
        AppealEntity appealEntity = docAppealMapper.getAppealByServLogId(servLogId);
        return BaseResponse.success(appealEntity);
    }

    @Override
    public BaseResponse<Map> queryAppealAllInfo(AppealAllInfoDTO appealAllInfoDTO) {
        // dateType 1 applies the time range to creation time and dateType 2 applies it to comment
        // time. Any other value leaves both ranges unset.
        if(appealAllInfoDTO.getDateType() == 1){
            appealAllInfoDTO.setCreateTimeEnd(appealAllInfoDTO.getTimeEnd());
            appealAllInfoDTO.setCreateTimeStart(appealAllInfoDTO.getTimeStart());
        }
        if(appealAllInfoDTO.getDateType() == 2){
            appealAllInfoDTO.setCommentEndTime(appealAllInfoDTO.getTimeEnd());
            appealAllInfoDTO.setCommentStartTime(appealAllInfoDTO.getTimeStart());
        }
        //获取总数和总金额
        QueryAppealTotalVo queryAppealTotalVo = docAppealMapper.countsAmount(appealAllInfoDTO);
        // PageHelper pages the next query run on this thread, so countsAmount has to run before
        // this call; in the other order the totals would cover only one page.
        PageHelper.startPage(appealAllInfoDTO.getPageNum(), appealAllInfoDTO.getPageSize());
        Page<AppealAllInfoVO> pageData = docAppealMapper.queryAppealAllInfo(appealAllInfoDTO);
        PageResult<AppealAllInfoVO> pageResult = new PageResult<>();
        pageResult.setTotalPages(pageData.getPages());
        // The page total is narrowed from long to int.
        pageResult.setTotal((int)pageData.getTotal());
        pageResult.setPageSize(appealAllInfoDTO.getPageSize());
        pageResult.setPageNum(appealAllInfoDTO.getPageNum());
        pageResult.setContent(pageData.getResult());

        // The data map holds the totals under "queryAppealTotalVo" and the page under "result".
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("queryAppealTotalVo", queryAppealTotalVo);
        hashMap.put("result",pageResult);
        return BaseResponse.success(hashMap);
    }

    @Override
    public BaseResponse<AppealDetailVO> queryAppealDetailInfo(AppealDetailDTO appealDetailDTO) {
        AppealDetailVO appealDetailVO = docAppealMapper.queryAppealDetailByOrderNo(appealDetailDTO);
        if(Objects.nonNull(appealDetailVO)){
            List<DocAppealRemarkVo> remarkList = docAppealRemarkMapper.queryAppealRemarkByAppealId(appealDetailVO.getAppealId());
            List<DocAppealRemarkVo> docAppeal = new ArrayList<>();
            if(appealDetailVO.getStatus() == AppealStatusEnum.COMPLETE.getValue().intValue()){
                DocAppealRemarkVo docAppealRemark = new DocAppealRemarkVo();
                docAppealRemark.setAppealTime(appealDetailVO.getAppealTime());
                docAppealRemark.setProcessTime(appealDetailVO.getProcessTime());
                docAppealRemark.setStatus(appealDetailVO.getStatus());
                docAppealRemark.setRemark(appealDetailVO.getReply());
                docAppealRemark.setRemarkUser(appealDetailVO.getProcessUser());
                docAppeal.add(docAppealRemark);
            }
            docAppeal.addAll(remarkList);
            //在最后加上申述内容
            DocAppealRemarkVo docAppealRemarkVo = new DocAppealRemarkVo();
            docAppealRemarkVo.setAppealTime(appealDetailVO.getAppealTime());
            docAppealRemarkVo.setProcessTime(appealDetailVO.getProcessTime());
            docAppealRemarkVo.setStatus(AppealStatusEnum.TODO.getValue());
            docAppealRemarkVo.setRemark(appealDetailVO.getContent());
            docAppealRemarkVo.setRemarkUser(appealDetailVO.getAppealName());
            docAppeal.add(docAppealRemarkVo);
            appealDetailVO.setRemark(docAppeal);
        }
        return BaseResponse.success(appealDetailVO);
    }

    @Override
    public BaseResponse<AppealEntity> updateDealStatus(UpdateDealStatusDTO param) {
        // A null reply sets PROCESSING and a non-null reply sets COMPLETE; the update time is
        // stamped before the write.
        if(param.getReply() == null){
            param.setStatus(AppealStatusEnum.PROCESSING.getValue());
        }
        if (param.getReply() != null) {
            param.setStatus(AppealStatusEnum.COMPLETE.getValue());
        }
        param.setUpdateTime(new Date());
        Integer integer = docAppealMapper.updateDealStatus(param);
        // The appeal is read by admissionId treated as its servLogId, after the update, so its
        // status already reflects this call.
        AppealEntity appealEntity = docAppealMapper.queryByServLogId(param.getAdmissionId());
        if(appealEntity == null){
            log.error("无法查询到申述信息 -> admissionId:{}",param.getAdmissionId());
            return BaseResponse.error(EHErrorEnum.APPEAL_FAIL);
        }
        //将备注保存到申述备注表
        DocAppealRemarkEntity entity = new DocAppealRemarkEntity();
        entity.setxCreateTime(new Date());
        entity.setxUpdateTime(new Date());
        entity.setxVersion(1L);
        entity.setRemark(param.getDealExplain());
        entity.setRemarkUser(param.getDealUser());
        entity.setAppealId(Long.valueOf(appealEntity.getxId()));
        docAppealRemarkMapper.insertSelective(entity);

        // This null check on the update result runs only after the remark row has already been
        // inserted.
        if(integer == null){
            log.error("无法查询到申述信息 -> admissionId:{}",param.getAdmissionId());
            return BaseResponse.error(EHErrorEnum.APPEAL_FAIL);
        }
        AppealEntity appeal = null;
        // The appeal is returned only when it is COMPLETE; otherwise success carries null.
        if(appealEntity.getStatus() == AppealStatusEnum.COMPLETE.getValue().intValue()){
            appeal = docAppealMapper.queryByServLogId(param.getAdmissionId());
        }
        return BaseResponse.success(appeal);
    }

    @Override
    public BaseResponse<String> addAppeal(AppealEntity entity){
        AppealEntity appealEntity = docAppealMapper.queryAppealByServIdAndType(entity);
        if(Objects.nonNull(appealEntity)){
            return BaseResponse.error(EHErrorEnum.APPEAL_EXISTS_ADD_FAIL);
        }
        DocAppealEntity docAppealEntity = new DocAppealEntity();
        BeanUtils.copyProperties(entity,docAppealEntity);
        docAppealEntity.setServType(entity.getServType().byteValue());
        //申述状态改为待处理
        docAppealEntity.setStatus(AppealStatusEnum.TODO.getValue().byteValue());
        int res = docAppealMapper.insertSelective(docAppealEntity);
        if(res>=1){
            return BaseResponse.success(docAppealEntity.getxId().toString());
        }
        return BaseResponse.error(EHErrorEnum.OPERATION_FAIL);
    }
}
