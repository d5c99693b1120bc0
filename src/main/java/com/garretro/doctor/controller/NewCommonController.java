/*
 * Returns a doctor's personal details only after checking the caller's token. The appCode header
 * selects a hospital record, and that record's token key is used to parse the token header. The
 * user id in the token must appear among the user ids linked to the requested doctor id before
 * NewCommonService is asked for the details. Each failed check throws BusinessException instead of
 * returning an error response.
 */
package com.garretro.doctor.controller;

import com.garretro.api.pojo.vo.basedata.doctor.DoctorDetailsInfoVO;
import com.garretro.doctor.exception.BusinessException;
import com.garretro.doctor.mapper.NewCommonMapper;
import com.garretro.doctor.mapper.UcHospitalInfoMapper;
import com.garretro.doctor.pojo.entity.UcHospitalInfoEntity;
import com.garretro.doctor.service.NewCommonService;
import com.garretro.doctor.utils.TokenBody;
import com.garretro.doctor.utils.TokenJson;
import com.garretro.doctor.utils.TokenParseException;
import com.garretro.doctor.utils.Tokenutil;
import com.tormeria.framework.response.BaseResponse;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/common")
public class NewCommonController {
    private static final Logger log = LoggerFactory.getLogger(NewCommonController.class);
    @Autowired
    private NewCommonService newCommonService;
    @Autowired
    private UcHospitalInfoMapper ucHospitalInfoMapper;
    @Autowired
    private NewCommonMapper newCommonMapper;

    /**
     * @param loginDoctorId 医生中心新登录的人在旧医生中心的id
     * @return 旧医生中心的个人信息详情
     */
    @GetMapping("/accessPersonalInfo")
    public BaseResponse<DoctorDetailsInfoVO> accessPersonalInfo(@RequestParam("loginDoctorId") Integer loginDoctorId,
                                                                HttpServletRequest servletRequest){
        // Headers are only checked for presence; an empty token string passes this check and is
        // left to the parser.
        String token = servletRequest.getHeader("token");
        if(token == null){
            throw new BusinessException("请求头中token不能为空");
        }
        String appCode = servletRequest.getHeader("appCode");
        if(appCode == null){
            throw new BusinessException("请求头中appCode不能为空");
        }
        // An unknown appCode is rejected here, because without the hospital record there is no key
        // to verify the token with.
        UcHospitalInfoEntity ucHospitalInfoEntity= ucHospitalInfoMapper.queryHospitalInfo(appCode);
        if(ucHospitalInfoEntity == null){
            throw new BusinessException("请求头中appCode传参错误");
        }

        // 校验 token
        String tokenKey = ucHospitalInfoEntity.getTokenKey();
        try {
            // Parsing uses the key tied to appCode, so the token is checked against that
            // hospital's key.
            TokenBody tokenBody = Tokenutil.parse(token, tokenKey);
            TokenJson tokenJson = tokenBody.getTokenJson();
            String userId = tokenJson.getUserId(); //医生系统中的用户id(guid)
            // 在实体表中查询看下是否具备对医生id的查看权限
            List<String> userIdList = newCommonMapper.findUserIdList(loginDoctorId.toString());
            if(!userIdList.contains(userId)){
                throw new BusinessException("不可以查看其它用户的信息");
            }
        } catch (TokenParseException e) {
            // The parse failure is logged and replaced by a BusinessException carrying a fixed
            // message.
            log.error("token解析错误{}",e);
            throw new BusinessException("token解析错误");
        }
        DoctorDetailsInfoVO doctorDetailsInfoVO = newCommonService.accessPersonalInfo(loginDoctorId);
        // A missing detail record is still reported as success, with null data.
        if (doctorDetailsInfoVO == null){
            return BaseResponse.success(null);
        }
        return BaseResponse.success(doctorDetailsInfoVO);
    }
}
