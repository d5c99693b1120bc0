/*
 * MyBatis mapper for doctor teams. It does not extend BaseMapper, so every operation is a declared
 * statement: creating, editing, deleting and enabling teams; listing teams and professions; team
 * detail, leader, member and evaluation views; and team id lookups by department, filter or
 * member. Methods returning com.github.pagehelper.Page page only when PageHelper.startPage is
 * called on the same thread just before them.
 */
package com.garretro.doctor.mapper;

import com.elrivia.basedata.api.vo.DoctorTeamInfoDetailReq;
import com.elrivia.basedata.api.vo.DoctorTeamInfoDetailVO;
import com.elrivia.basedata.api.vo.DoctorTeamListNewReqVO;
import com.garretro.api.pojo.base.query.BusinessDoctorPageQuery;
import com.garretro.api.pojo.base.vo.doctor.DoctorTeamBasicInfoVO;
import com.garretro.api.pojo.vo.basedata.doctor.BusinessDoctorTeamDetailVO;
import com.garretro.api.pojo.vo.basedata.doctor.DoctorProfessionListReqVO;
import com.garretro.api.pojo.vo.basedata.doctor.DoctorTeamDetailVO;
import com.garretro.api.pojo.vo.basedata.doctor.DoctorTeamInfoVO;
import com.garretro.api.pojo.vo.basedata.doctor.DoctorTeamListReqVO;
import com.garretro.api.pojo.vo.basedata.doctor.DoctorTeamListResVO;
import com.garretro.api.pojo.vo.basedata.doctor.DoctorTeamServiceInfoVO;
import com.garretro.api.pojo.vo.basedata.doctor.TeamEvaluationVO;
import com.garretro.api.pojo.vo.basedata.doctor.TeamLeaderInfoVO;
import com.garretro.doctor.pojo.dto.BaseTree;
import com.garretro.doctor.pojo.entity.DoctorTeamInfoEntity;
import com.garretro.doctor.pojo.vo.DoctorProfessionListVO;
import com.garretro.doctor.pojo.vo.PersonTeamInfoVO;
import com.github.pagehelper.Page;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface DoctorTeamInfoMapper {

    /**
     * Both write methods return void, so the affected-row count is discarded and the caller cannot
     * tell whether a row changed.
     */
    void insertOne(DoctorTeamInfoEntity vo);

    void updateOne(DoctorTeamInfoEntity vo);

    /**
     * The entity's properties are the placeholders. Returns null when nothing matches and throws
     * TooManyResultsException on several matches.
     */
    DoctorTeamInfoVO selectOne(DoctorTeamInfoEntity vo);

    DoctorProfessionListVO selectProfession(Long doctorId);

    /**
     * 专科建设 专业列表
     */
    List<DoctorProfessionListVO> selectProfessionList(DoctorProfessionListReqVO vo);

    /**
     * 专科建设 专家团队列表
     */
    Page<DoctorTeamListResVO> selectTeamList(DoctorTeamListReqVO vo);

    /**
     * 某个医生作为队员或者队长，所在团队的专业信息。用于团队转移时，查看是否有冲突。
     * @param doctorId 医生id
     * @param leader 是否为队长。若为true，则只查询作为队长的团队；为false时，则全部
     * @return 专业信息
     */
    List<PersonTeamInfoVO> selectPersonTeamByDoctorId(@Param("doctorId") Long doctorId, @Param("onlyLeaderTeam") boolean leader);

    /**
     * A lone Long id binds whatever placeholder name the SQL uses.
     */
    DoctorTeamDetailVO selectDoctorTeamDetail(Long id);

    /**
     * Both basic-info queries bind a BusinessDoctorPageQuery as param, yet return plain lists
     * rather than a page type.
     */
    List<DoctorTeamBasicInfoVO> selectDoctorTeamBaseInfoPage(@Param("param") BusinessDoctorPageQuery param);

    List<DoctorTeamBasicInfoVO> selectDoctorBaseInfoPage(@Param("param") BusinessDoctorPageQuery param);

    BusinessDoctorTeamDetailVO selectTeamBaseInfo(Long doctorId);

    /**
     * Returns one leader view for a doctor id, or null; several matches throw
     * TooManyResultsException.
     */
    TeamLeaderInfoVO selectLeaderInfo(Long doctorId);

    /**
     * 获取指定服务配置
     * @param teamId
     * @param serviceCode
     * @return
     */
    DoctorTeamServiceInfoVO selectTeamServiceInfo( @Param("teamId") Long teamId,@Param("serviceCode") String serviceCode);
    /**
     * 获取各项服务最新的评价。服务评分、服务品质最新评价内容（图文、视频、转诊会诊、预约）
     * @param doctorId 医生id
     * @return list
     */
    List<TeamEvaluationVO> selectTeamLastEvaluation(Long doctorId);
    /**
     * 医生对应的队员列表
     * @return list
     */
    List<TeamLeaderInfoVO> selectMemberByTeamId(Long teamId);

    /**
     * 查询团队，编辑用
     * @param vo
     * @return
     */
    DoctorTeamInfoDetailVO selectDoctorTeamInfoDetailVOOne(DoctorTeamInfoEntity vo);

    void delete(@Param("teamId") Long teamId);

    /**
     * usable is an Integer flag bound under that name; the void return gives no confirmation of
     * the change.
     */
    void changeUsable(@Param("teamId")Long teamId,@Param("usable") Integer usable);

    /**
     * Returns a PageHelper Page, so PageHelper.startPage must precede the call on the same thread
     * for paging to apply; selectTeamList has the same contract.
     */
    Page<DoctorTeamListResVO> selectTeamListNew(DoctorTeamListNewReqVO reqVO);


    /**
     * The Java parameter asList is exposed to SQL as doctorIds, alongside teamId.
     */
    List<DoctorTeamInfoVO> selectListByDoctorIdsCheckId(@Param("doctorIds") List<Long> asList,@Param("teamId") Long teamId);

    /**
     * Returns one team or null; more than one match throws TooManyResultsException.
     */
    DoctorTeamInfoVO selectByTeamName(@Param("teamName") String teamName,@Param("teamId") Long teamId);

    /**
     * With a primitive int return, a null result makes MyBatis throw a BindingException instead of
     * returning 0.
     */
    int selectCountByDeptId(@Param("deptId") String deptId);

    /**
     * Department ids are Integers here, whereas selectCountByDeptId takes its id as a String.
     */
    List<BaseTree>  getTeamTree(@Param("deptIds") List<Integer> deptIds);

    /**
     * 按医院/平台与科室筛选可用团队的id（医生团队列表(含详情)用）。条件均为可选，非空才参与筛选：
     * organId、organCode、appCode 指团队所属医院/平台，firstStandDeptId/firstStandDeptName 指标准一级科室，
     * hospitalDeptId/hospitalDeptName 指医院科室
     * @param reqVO 筛选条件
     * @return 团队id列表
     */
    List<Long> selectTeamIdsByDetailReq(DoctorTeamInfoDetailReq reqVO);

    /**
     * 医生（作为有效成员，含作为队长）在某医院所在的全部团队的团队长id，去重
     * @param doctorId 医生id
     * @param organId 医院id
     * @return 团队长id列表
     */
    List<Long> selectLeaderIdsByMemberDoctor(@Param("doctorId") Long doctorId, @Param("organId") Long organId);
}
