/*
 * Manages custom department classifications per organization and their links to departments
 * through three mappers: the classification table, a classification-to-department relation table
 * and a dictionary table. Saving and renaming reject a name already used in the same organization.
 * Deleting a classification removes its department links first, inside one transaction. Listing an
 * organization that has no classifications seeds defaults from dictionary type 12600, stores them
 * and returns them as view objects.
 */
package com.garretro.doctor.service.impl;

import com.elrivia.basedata.api.vo.BatchAssociatedDeptReqVO;
import com.elrivia.basedata.api.vo.DeptCustomClassifyVO;
import com.elrivia.basedata.api.vo.RemoveAssociatedDeptReqVO;
import com.elrivia.basedata.api.vo.SaveDeptCustomClassifyReqVO;
import com.elrivia.basedata.api.vo.UpdateDeptCustomClassifyReqVO;
import com.garretro.doctor.enums.EHErrorEnum;
import com.garretro.doctor.enums.WhetherModifiedEnum;
import com.garretro.doctor.mapper.ClassifyDeptRelativeMapper;
import com.garretro.doctor.mapper.DeptCustomClassifyMapper;
import com.garretro.doctor.mapper.DictionaryMapper;
import com.garretro.doctor.pojo.entity.ClassifyDeptRelative;
import com.garretro.doctor.pojo.entity.DeptCustomClassify;
import com.garretro.doctor.pojo.entity.DictionaryEntity;
import com.garretro.doctor.service.DeptCustomClassifyService;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.framework.utils.UUIDUtils;

