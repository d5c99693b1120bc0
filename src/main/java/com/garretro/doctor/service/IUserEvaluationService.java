package com.garretro.doctor.service;

import com.elrivia.basedata.api.dto.PatientEvaluationDTO;
import com.elrivia.basedata.api.dto.UcUserEvaluationDTO;
import com.elrivia.basedata.api.dto.UserEvaluationDTO;
import com.elrivia.basedata.api.vo.DoctorAverageScoreRespVO;
import com.elrivia.basedata.api.vo.UcEvaluationTagVO;
import com.elrivia.basedata.api.vo.UcUserEvaluationVO;
import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;

import java.util.List;
import java.util.Map;

/**
 * 评价管理模块
 */
public interface IUserEvaluationService {
    /**
     * 获取评价标签
     * @param servCode  服务编码
     * @return 标签列表
     */
    BaseResponse<List<UcEvaluationTagVO>> getEvaluationTag(String servCode);

    /**
     * 获取所有的评价列表,包含已删除
     * @param params
     * @return
     */
    BaseResponse<Map<String, Object>> getEvaluationMsg(UserEvaluationDTO params);

    /**
     * 获取医生的评价列表（带用户名）
     * 只查询显示的用户评价，用于展示个人主页医生的评价
     * @param doctorId
     * @param servCode
     * @return
     */
    BaseResponse<List<UcUserEvaluationVO>> getDoctorEvaluationMsg(String doctorId, String servCode,String admId, String productId);

    /**
     * 获取医生的评价列表 分页
     * 只查询显示的用户评价，用于展示个人主页医生的评价
     * @param doctorId
     * @param servCode
     * @return
     */
    BaseResponse<PageResult<UcUserEvaluationVO>> getDoctorEvaluationMsgPage(String doctorId, String servCode,String admId, String productId,
                                                                            int pageNum, int pageSize);

    /**
     * 保存评价 ，可多条
     * @param evaluationDTOS
     * @return
     */
    BaseResponse<Object> saveEvaluationMsg(List<UcUserEvaluationDTO> evaluationDTOS);

    /**
     * 回复用户评价
     * @param display 状态
     * @param admId 订单id
     * @return
     */
    BaseResponse<Object> updateEvaluationMsg(String display, String admId);

    /**
     * 获取医生评分<直接返回分数>
     * @param doctorId
     * @return
     */
    BaseResponse<String> getDoctorAverageScore(String doctorId);

    /**
     * 设置用户评价的可见设置<通过用户评价id 设置是否展示>
     * @param organId
     * @param evalDisplay
     * @return
     */
    BaseResponse<Integer> siteEvalDisplay(String organId, String evalDisplay);

    /**
     * 获取用户评价的展示状态
     * @param organId
     * @return
     */
    public Integer getDisplayStatus(String organId);

    /**
     * 删除用户评价接口<只修改状态，不删除此条数据>
     * @param patientId
     * @param admId
     * @return
     */
    BaseResponse<Object> deleteEvaluationMsg(String patientId, String admId);

    /**
     * 根据评分获取评价标签
     * @param servCode  服务编码
     * @return 标签列表
     */
    BaseResponse<List<UcEvaluationTagVO>> getEvaluationTagByScore(String servCode, String score);

    /**
     * 根据医生id批量获取评价列表
     *
     * @param doctorIds
     * @return
     */
    BaseResponse<List<UcUserEvaluationVO>> getEvaluationByDoctorIds(List<String> doctorIds);

    /**
     * 批量获取医生评分
     * @param doctorIds
     * @return
     */
    BaseResponse<List<DoctorAverageScoreRespVO>> getDoctorAverageScoreByDoctorIds(List<String> doctorIds);

    /**
     * 通用评价列表：按 appCode、服务编码、医院、评级、显示状态、评价时间、用户/医生关键字分页查询评价
     * @param dto 查询条件（含 pageNum/pageSize）
     * @return 当前页的评价列表
     */
    BaseResponse<List<UcUserEvaluationVO>> getCommonEvaluationList(PatientEvaluationDTO dto);
}
