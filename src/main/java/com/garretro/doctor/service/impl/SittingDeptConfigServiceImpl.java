/*
 * Manages which departments a doctor sits in at an organisation through two tables. A workplace
 * row, found by doctor, organisation and status 1, owns many workplace-info rows, one per
 * department. The paged query lists doctors and attaches each doctor's department rows. The single
 * and batch add methods find or create the workplace and insert only departments not already
 * linked. Delete removes one info row unless it is flagged as the default department.
 */
package com.garretro.doctor.service.impl;

import com.elrivia.basedata.api.vo.AddSittingDeptConfigReqVO;
import com.elrivia.basedata.api.vo.BatchAddSittingDeptConfigReqVO;
import com.elrivia.basedata.api.vo.DeptInfoReqVO;
import com.elrivia.basedata.api.vo.SittingDeptConfigReqVO;
import com.elrivia.basedata.api.vo.SittingDeptConfigRespVO;
import com.elrivia.basedata.api.vo.WorkplacesInfoIdVO;
import com.garretro.doctor.exception.BusinessException;
import com.garretro.doctor.mapper.DocDoctorWorkplacesInfoMapper;
import com.garretro.doctor.mapper.DocDoctorWorkplacesMapper;
import com.garretro.doctor.mapper.DoctorMapper;
import com.garretro.doctor.pojo.entity.DocDoctorWorkplacesEntity;
import com.garretro.doctor.pojo.entity.DocDoctorWorkplacesInfo;
import com.garretro.doctor.service.SittingDeptConfigService;
import com.tormeria.framework.page.PageResult;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SittingDeptConfigServiceImpl implements SittingDeptConfigService {

    @Autowired
    private DoctorMapper doctorMapper;
    @Autowired
    private DocDoctorWorkplacesMapper docDoctorWorkplacesMapper;
    @Autowired
    private DocDoctorWorkplacesInfoMapper docDoctorWorkplacesInfoMapper;

    @Override
    public PageResult<SittingDeptConfigRespVO> findSittingDeptConfigPage(SittingDeptConfigReqVO sittingDeptConfigReqVO) {
        // startPage must come right before findSittingDeptConfigList; the per-doctor mapper calls
        // inside the loop run after it and are not paged.
        PageHelper.startPage(sittingDeptConfigReqVO.getPageNum(),sittingDeptConfigReqVO.getPageSize());
        // organId arrives as a string and is parsed, so a non-numeric value throws before the
        // query runs.
        Long organId = Long.valueOf(sittingDeptConfigReqVO.getOrganId());
        List<SittingDeptConfigRespVO> sittingDeptConfigRespVOList = doctorMapper.findSittingDeptConfigList(sittingDeptConfigReqVO);
        if(sittingDeptConfigRespVOList.size() > 0){
            for(SittingDeptConfigRespVO sittingDeptConfigRespVO : sittingDeptConfigRespVOList){
                Long doctorId = Long.valueOf(sittingDeptConfigRespVO.getDoctorId());
                // Status 1 matches the status given to workplace rows created by the add methods,
                // so newly created workplaces are found here.
                DocDoctorWorkplacesEntity dbDoctorWorkplacesEntity = docDoctorWorkplacesMapper.getDoctorWorkInfo(doctorId,organId,1);
                if(dbDoctorWorkplacesEntity != null){
                    List<DocDoctorWorkplacesInfo> doctorWorkplacesInfoList = docDoctorWorkplacesInfoMapper.findByWorkInfoId(dbDoctorWorkplacesEntity.getxId());
                    // distinct depends on DocDoctorWorkplacesInfo's equals; without an override,
                    // only the same instance counts as a duplicate.
                    doctorWorkplacesInfoList = doctorWorkplacesInfoList.stream().distinct().collect(Collectors.toList());
                    if(doctorWorkplacesInfoList.size() > 0){
                        List<WorkplacesInfoIdVO> workplacesInfoIdVOList = new ArrayList<>();
                        for(DocDoctorWorkplacesInfo doctorWorkplacesInfo : doctorWorkplacesInfoList){
                            WorkplacesInfoIdVO workplacesInfoIdVO = new WorkplacesInfoIdVO();
                            workplacesInfoIdVO.setWorkplacesInfoId(doctorWorkplacesInfo.getXId().toString());
                            workplacesInfoIdVO.setDeptId(doctorWorkplacesInfo.getDeptId().toString());
                            workplacesInfoIdVO.setDeptName(doctorWorkplacesInfo.getDeptName());
                            // isDefault is passed through so the client can see which row
                            // deleteByWorkplacesInfoId will refuse to remove.
                            workplacesInfoIdVO.setIsDefault(doctorWorkplacesInfo.getIsDefault());
                            workplacesInfoIdVOList.add(workplacesInfoIdVO);
                        }
                        // A doctor with no status-1 workplace, or with no info rows, keeps
                        // whatever list the mapper returned, which is not set here.
                        sittingDeptConfigRespVO.setWorkplacesInfoIdVOList(workplacesInfoIdVOList);
                    }


                }
            }
        }



        // PageInfo is built from the list the paged mapper call returned, so getTotal and getPages
        // reflect the whole result set, not just this page's size.
        PageInfo<SittingDeptConfigRespVO> pageInfo = new  PageInfo(sittingDeptConfigRespVOList);
        PageResult<SittingDeptConfigRespVO> pageResult = new PageResult();
        pageResult.setPageNum(pageInfo.getPageNum());
        pageResult.setPageSize(pageInfo.getPageSize());
        Long total = pageInfo.getTotal();
        // The long total is narrowed to int for PageResult.
        pageResult.setTotal(total.intValue());
        pageResult.setTotalPages(pageInfo.getPages());
        pageResult.setContent(pageInfo.getList());


        return pageResult;
    }

    @Override
    @Transactional
    public void addSittingDeptConfig(AddSittingDeptConfigReqVO addSittingDeptConfigReqVO) {
        Long doctorId = addSittingDeptConfigReqVO.getDoctorId();
        Long organId = addSittingDeptConfigReqVO.getOrganId();
        List<DeptInfoReqVO>  deptInfoReqVOList = addSittingDeptConfigReqVO.getDeptInfoReqVOList();
        DocDoctorWorkplacesEntity dbDoctorWorkplacesEntity = docDoctorWorkplacesMapper.getDoctorWorkInfo(doctorId,organId,1);
        if(dbDoctorWorkplacesEntity != null){

            if(deptInfoReqVOList != null && deptInfoReqVOList.size() > 0){
                for (DeptInfoReqVO deptInfoReqVO : deptInfoReqVOList) {
                    // The existence check runs per department inside the same transaction, so a
                    // request with deptIds [7,7] inserts the first and then finds it, leaving a
                    // single row.
                    DocDoctorWorkplacesInfo dbDocDoctorWorkplacesInfo = docDoctorWorkplacesInfoMapper.getByWorkPlacesIdAndDeptId(dbDoctorWorkplacesEntity.getxId(),deptInfoReqVO.getDeptId());
                    if(dbDocDoctorWorkplacesInfo == null){
                        DocDoctorWorkplacesInfo doctorWorkplacesInfo = new DocDoctorWorkplacesInfo();
                        doctorWorkplacesInfo.setDoctorWorkplaces(dbDoctorWorkplacesEntity.getxId());
                        doctorWorkplacesInfo.setDeptId(deptInfoReqVO.getDeptId());
                        doctorWorkplacesInfo.setDeptName(deptInfoReqVO.getDeptName());
                        docDoctorWorkplacesInfoMapper.insert(doctorWorkplacesInfo);
                    }

                }
            }
        }else{
            // New workplaces get status 1 so the getDoctorWorkInfo lookups with status 1 find them
            // later.
            DocDoctorWorkplacesEntity docDoctorWorkplacesEntity = new DocDoctorWorkplacesEntity();
            docDoctorWorkplacesEntity.setDoctorId(doctorId);
            docDoctorWorkplacesEntity.setOrganId(organId);
            docDoctorWorkplacesEntity.setStatus((byte)1);
            docDoctorWorkplacesMapper.insert(docDoctorWorkplacesEntity);

            if(deptInfoReqVOList != null && deptInfoReqVOList.size() > 0){
                for (DeptInfoReqVO deptInfoReqVO : deptInfoReqVOList) {
                    // getxId is read right after insert, so child rows attach to the new workplace
                    // only if insert sets the generated id on the entity.
                    DocDoctorWorkplacesInfo dbDocDoctorWorkplacesInfo = docDoctorWorkplacesInfoMapper.getByWorkPlacesIdAndDeptId(docDoctorWorkplacesEntity.getxId(),deptInfoReqVO.getDeptId());
                    if(dbDocDoctorWorkplacesInfo == null){
                        DocDoctorWorkplacesInfo doctorWorkplacesInfo = new DocDoctorWorkplacesInfo();
                        doctorWorkplacesInfo.setDoctorWorkplaces(docDoctorWorkplacesEntity.getxId());
                        doctorWorkplacesInfo.setDeptId(deptInfoReqVO.getDeptId());
                        doctorWorkplacesInfo.setDeptName(deptInfoReqVO.getDeptName());
                        docDoctorWorkplacesInfoMapper.insert(doctorWorkplacesInfo);
                    }

                }
            }
        }
    }

    @Override
    public void deleteByWorkplacesInfoId(Long workplacesInfoId) {
        DocDoctorWorkplacesInfo docDoctorWorkplacesInfo = docDoctorWorkplacesInfoMapper.selectByPrimaryKey(workplacesInfoId);
        // A row with isDefault 1 is never deleted; if no row exists for the id, deleteByPrimaryKey
        // is still called.
        if (Objects.nonNull(docDoctorWorkplacesInfo) && 1 == docDoctorWorkplacesInfo.getIsDefault()){
            throw new BusinessException("医生行政科室无法被删除");
        }
        docDoctorWorkplacesInfoMapper.deleteByPrimaryKey(workplacesInfoId);
    }

    @Override
    @Transactional
    public void batchAddSittingDeptConfig(BatchAddSittingDeptConfigReqVO batchAddSittingDeptConfigReqVO) {

        List<Long> doctorIdList = batchAddSittingDeptConfigReqVO.getDoctorIdList();
        Long organId = batchAddSittingDeptConfigReqVO.getOrganId();
        List<DeptInfoReqVO>  deptInfoReqVOList = batchAddSittingDeptConfigReqVO.getDeptInfoReqVOList();

        for(Long doctorId : doctorIdList) {
            DocDoctorWorkplacesEntity dbDoctorWorkplacesEntity = docDoctorWorkplacesMapper.getDoctorWorkInfo(doctorId, organId, 1);
            if (dbDoctorWorkplacesEntity != null) {
                Long workPlacesId = dbDoctorWorkplacesEntity.getxId();
                   if (deptInfoReqVOList != null && deptInfoReqVOList.size() > 0) {
                      for (DeptInfoReqVO deptInfoReqVO : deptInfoReqVOList) {
                          Long deptId = deptInfoReqVO.getDeptId();
                       DocDoctorWorkplacesInfo dbDoctorWorkplacesInfo = docDoctorWorkplacesInfoMapper.getByWorkPlacesIdAndDeptId(workPlacesId, deptId);
                      if (dbDoctorWorkplacesInfo == null) {
                          DocDoctorWorkplacesInfo doctorWorkplacesInfo = new DocDoctorWorkplacesInfo();
                          doctorWorkplacesInfo.setDoctorWorkplaces(workPlacesId);
                          doctorWorkplacesInfo.setDeptId(deptId);
                          doctorWorkplacesInfo.setDeptName(deptInfoReqVO.getDeptName());
                          docDoctorWorkplacesInfoMapper.insert(doctorWorkplacesInfo);
                       }

                     }
                   }
            } else {
                DocDoctorWorkplacesEntity docDoctorWorkplacesEntity = new DocDoctorWorkplacesEntity();
                docDoctorWorkplacesEntity.setDoctorId(doctorId);
                docDoctorWorkplacesEntity.setOrganId(organId);
                // Byte.valueOf("1") yields the same status 1 that addSittingDeptConfig sets with
                // (byte)1.
                docDoctorWorkplacesEntity.setStatus(Byte.valueOf("1"));
                docDoctorWorkplacesMapper.insert(docDoctorWorkplacesEntity);

                if (deptInfoReqVOList != null && deptInfoReqVOList.size() > 0) {
                    for (DeptInfoReqVO deptInfoReqVO : deptInfoReqVOList) {
                        Long deptId = deptInfoReqVO.getDeptId();
                        // The lookup uses the id of the workplace just inserted, so it finds
                        // nothing on the first pass unless the request repeats a department.
                        DocDoctorWorkplacesInfo dbDoctorWorkplacesInfo = docDoctorWorkplacesInfoMapper.getByWorkPlacesIdAndDeptId(docDoctorWorkplacesEntity.getxId(), deptId);
                        if (dbDoctorWorkplacesInfo == null) {
                            DocDoctorWorkplacesInfo doctorWorkplacesInfo = new DocDoctorWorkplacesInfo();
                            doctorWorkplacesInfo.setDoctorWorkplaces(docDoctorWorkplacesEntity.getxId());
                            doctorWorkplacesInfo.setDeptId(deptId);
                            doctorWorkplacesInfo.setDeptName(deptInfoReqVO.getDeptName());
                            docDoctorWorkplacesInfoMapper.insert(doctorWorkplacesInfo);
                        }
                    }
                }
            }
        }
    }
}
