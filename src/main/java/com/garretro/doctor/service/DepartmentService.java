/*
 * Contract for hospital and standard department operations. Nearly every method returns a
 * BaseResponse, some raw, with the payload type fixed in the signature. findDeptByClassifyReqVO
 * and findDeptWebPageBoxList return their PageResult or List directly, without the wrapper. Id
 * parameters come in several types, int, Long and String, so callers must match each signature
 * exactly.
 */
package com.garretro.doctor.service;

import com.elrivia.basedata.api.vo.ClassifyReqVO;
import com.elrivia.basedata.api.vo.DepartmentDetailVo;
import com.elrivia.basedata.api.vo.DepartmentRespVO;
import com.elrivia.basedata.api.vo.DepartmentRespVO2;
import com.elrivia.basedata.api.vo.DeptWebPageBoxReqVO;
import com.elrivia.basedata.api.vo.GetStandDeptVo;
import com.elrivia.basedata.api.vo.UpdateDeptReqVO;
import com.garretro.api.pojo.base.dto.OrganCodeReq;
import com.garretro.api.pojo.base.dto.OrganIdReq;
import com.garretro.api.pojo.base.dto.dept.FetchAdvisoryDeptReq;
import com.garretro.api.pojo.base.dto.dept.SynHisDeptReq;
import com.garretro.api.pojo.base.entity.DepartmentEntity;
import com.garretro.api.pojo.base.entity.StandardDepartmentEntity;
import com.garretro.api.pojo.base.vo.FetchAdvisoryDeptRes;
import com.garretro.api.pojo.base.vo.doctor.OrganDeptInfoVO;
import com.garretro.api.pojo.base.vo.doctor.StandDeptInfoVO;
import com.garretro.api.pojo.base.vo.doctor.StandardDeptResVO;
import com.garretro.api.pojo.vo.DeptDeleteReqVO;
import com.garretro.api.pojo.vo.StdFirstDeptRespVO;
import com.garretro.doctor.pojo.vo.DepartmentLabelVo;
import com.garretro.doctor.pojo.vo.OrganDeptReqVo;
import com.garretro.doctor.pojo.vo.OrganDeptSaveReqVo;
import com.garretro.doctor.pojo.vo.SortDepartmentVo;
import com.garretro.doctor.pojo.vo.StandardDepartmentVo;
import com.garretro.doctor.service.DepartmentService;
import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;
import java.util.List;

public interface DepartmentService {

    BaseResponse<List<DepartmentEntity>> findPopByOrganCode(OrganCodeReq reqVo);

    boolean checkDepartmentById(String deptId);

    /**
     * organId and organCode are both Strings here, unlike the Long organId taken by
     * getHotDepartmentList and others.
     */
    BaseResponse<List<DepartmentEntity>> listAllDeptByOrganId(String organId, String organCode);

    BaseResponse<List<FetchAdvisoryDeptRes>> fetchAdvisoryDept(FetchAdvisoryDeptReq param);

    /**
     * organId is a primitive int, so a null Long passed in by auto-unboxing throws
     * NullPointerException before the call is made.
     */
    BaseResponse<List<StandardDeptResVO>> queryStandDeptByOrganId(int organId, String standName);

    /**
     * standDeptId is also a primitive int, so a null Long passed in fails in the same way.
     */
    BaseResponse<StandDeptInfoVO> queryStandDeptInfoById(int standDeptId);

    BaseResponse<List<OrganDeptInfoVO>> listOrganDept(OrganIdReq req);

    BaseResponse<Object> synchronizeHisDeptInfo(SynHisDeptReq synHisDeptReq);

    BaseResponse<List<DepartmentEntity>> getHotDepartmentList(Long organId);

    /**
     * Overloaded by the request type: OrganDeptReqVo here, OrganDeptSaveReqVo in the other form.
     * Java chooses one at compile time by the static type, and a bare null literal is ambiguous
     * between them.
     */
    BaseResponse saveOrganDepartment(OrganDeptReqVo organDeptReqVo);

    BaseResponse getOrganDeptBySecondStdDeptId(Long organId, Long secondStdDeptId);

    BaseResponse<List<StdFirstDeptRespVO>> getStdFirstDeptByOrganId(Long organId);

    /**
     * The only delete in this interface; it returns a BaseResponse typed as String.
     */
    BaseResponse<String> deleteDeptById(DeptDeleteReqVO reqVO);

    BaseResponse sortOrganDepartment(SortDepartmentVo sortDepartmentVo);

    BaseResponse saveDepartmentLabel(DepartmentLabelVo departmentLabelVo);

    BaseResponse<DepartmentEntity> getDepartmentById(Long deptId);

    BaseResponse<StandardDepartmentVo> getDepartmentByName(String deptName);

    BaseResponse<DepartmentDetailVo> getDepartmentDetail(Long deptId);

    /**
     * Returns a PageResult without a BaseResponse around it, so the caller gets no code or message
     * to check.
     */
    PageResult<DepartmentRespVO2> findDeptByClassifyReqVO(ClassifyReqVO classifyReqVO);

    /**
     * Returns a plain List, also without a response wrapper.
     */
    List<DepartmentRespVO> findDeptWebPageBoxList(DeptWebPageBoxReqVO deptWebPageBoxReqVO);

    BaseResponse updateDept(UpdateDeptReqVO updateDeptReqVO);

    /**
     * Second saveOrganDepartment overload; its result is a raw BaseResponse with no payload type.
     */
    BaseResponse saveOrganDepartment(OrganDeptSaveReqVo organDeptReq);

    BaseResponse<List<FetchAdvisoryDeptRes>> getByClassifyCode(String classifyCode, Long organId);

    BaseResponse<List<StandardDeptResVO>> getOrganDeptByClassifyCode(String classifyCode, String deptName, Long organId);

    /**
     * organId is a String here, though getByClassifyCode and getOrganDeptByClassifyCode take a
     * Long.
     */
    BaseResponse<List<DepartmentRespVO>> getOrganDeptByOrganIdAndDeptName(String organId, String deptName);

    /**
     * The whole lookup key comes in one GetStandDeptVo; the result is the standard department
     * entity itself.
     */
    BaseResponse<StandardDepartmentEntity> getByOrganIdAndHosDeptId(GetStandDeptVo getStandDeptVo);
}
