/*
 * Contract for doctor lookups. Most results come as BaseResponse payloads, and paged queries
 * return BaseResponse<PageResult<...>>. getDoctorList is the one that answers with
 * GuideBaseResponse. Ids are Long in some methods and String in others, singly or in lists, and a
 * few methods take a single request DTO instead.
 */
package com.garretro.doctor.service;

import com.garretro.api.pojo.base.dto.DoctorBaseInfoDTO;
import com.garretro.api.pojo.base.dto.FeignQueryDocAndTeamInfoDTO;
import com.garretro.api.pojo.base.dto.basedata.ListDoctorReq;
import com.garretro.api.pojo.base.dto.doctor.DoctorIdBatch;
import com.garretro.api.pojo.base.dto.doctor.DoctorNameAndBaseInfo;
import com.garretro.api.pojo.base.dto.doctor.ImInfosReq;
import com.garretro.api.pojo.base.dto.doctor.QueryCodeInfoReq;
import com.garretro.api.pojo.base.dto.doctor.QueryDocBaseInfoDTO;
import com.garretro.api.pojo.base.dto.doctor.QueryDocDeviceIdReq;
import com.garretro.api.pojo.base.dto.doctor.QueryDoctorAndTeamInfoDTO;
import com.garretro.api.pojo.base.dto.doctor.QueryPersonnelInfoReq;
import com.garretro.api.pojo.base.dto.verify.DocAllInfoDto;
import com.garretro.api.pojo.base.entity.DoctorEntity;
import com.garretro.api.pojo.base.query.BusinessDoctorPageQuery;
import com.garretro.api.pojo.base.query.DoctorInfoQuery;
import com.garretro.api.pojo.base.query.ExecutorInformationQuery;
import com.garretro.api.pojo.base.query.QueryDoctorImInformInfoReq;
import com.garretro.api.pojo.base.query.ZxmzDoctorPageQuery;
import com.garretro.api.pojo.base.vo.BaseDoctorInfoVo;
import com.garretro.api.pojo.base.vo.DocBaseInfoVo;
import com.garretro.api.pojo.base.vo.DoctorAllInfoVo;
import com.garretro.api.pojo.base.vo.DoctorIdVo;
import com.garretro.api.pojo.base.vo.DoctorImInformInfo;
import com.garretro.api.pojo.base.vo.DoctorInfoForBaseVo;
import com.garretro.api.pojo.base.vo.DoctorNameAndOrganNameRes;
import com.garretro.api.pojo.base.vo.DoctorNameInfoVo;
import com.garretro.api.pojo.base.vo.DoctorNameVo;
import com.garretro.api.pojo.base.vo.ExecutorInformationVO;
import com.garretro.api.pojo.base.vo.FeignQueryDocAndTeamInfoVo;
import com.garretro.api.pojo.base.vo.ImInfosRes;
import com.garretro.api.pojo.base.vo.QueryCodeInfoRes;
import com.garretro.api.pojo.base.vo.QueryDocDeviceIdRes;
import com.garretro.api.pojo.base.vo.basedata.DocInfoVO;
import com.garretro.api.pojo.base.vo.basedata.GuideBaseResponse;
import com.garretro.api.pojo.base.vo.doctor.DoctorBasicInfoVo;
import com.garretro.api.pojo.base.vo.doctor.DoctorDetailsVO;
import com.garretro.api.pojo.base.vo.doctor.DoctorQueryParam;
import com.garretro.api.pojo.base.vo.doctor.DoctorQueryReq;
import com.garretro.api.pojo.base.vo.doctor.PersonnelInfo;
import com.garretro.api.pojo.base.vo.doctor.ShareCodeQueryReqVO;
import com.garretro.api.pojo.base.vo.doctor.ShareCodeQueryRespVO;
import com.garretro.api.pojo.vo.GuideDoctorInfoVo;
import com.garretro.doctor.pojo.dto.DoctorInfoDTO;
import com.garretro.doctor.pojo.vo.OrganProfessionDoctorReqVo;
import com.garretro.doctor.service.DoctorInfoService;
import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;
import java.util.List;

public interface DoctorInfoService {

    BaseResponse<DocBaseInfoVo> queryBaseInfoById(QueryDocBaseInfoDTO param);

    BaseResponse<QueryDocDeviceIdRes> queryDocDeviceId(QueryDocDeviceIdReq param);

    BaseResponse<List<ImInfosRes>> queryDoctorImInfos(ImInfosReq param);

    BaseResponse<FeignQueryDocAndTeamInfoVo> feignQueryDocAndTeamInfo(FeignQueryDocAndTeamInfoDTO dto);

