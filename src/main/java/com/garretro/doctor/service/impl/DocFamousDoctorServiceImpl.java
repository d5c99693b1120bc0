/*
 * Manages a per-organization famous-doctor listing. getFamousDoctorByOrganIdToWeb builds a
 * three-level tree: standard first-level departments, the organization's hospital departments
 * under each, and the doctors set for each hospital department, together with the organization's
 * switch state. saveFamousDoctorOperation turns the switch on, inserts or updates the submitted
 * doctors and marks removed ones with status -1. It then rebuilds that same tree as its response.
 * The other two reads return one department's doctors page by page, or the organization's
 * departments, which come back empty while the switch is -1.
 */
package com.garretro.doctor.service.impl;

import com.garretro.api.pojo.base.vo.organization.DepartmentVO;
import com.garretro.doctor.mapper.DepartmentMapper;
import com.garretro.doctor.mapper.DepartmentStandardMapper;
import com.garretro.doctor.mapper.DocFamousDoctorMapper;
import com.garretro.doctor.mapper.DocFamousDoctorSwitchMapper;
import com.garretro.doctor.pojo.entity.DocFamousDoctorEntity;
import com.garretro.doctor.pojo.entity.DocFamousDoctorSwitchEntity;
import com.garretro.doctor.pojo.vo.DocFamousDoctorHosDeptRespVo;
import com.garretro.doctor.pojo.vo.DocFamousDoctorReqVo;
import com.garretro.doctor.pojo.vo.DocFamousDoctorRespVo;
import com.garretro.doctor.pojo.vo.DocFamousDoctorStandDeptRespVo;
import com.garretro.doctor.pojo.vo.DoctorInfoVO;
import com.garretro.doctor.pojo.vo.GetFamousDoctorReqVo;
import com.garretro.doctor.pojo.vo.SaveFamousDoctorOperationReqVo;
import com.garretro.doctor.service.DocFamousDoctorService;
import com.garretro.doctor.service.DocFamousDoctorSwitchService;
import com.github.pagehelper.PageHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
public class DocFamousDoctorServiceImpl implements DocFamousDoctorService {

    @Autowired
    private DocFamousDoctorMapper docFamousDoctorMapper;

    @Autowired
    private DepartmentStandardMapper departmentStandardMapper;
    
    @Autowired
    private DepartmentMapper departmentMapper;

    @Autowired
    private DocFamousDoctorSwitchMapper docFamousDoctorSwitchMapper;

    /**
     * Reads the switch state; switch updates go through docFamousDoctorSwitchMapper directly.
     */
    @Autowired
    private DocFamousDoctorSwitchService docFamousDoctorSwitchService;

    @Override
    public DocFamousDoctorRespVo getFamousDoctorByOrganIdToWeb(Long organId) {
        // 查询所有标准科室
        List<DocFamousDoctorStandDeptRespVo> docFamousDoctorStandDeptRespVoList = departmentStandardMapper.selectAllStandFirstDept();

        // The query count grows with the data: one query for the department list, one per standard
        // department and one per hospital department, plus the switch. For example, 10 standard
        // departments with 4 hospital departments each make 1 + 10 + 40 + 1 queries.
        for (DocFamousDoctorStandDeptRespVo docFamousDoctorStandDeptRespVo : docFamousDoctorStandDeptRespVoList) {
            // Counts the hospital departments under this standard department that have at least
            // one doctor set, not the number of doctors.
            int addDeptCount = 0;
            List<DocFamousDoctorHosDeptRespVo> docFamousDoctorHosDeptRespVoList = new ArrayList<>();
            // 查询标准科室下归属的医院科室
            List<DepartmentVO> departmentVOList = departmentMapper.queryDeptByFirstDepId(docFamousDoctorStandDeptRespVo.getDeptId().intValue(),
                    organId.intValue());
            for (DepartmentVO departmentVO : departmentVOList) {
                DocFamousDoctorHosDeptRespVo docFamousDoctorHosDeptRespVo = new DocFamousDoctorHosDeptRespVo();
                // Fields are copied by matching property names, and the deptId used for the doctor
                // query below is read from this copy.
                BeanUtils.copyProperties(departmentVO,docFamousDoctorHosDeptRespVo);
                // 查询设置的名医
                List<DoctorInfoVO> doctorInfoVOList = docFamousDoctorMapper.selectDoctorByHosDeptIdAndOrganId((long) docFamousDoctorHosDeptRespVo.getDeptId(),
                        organId);
                docFamousDoctorHosDeptRespVo.setDoctorInfoVOList(doctorInfoVOList);
                // A department whose doctor list is null or empty is still added to the list but
                // not counted.
                if (null!=doctorInfoVOList && doctorInfoVOList.size()>0){
                    addDeptCount++;
                }
                docFamousDoctorHosDeptRespVoList.add(docFamousDoctorHosDeptRespVo);
            }
            docFamousDoctorStandDeptRespVo.setAddDeptCount(addDeptCount);
            docFamousDoctorStandDeptRespVo.setDocFamousDoctorHosDeptRespVoList(docFamousDoctorHosDeptRespVoList);
        }
        // 查询名医开关状态
        DocFamousDoctorSwitchEntity byOrganId = docFamousDoctorSwitchService.getByOrganId(organId);
        DocFamousDoctorRespVo docFamousDoctorRespVo = new DocFamousDoctorRespVo();
        docFamousDoctorRespVo.setDocFamousDoctorStandDeptRespVoList(docFamousDoctorStandDeptRespVoList);
        // The switch's isShow value is passed through unchanged.
        docFamousDoctorRespVo.setFamousDoctorSwitch(byOrganId.getIsShow());
        return docFamousDoctorRespVo;
    }

