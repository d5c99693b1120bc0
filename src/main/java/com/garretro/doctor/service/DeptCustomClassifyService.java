/*
 * Contract for custom department classifications: create, update, delete, department links and
 * lookups. save and update return raw BaseResponse values. The remaining write methods are void,
 * so callers get no status back.
 */
package com.garretro.doctor.service;

import com.elrivia.basedata.api.vo.BatchAssociatedDeptReqVO;
import com.elrivia.basedata.api.vo.DeptCustomClassifyVO;
import com.elrivia.basedata.api.vo.RemoveAssociatedDeptReqVO;
import com.elrivia.basedata.api.vo.SaveDeptCustomClassifyReqVO;
import com.elrivia.basedata.api.vo.UpdateDeptCustomClassifyReqVO;
import com.garretro.doctor.service.DeptCustomClassifyService;
import com.tormeria.framework.response.BaseResponse;
import java.util.List;

public interface DeptCustomClassifyService {

    BaseResponse save(SaveDeptCustomClassifyReqVO saveDeptCustomClassifyReqVO);

    BaseResponse update(UpdateDeptCustomClassifyReqVO updateDeptCustomClassifyReqVO);

    /**
     * The id is a String, while findByDeptIdAndOrganId takes Long ids.
     */
    void deleteById(String id);

    void batchAssociatedDept(BatchAssociatedDeptReqVO batchAssociatedDeptReqVO);

    void removeAssociatedDept(RemoveAssociatedDeptReqVO removeAssociatedDeptReqVO);

    /**
     * organId is a String here, but a Long in findByDeptIdAndOrganId.
     */
    List<DeptCustomClassifyVO> findByOrganId(String organId);

    List<DeptCustomClassifyVO> findByDeptIdAndOrganId(Long deptId, Long organId);
}