import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class DeptCustomClassifyServiceImpl implements DeptCustomClassifyService {

    private static final Logger log = LoggerFactory.getLogger(DeptCustomClassifyServiceImpl.class);

    @Autowired
    private DeptCustomClassifyMapper deptCustomClassifyMapper;

    @Autowired
    private ClassifyDeptRelativeMapper classifyDeptRelativeMapper;

    @Autowired
    private DictionaryMapper dictionaryMapper;

    @Override
    public BaseResponse save(SaveDeptCustomClassifyReqVO saveDeptCustomClassifyReqVO) {
        // 判断数据是否重复
        Long organId = saveDeptCustomClassifyReqVO.getOrganId();
        String classifyName = saveDeptCustomClassifyReqVO.getClassifyName();
        int count = deptCustomClassifyMapper.getCountByOrganIdAndClassifyName(organId, classifyName);
        // Any existing row with the same organization and name rejects the save; the same name in
        // another organization does not count.
        if (count > 0) {
            return BaseResponse.error(EHErrorEnum.NAME_CANNOT_BE_DUPLICATE);
        }
        // 转换entity
        DeptCustomClassify deptCustomClassify = new DeptCustomClassify();
        // Copies same-named properties from the request; status, viewId and whetherModified are
        // then set here, overriding anything copied into them.
        BeanUtils.copyProperties(saveDeptCustomClassifyReqVO, deptCustomClassify);
        // 分类状态（0：停用；1：启用 ） ： 默认一直是启用
        deptCustomClassify.setStatus(1);
        // 使用uuid生成唯一ID
        deptCustomClassify.setViewId(UUIDUtils.getUUID());
        // 是否可以编辑 ：默认可以编辑
        deptCustomClassify.setWhetherModified(WhetherModifiedEnum.CAN_MODIFIED.getValue());

        // 数据插入
        deptCustomClassifyMapper.insertSelective(deptCustomClassify);

        return BaseResponse.success();
    }

    @Override
    public BaseResponse update(UpdateDeptCustomClassifyReqVO updateDeptCustomClassifyReqVO) {
        // 判断数据是否存在
        DeptCustomClassify tbClassify = deptCustomClassifyMapper.selectByPrimaryKey(updateDeptCustomClassifyReqVO.getId());
        // An id with no stored row returns DATA_NOT_EXIST before any name check runs.
        if (tbClassify == null) {
            return BaseResponse.error(EHErrorEnum.DATA_NOT_EXIST);
        }

        // 判断名称是否重复
        String classifyName = updateDeptCustomClassifyReqVO.getClassifyName();
        // The duplicate check uses the stored row's organization, not any organization sent in the
        // request.
        int count = deptCustomClassifyMapper.getCountByOrganIdAndClassifyName(tbClassify.getOrganId(),classifyName);
        // Keeping the current name passes: renaming A to A finds count 1 but matches the stored
        // name; renaming A to B when B exists fails. classifyName must be non-null here, since
        // equals is called on it.
        if (count > 0 && !classifyName.equals(tbClassify.getClassifyName())) {
            return BaseResponse.error(EHErrorEnum.NAME_CANNOT_BE_DUPLICATE);
        }

        // 转换entity
        DeptCustomClassify deptCustomClassify = new DeptCustomClassify();
        // The copied id selects the row to update, and whetherModified is reset to the editable
        // value on every update.
        BeanUtils.copyProperties(updateDeptCustomClassifyReqVO, deptCustomClassify);
        // 是否可以编辑 ：默认可以编辑
        deptCustomClassify.setWhetherModified(WhetherModifiedEnum.CAN_MODIFIED.getValue());

        // 数据更新
        deptCustomClassifyMapper.updateByPrimaryKeySelective(deptCustomClassify);
        return BaseResponse.success();
    }

    /**
     * Links are deleted before the classification row inside one transaction; a non-numeric id
     * makes Long.valueOf throw after the link delete, which is then rolled back.
     */
    @Override
    @Transactional
    public void deleteById(String id) {

        // 使用 分类ID 来检查关联表，并将匹配的数据删除
        classifyDeptRelativeMapper.deleteByClassifyId(id);
        // 使用Id 删除单条数据
        deptCustomClassifyMapper.deleteByPrimaryKey(Long.valueOf(id));

    }

    @Override
    @Transactional
    public void batchAssociatedDept(BatchAssociatedDeptReqVO batchAssociatedDeptReqVO) {

        // 自定义分类ID
        String classifyId = batchAssociatedDeptReqVO.getClassifyId();
        // 待关联的科室ID列表
        List<String> deptIdList = batchAssociatedDeptReqVO.getDeptIdList();
        // A null or empty list does nothing; each department is looked up first so an existing
        // link is skipped rather than inserted again.
        if (deptIdList != null && deptIdList.size() > 0) {
            // 非空判断 进行遍历
            for (String deptId : deptIdList) {
                // 查询是否已关联
                ClassifyDeptRelative dbClassifyDeptRelative = classifyDeptRelativeMapper.getByClassifyIdAndDeptId(classifyId, deptId);
                if (dbClassifyDeptRelative == null) {
                    // 创建 数据库实体
                    ClassifyDeptRelative classifyDeptRelative = new ClassifyDeptRelative();
                    // classifyId and each deptId must be numeric strings; a parse failure throws
                    // and the transaction rolls back links inserted earlier in the loop.
                    classifyDeptRelative.setClassifyId(Long.valueOf(classifyId));
                    classifyDeptRelative.setDeptId(Long.valueOf(deptId));
                    // 插入数据到数据库
                    classifyDeptRelativeMapper.insert(classifyDeptRelative);
                }
            }
        }
    }

    @Override
    public void removeAssociatedDept(RemoveAssociatedDeptReqVO removeAssociatedDeptReqVO) {
        String classifyId = removeAssociatedDeptReqVO.getClassifyId();
        String deptId = removeAssociatedDeptReqVO.getDeptId();

        // Removes only the one classification and department pair; the classification's other
        // links stay.
        classifyDeptRelativeMapper.deleteByClassifyIdAndDeptId(classifyId, deptId);
    }

    @Override
    public List<DeptCustomClassifyVO> findByOrganId(String organId) {
        // 按机构id查询出数据
        List<DeptCustomClassifyVO> list = deptCustomClassifyMapper.findByOrganId(organId);
        // 判断是否为空，如果是空的话，就设置默认的分类
        if (list.isEmpty()) {
            // 查询默认科室分类数据
            List<DictionaryEntity> defaultClassify = dictionaryMapper.findByTypeCode("12600");
            log.info("查询到的默认科室分类数据:{}",defaultClassify);

            // Each dictionary entry becomes one classification with defaults from
            // initDefaultClassify, its dicName as the name and its dicCode as the code; organId
            // must be numeric.
            List<DeptCustomClassify> defaultClassifyList = defaultClassify.stream()
                    .map(item -> {
                        DeptCustomClassify deptCustomClassify = new DeptCustomClassify();
                        deptCustomClassify.initDefaultClassify();
                        deptCustomClassify.setClassifyName(item.getDicName());
                        deptCustomClassify.setOrganId(Long.valueOf(organId));
                        deptCustomClassify.setClassifyCode(item.getDicCode());
                        return deptCustomClassify;
                    }).collect(Collectors.toList());

            // 插入默认数据
            for (DeptCustomClassify deptCustomClassify : defaultClassifyList) {
                // Defaults are inserted one at a time, with no transaction declared on this
                // method.
                deptCustomClassifyMapper.insertSelective(deptCustomClassify);
            }

            // The result is built from the in-memory entities by copying same-named properties,
            // not by querying the table again.
            list = defaultClassifyList.stream()
                    .map(item -> {
                        DeptCustomClassifyVO deptCustomClassifyVO = new DeptCustomClassifyVO();
                        BeanUtils.copyProperties(item, deptCustomClassifyVO);
                        return deptCustomClassifyVO;
                    }).collect(Collectors.toList());
        }

        return list;
    }

    @Override
    public List<DeptCustomClassifyVO> findByDeptIdAndOrganId(Long deptId, Long organId) {
        // Returns the mapper's list as it is; unlike findByOrganId, no defaults are seeded here.
        List<DeptCustomClassifyVO> list = deptCustomClassifyMapper.findByDeptIdAndOrganId(deptId,organId);
        return list;
    }
}