    @Override
    public List<DoctorInfoVO> getFamousDoctorByOrganId(GetFamousDoctorReqVo getFamousDoctorReqVo) {
        // PageHelper paginates the next query run on this thread, so no other query may run
        // between startPage and the mapper call.
        PageHelper.startPage(getFamousDoctorReqVo.getPageNum(),getFamousDoctorReqVo.getPageSize());
        // 查询名医信息
        List<DoctorInfoVO> doctorInfoVOList = docFamousDoctorMapper.selectDoctorByHosDeptIdAndOrganId(getFamousDoctorReqVo.getHospitalDeptId(),
                getFamousDoctorReqVo.getOrganId());
        return doctorInfoVOList;
    }

    @Override
    public List<DocFamousDoctorHosDeptRespVo> getFamousDoctorDeptByOrganId(Long organId) {
        // 查询名医开关状态
        DocFamousDoctorSwitchEntity docFamousDoctorSwitchEntity = docFamousDoctorSwitchService.getByOrganId(organId);
        // Only -1 hides the departments; any other switch value lets them through.
        if (docFamousDoctorSwitchEntity.getIsShow()==-1){
            return new ArrayList<>();
        }
        List<DocFamousDoctorHosDeptRespVo> docFamousDoctorHosDeptRespVoList = docFamousDoctorMapper.selectHosDeptByOrganId(organId);
        // A null or empty mapper result becomes a new empty list, so callers never get null.
        if (CollectionUtils.isEmpty(docFamousDoctorHosDeptRespVoList)){
            return new ArrayList<>();
        }
        return docFamousDoctorHosDeptRespVoList;
    }

    /**
     * With rollbackFor Exception, a failure in any step undoes the switch change, the saves and
     * the deletions together.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public DocFamousDoctorRespVo saveFamousDoctorOperation(SaveFamousDoctorOperationReqVo saveFamousDoctorOperationReqVo) {
        // 查询名医开关状态
        DocFamousDoctorSwitchEntity docFamousDoctorSwitchEntity = docFamousDoctorSwitchService.getByOrganId(saveFamousDoctorOperationReqVo.getOrganId());
        // 名医开关是关闭的，修改状态为开启
        if (1!=docFamousDoctorSwitchEntity.getIsShow()){
            // Any switch value other than 1 is set to 1, so a save always leaves the listing
            // switched on.
            docFamousDoctorSwitchMapper.updateIsShowByOrganId(saveFamousDoctorOperationReqVo.getOrganId(),1);
        }
        // 新增名医
        if (!CollectionUtils.isEmpty(saveFamousDoctorOperationReqVo.getSaveDocFamousDoctorReqVoList())){
            // 保存名医
            for (DocFamousDoctorReqVo docFamousDoctorReqVo: saveFamousDoctorOperationReqVo.getSaveDocFamousDoctorReqVoList()){
                // 新增名医
                DocFamousDoctorEntity docFamousDoctorEntity = new DocFamousDoctorEntity();
                BeanUtils.copyProperties(docFamousDoctorReqVo,docFamousDoctorEntity);
                // Saved doctors get status 1, so an entry previously marked -1 becomes active
                // again when it is submitted with its id.
                docFamousDoctorEntity.setStatus(1);
                // famousId decides between insert and update: if no row has that key, the entity
                // is inserted; otherwise it updates that row.
                DocFamousDoctorEntity docFamousDoctor = docFamousDoctorMapper.selectByPrimaryKey(docFamousDoctorReqVo.getFamousId());
                // 新增
                if (Objects.isNull(docFamousDoctor)){
                    docFamousDoctorMapper.insertSelective(docFamousDoctorEntity);
                }else {//完善
                    // The key is set from famousId explicitly, because copyProperties fills only
                    // same-named properties. A selective update writes only the non-null fields.
                    docFamousDoctorEntity.setId(docFamousDoctorReqVo.getFamousId());
                    docFamousDoctorMapper.updateByPrimaryKeySelective(docFamousDoctorEntity);
                }
            }
        }
        if (!CollectionUtils.isEmpty(saveFamousDoctorOperationReqVo.getDeleteDocFamousDoctorIdList())){
            for (Long id : saveFamousDoctorOperationReqVo.getDeleteDocFamousDoctorIdList()){
                // Removal is a soft delete that keeps the row and sets its status to -1.
                docFamousDoctorMapper.updateStatusById(-1,id);
            }
        }
        // The tree is rebuilt inside the same transaction, so it reflects the switch change, saves
        // and deletions made above.
        return getFamousDoctorByOrganIdToWeb(saveFamousDoctorOperationReqVo.getOrganId());
    }
}