    BaseResponse<List<DoctorNameAndBaseInfo>> queryDoctorNameBatch(DoctorIdBatch req);

    /**
     * Takes a list of query DTOs and returns a list of DoctorInfoForBaseVo.
     */
    BaseResponse<List<DoctorInfoForBaseVo>> findDoctorOrTeamInfo(List<QueryDoctorAndTeamInfoDTO> param);

    BaseResponse<DoctorAllInfoVo> findDoctorAllInfo(DocAllInfoDto param);

    BaseResponse<QueryCodeInfoRes> queryCodeInfo(QueryCodeInfoReq param);

    BaseResponse<List<DoctorImInformInfo>> queryDoctorImInfo(QueryDoctorImInformInfoReq reqVo);

    BaseResponse<DoctorNameInfoVo> selectDoctorNameByPhone(String phoneNum);

    BaseResponse<DoctorNameAndOrganNameRes> queryDoctorInfoForBank(DoctorIdVo param);

    /**
     * The page comes inside the BaseResponse, unlike DepartmentService's unwrapped PageResult.
     */
    BaseResponse<PageResult<DocInfoVO>> listBaseData(ListDoctorReq param);

    /**
     * Both ids are Strings, while getDoctorInfo takes a Long doctorId with a String organId.
     */
    BaseResponse<DoctorDetailsVO> queryDocBaseDataInOrgan(String doctorId, String organId);

    BaseResponse<ShareCodeQueryRespVO> queryShareCode(ShareCodeQueryReqVO reqVO);

    BaseResponse<PersonnelInfo> queryPersonnelInfo(QueryPersonnelInfoReq param);

    BaseResponse<PageResult<DoctorDetailsVO>> queryDocBaseDataList(DoctorQueryParam param);

    BaseResponse<DoctorBaseInfoDTO> getDoctorInfo(Long doctorId, String organId);

    /**
     * doctorIdList holds Long values, but organId is still a String.
     */
    BaseResponse<List<DoctorBaseInfoDTO>> getDoctorInfoList(List<Long> doctorIdList, String organId);

    BaseResponse<PageResult<DoctorDetailsVO>> getDoctorBaseInfoPage(DoctorQueryReq doctorQueryReq);

    /**
     * The payload is one String, not a list, for a Long organId and a name.
     */
    BaseResponse<String> queryDoctorIds(Long organId, String doctorName);

    /**
     * Payload is DoctorEntity rows for a Long organ id, a Long dept id and a serviceCode.
     */
    BaseResponse<List<DoctorEntity>> getDepartmentDoctor(Long organId, Long deptId, String serviceCode);

    /**
     * Both ids are Long here, while getDoctorInfo takes organId as a String.
     */
    BaseResponse<DoctorAllInfoVo> getSingleDoctorInfo(Long doctorId, Long organId);

    /**
     * hospitalIds is a list of Longs, filtered with a single serviceCode.
     */
    BaseResponse<List<DoctorNameVo>> getOpenServiceDoctor(List<Long> hospitalIds, String serviceCode);

    /**
     * Mixes a String appCode, a Long stdDeptId and a String serviceCode.
     */
    BaseResponse<List<BaseDoctorInfoVo>> getStdDeptAndServiceOpenDoctor(String appCode, Long stdDeptId, String serviceCode);

    BaseResponse<PageResult<ExecutorInformationVO>> getDoctorAndDepartmentByDoctorName(ExecutorInformationQuery param);

    BaseResponse<PageResult<DoctorBasicInfoVo>> getOrganDoctorPage(DoctorInfoQuery doctorInfoQuery);

    BaseResponse<PageResult<DoctorBasicInfoVo>> getBusinessDoctorPage(BusinessDoctorPageQuery businessDoctorPageQuery);

    BaseResponse<List<BaseDoctorInfoVo>> getOrganProfessionDoctor(OrganProfessionDoctorReqVo reqVo);

    BaseResponse<PageResult<DoctorBasicInfoVo>> queryDoctorZxmz(ZxmzDoctorPageQuery zxmzDoctorPageQuery);

    /**
     * The only method that answers with GuideBaseResponse, and all three ids are Strings, so code
     * that reads BaseResponse results cannot handle this one.
     */
    GuideBaseResponse<List<GuideDoctorInfoVo>> getDoctorList(String deptId, String hosId, String branchId);

    /**
     * Ids come as a List of Strings, unlike the List<Long> taken by getDoctorInfoList.
     */
    BaseResponse<List<DoctorInfoDTO>> getDoctorUserId(List<String> doctorIds);
}
