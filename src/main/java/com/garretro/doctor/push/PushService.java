/*
 * Declares the push operations used on the doctor side: looking up a user's last login device,
 * fetching push client codes by app code and business type, sending iOS and Android unicast
 * messages, and sending an SMS verification code to a phone number.
 */
package com.garretro.doctor.push;

import com.garretro.api.pojo.vo.UserLastLoginDeviceRespVo;
import com.garretro.api.pojo.vo.pushcenter.SmsSendAuthCodeRsp;
import com.garretro.doctor.push.vo.AliSmsSendAuthCodeReqPhoneVo;
import com.garretro.doctor.push.vo.GetPushConfigurationResVo;
import com.garretro.doctor.push.vo.UmPushMsgIOSReqVo;
import com.garretro.doctor.push.vo.UmPushMsgWithUserIdReqVo;
import com.tormeria.framework.response.BaseResponse;

import java.util.List;

/**
 * No method declares a checked exception; in PushServiceImpl the HTTP calls catch their own
 * exceptions, so callers see null returns, blank objects or log entries instead.
 */
public interface PushService {

    /**
     * 查询医生最新登录设备类型
     * @param userId
     * @return
     */
    UserLastLoginDeviceRespVo getDeviceNumber(String userId,String appCode);

    /**
     * 获取推送ClientCode
     * @param appCode
     * @param businessType
     * @return
     */
    List<GetPushConfigurationResVo> getClientCode(String appCode, String businessType);

    /**
     * IOS推送
     * @param iosMsg
     */
    void pushIOSMsg(UmPushMsgIOSReqVo iosMsg);

    /**
     * Android推送
     * @param androidMsg
     */
    void pushAndroidMsg(UmPushMsgWithUserIdReqVo androidMsg);

    /**
     * 短信推送获取单个占位符
     * @param appCode
     * @param type
     * @return
     */
    GetPushConfigurationResVo getSingleClientCode(String appCode, String type);

    /**
     * 发送验证码
     * @param aliSmsSendAuthCodeReqPhoneVO
     * @return
     */
    BaseResponse<SmsSendAuthCodeRsp> sendAuthCodeWithPhone(AliSmsSendAuthCodeReqPhoneVo aliSmsSendAuthCodeReqPhoneVO);
}
