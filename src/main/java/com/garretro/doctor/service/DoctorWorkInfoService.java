/*
 * Contract for a doctor's per-workplace service configuration. It covers reading a doctor's work
 * details, either by work id or by organization and doctor, and switching health-management and
 * app services on or off. It also covers listing doctors or departments by service code,
 * batch-setting services, and checking whether a service is open. Paged queries return a
 * PageResult inside BaseResponse, and boolean checks return BaseResponse<Boolean>. Only the two
 * getDoctorWorkInfo overloads return their VO directly, without a BaseResponse wrapper.
 */
package com.garretro.doctor.service;

import com.elrivia.basedata.api.bo.doc_service.JKGLServiceBo;
import com.elrivia.basedata.api.vo.BusinessDoctorListReqVo;
import com.elrivia.basedata.api.vo.BusinessDoctorPageReqVo;
import com.elrivia.basedata.api.vo.DoctorAlipayUploadRespVO;
import com.elrivia.basedata.api.vo.DoctorBasicRespVO;
import com.elrivia.basedata.api.vo.DoctorBusinessListReqVo;
import com.elrivia.basedata.api.vo.ServiceCheckReqVo;
import com.garretro.doctor.pojo.entity.DocDoctorWorkplacesInfo;
import com.garretro.doctor.pojo.vo.BatchSetDocServiceReqVO;
import com.garretro.doctor.pojo.vo.BatchSetDoctorServiceInfoReq;
import com.garretro.doctor.pojo.vo.DocWorkServiceVo;
import com.garretro.doctor.pojo.vo.DoctorServiceReq;
import com.garretro.doctor.pojo.vo.DoctorWorkInfoVo;
import com.garretro.doctor.pojo.vo.EnterGroupVO;
import com.garretro.doctor.pojo.vo.ServiceConfigRes;
import com.garretro.doctor.pojo.vo.ServiceSwitchReq;
import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 医生信息主页接口(DocDoctorWorkInfo)表服务接口
 */
public interface DoctorWorkInfoService {

    /**
     * @Description 获取医生详细信息
     * @Param [doctorWorkId, deptId]
     */
    DoctorWorkInfoVo getDoctorWorkInfo(Long doctorWorkId, Long deptId);

    /**
     * @Description 获取医生详细信息
     * @Param [organId, doctorId, deptId]
     */
    DoctorWorkInfoVo getDoctorWorkInfo(Long organId, Long doctorId, Long deptId);

    /**
     * 开启/关闭健管服务
     *
     * @param switchReq
     */
    BaseResponse<Object> openManageDoctorService(ServiceSwitchReq switchReq);

    /**
     * 开启/停止服务接口
     *
     * @param switchReq
     */
    BaseResponse<Object> openDoctorAppService(ServiceSwitchReq switchReq);

    /**
     * 医生端服务配置信息
     *
     * @param organId
     * @param doctorId
     */
    BaseResponse<List<ServiceConfigRes>> getDocWorkInfoService(@Param("organId") Long organId, @Param("DoctorId") Long doctorId);


    /**
     * Returns raw workplace entities rather than VOs, filtered by the doctor and service fields of
     * DoctorServiceReq.
     */
    BaseResponse<List<DocDoctorWorkplacesInfo>> getDoctorWorkInfoList(DoctorServiceReq req);

    /**
     * Returns a Boolean inside BaseResponse. checkDoctorService further down answers the same kind
     * of question, but from a doctor id and service code instead of a request object.
     */
    BaseResponse<Boolean> checkDoctorServiceByCode(ServiceCheckReqVo serviceCheckReqVo);

    /**
     * Paged counterpart of getBusinessDoctorList; each takes its own business-doctor request type
     * and yields DoctorBasicRespVO items.
     */
    BaseResponse<PageResult<DoctorBasicRespVO>> getBusinessDoctorPage(BusinessDoctorPageReqVo reqVo);

    /**
     * Unpaged counterpart that returns the matching doctors as a single list rather than as a
     * PageResult.
     */
    BaseResponse<List<DoctorBasicRespVO>> getBusinessDoctorList(BusinessDoctorListReqVo reqVo);

    /**
     * Uses the same request and result types as getBusinessDoctorPage, so callers cannot tell the
     * two methods apart by signature alone.
     */
    BaseResponse<PageResult<DoctorBasicRespVO>> getBusinessDoctorBaseInfoPage(BusinessDoctorPageReqVo reqVo);

    /**
     *根据服务code查询开通服务的科室
     * @param req
     */
    BaseResponse<List<DocDoctorWorkplacesInfo>> getDocOpenServiceDeptList(DoctorServiceReq req);

    /**
     * 根据医生id和服务code批量获取医生服务配置情况
     * @param reqVo
     */
    BaseResponse<List<DoctorBasicRespVO>> getBusinessByDocIdsAndServiceCode(DoctorBusinessListReqVo reqVo);

    /**
     * 支付宝上传工具接口--医生信息
     * @param reqVo
     */
    BaseResponse<PageResult<DoctorAlipayUploadRespVO>> getDoctorListForAlipayUpload(BusinessDoctorPageReqVo reqVo);

    /**
     * 查询复诊服务开通状态接口
     * @param doctorIds
     * @param organId
     */
    BaseResponse<List<DocWorkServiceVo>> getDocReExaminationServiceStatus(List<Long> doctorIds,Long organId);

    /**
     * 开通/关闭复诊服务接口
     * @param openServiceVO
     */
    BaseResponse setDocReExaminationServiceInfo(BatchSetDocServiceReqVO openServiceVO);

    /**
     * 批量设置服务接口
     * @param batchSetDoctorWorkInfoReq
     */
    BaseResponse batchSetDocService(BatchSetDoctorServiceInfoReq batchSetDoctorWorkInfoReq);

    /**
     * 根据医生id和服务类型查看是否开启服务
     * @param doctorId
     * @param serviceCode
     */
    BaseResponse<Boolean> checkDoctorService(Long doctorId, String serviceCode);

    /**
     * 获取进入集团的健管服务信息
     */
    BaseResponse<JKGLServiceBo> getEnterGroup(EnterGroupVO enterGroupVO);
}
