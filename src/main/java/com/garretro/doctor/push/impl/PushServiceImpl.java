/*
 * Sends doctor-side push and SMS requests to remote HTTP endpoints, each URL built by appending a
 * fixed path to the injected domainName. Every call serializes a request with fastjson, posts it
 * through HttpKit.jsonPost and parses the JSON reply into a BaseResponse or a configuration
 * object. The two client-code lookups share getPushConfiguration, which returns the client code
 * string from the configuration reply; that string is itself JSON and is parsed a second time,
 * into a list or a single object. Exceptions from the HTTP calls are caught and logged, so
 * failures come back as null, a blank object or nothing.
 */
package com.garretro.doctor.push.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garretro.api.pojo.vo.UserLastLoginDeviceReqVo;
import com.garretro.api.pojo.vo.UserLastLoginDeviceRespVo;
import com.garretro.api.pojo.vo.pushcenter.SmsSendAuthCodeRsp;
import com.garretro.doctor.push.PushService;
import com.garretro.doctor.push.vo.AliSmsSendAuthCodeReqPhoneVo;
import com.garretro.doctor.push.vo.GetPushConfigurationResVo;
import com.garretro.doctor.push.vo.UmPushMsgIOSReqVo;
import com.garretro.doctor.push.vo.UmPushMsgWithUserIdReqVo;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.framework.utils.HttpKit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class PushServiceImpl implements PushService {


    private static final Logger log = LoggerFactory.getLogger(PushServiceImpl.class);

    /**
     * Base URL prefix joined to each endpoint path by plain string concatenation; since every path
     * starts with a slash, a trailing slash here would produce a double slash.
     */
    @Value("${domainName}")
    private String domainName;

    /**
     * 获取推送code码
     */
    private static final String GET_PUSH_CONFIG_URL = "/cloud/doctoruser/configuration/getdetail";
    /**
     * ios消息推送
     */
    private static final String GET_UM_IOS_P_ULL_CALL = "/cloud/push/umapi/pushiosunicast";
    /**
     * android消息推送
     */
    private static final String GET_UM_ANDROID_P_ULL_CALL = "/cloud/push/umapi/pushandroidunicast";




    /**
     * 医生
     */
    public static final short DOCTOR = 1;


    /**
     * 获取用户登录设备
     */
    private static final String GET_USER_LOGIN_CALL = "/cloud/doctoruser/cloudaccount/getLastLoginDevice";

    /**
     * 发送短信验证码接口
     */
    private static final String GET_SMS_CALL = "/cloud/push/alismsapi/sendAuthCodeWithPhone";


    /**
     * 查询医生最新登录设备类型
     *
     * @param userId
     * @return
     */
    @Override
    public UserLastLoginDeviceRespVo getDeviceNumber(String userId,String appCode) {
        // A null or empty userId returns null before any remote call is made.
        if(StringUtils.isEmpty(userId)){
            log.error("查询医生设备参数非法==============");
            return null;
        }
        UserLastLoginDeviceReqVo reqVo = new UserLastLoginDeviceReqVo();
        reqVo.setUserId(userId);
        // The lookup is made with user type DOCTOR (1) whoever the caller is.
        reqVo.setUserType(DOCTOR);
        try{
            log.info("获取用户登录设备信息入参: {}" , reqVo);
            String body = HttpKit.jsonPost(domainName+GET_USER_LOGIN_CALL, JSON.toJSONString(reqVo));
            // Parsing with the raw BaseResponse class leaves the data part as a generic JSON
            // object, which is why the next step re-serializes it and parses it into
            // UserLastLoginDeviceRespVo.
            BaseResponse<UserLastLoginDeviceRespVo> baseResponse = JSON.parseObject(body, BaseResponse.class);
            log.info("获取用户登录设备信息返回值:{}" , baseResponse);
            UserLastLoginDeviceRespVo respVo = JSON.parseObject(JSON.toJSONString(baseResponse.getData()), UserLastLoginDeviceRespVo.class);
            return respVo;
        }catch (Exception e){
            log.error("获取用户登录设备信息失败{}",e);
            return null;
        }
    }

    @Override
    public List<GetPushConfigurationResVo> getClientCode(String appCode, String businessType) {

        // The client code string from the configuration reply is expected to hold a JSON array,
        // which is parsed into the list here.
        String clientCodeString = getPushConfiguration(appCode, businessType);
        log.info("友盟推送配置返回值: {}",clientCodeString);
        List<GetPushConfigurationResVo> clientCodeList = JSONObject.parseArray(clientCodeString, GetPushConfigurationResVo.class);
        return clientCodeList;
    }

    /**
     * IOS推送
     * @param iosMsg
     */
    @Override
    public void pushIOSMsg(UmPushMsgIOSReqVo iosMsg) {
        // The reply is only logged, not checked for success, and exceptions are swallowed, so the
        // caller gets no signal that delivery failed.
        try {
            log.info("IOS消息推送入参: {}",iosMsg);
            String body = HttpKit.jsonPost(domainName+GET_UM_IOS_P_ULL_CALL, JSON.toJSONString(iosMsg));
            BaseResponse<?> baseResponse = JSONObject.toJavaObject(JSONObject.parseObject(body),BaseResponse.class);
            log.info("IOS消息推送pushPatientApp返回值:{}",baseResponse);
        } catch (Exception e) {
            log.error("IOS消息推送失败{}",e);
        }
    }

    /**
     * Android推送
     * @param androidMsg
     */
    @Override
    public void pushAndroidMsg(UmPushMsgWithUserIdReqVo androidMsg) {
        // Same flow as pushIOSMsg, posted to the Android unicast path.
        try {
            log.info("Android消息推送入参: {}",androidMsg);
            String body = HttpKit.jsonPost(domainName+GET_UM_ANDROID_P_ULL_CALL, JSON.toJSONString(androidMsg));
            BaseResponse<?> baseResponse = JSONObject.toJavaObject(JSONObject.parseObject(body),BaseResponse.class);
            log.info("baseResponse: "+baseResponse);
        } catch (Exception e) {
            log.error("安卓消息推送失败{}",e);
        }
    }

    /**
     * 短信推送获取单个占位符
     * @param appCode
     * @param type
     * @return
     */
    @Override
    public GetPushConfigurationResVo getSingleClientCode(String appCode, String type) {
        // The string is null after an exception and empty when the reply has no data; isEmpty
        // covers both cases and yields a blank object.
        String clientCodeString = getPushConfiguration(appCode, type);
        if (StringUtils.isEmpty(clientCodeString)) {
            return new GetPushConfigurationResVo();
        }
        log.info("短信推送配置返回值:{}" + clientCodeString);
        // A fresh object is returned rather than the parsed one, so only clientCode, doctorCode
        // and patientCode are set on it.
        GetPushConfigurationResVo getPushConfigurationResVo = new GetPushConfigurationResVo();
        // Here the client code string must hold a JSON object; its nested sign code supplies the
        // doctor and patient codes, and its own clientCode is copied across.
        GetPushConfigurationResVo clientCodeObject = JSONObject.parseObject(clientCodeString, GetPushConfigurationResVo.class);
        log.info("从推送配置中获取短信的clientCode:{}" + JSON.toJSONString(clientCodeObject));
        getPushConfigurationResVo.setDoctorCode(clientCodeObject.getSignCode().getDoctorCode());
        getPushConfigurationResVo.setPatientCode(clientCodeObject.getSignCode().getPatientCode());
        getPushConfigurationResVo.setClientCode(clientCodeObject.getClientCode());
        log.info("获取到的ClientCode-doctorCode-patientCode:{}" + JSON.toJSONString(getPushConfigurationResVo));

        return getPushConfigurationResVo;
    }

    @Override
    public BaseResponse<SmsSendAuthCodeRsp> sendAuthCodeWithPhone(AliSmsSendAuthCodeReqPhoneVo aliSmsSendAuthCodeReqPhoneVO) {

        try {
            String smsPush = domainName + GET_SMS_CALL;
            String body = HttpKit.jsonPost(smsPush, JSON.toJSONString(aliSmsSendAuthCodeReqPhoneVO));

            // The reply is returned as parsed; unlike getDeviceNumber, the data part is not
            // converted to SmsSendAuthCodeRsp.
            BaseResponse<SmsSendAuthCodeRsp> baseResponse = JSONObject.toJavaObject(JSONObject.parseObject(body), BaseResponse.class);
            log.info("baseResponse:{} " + JSON.toJSONString(baseResponse));
            return baseResponse;
        } catch (Exception e) {
            log.error("发送验证码异常:",e);
        }
        // Reached only after an exception, so null means the request could not be sent or its
        // reply could not be parsed.
        return null;
    }

    /**
     * 获取推送 code信息
     * @param appCode
     * @param type
     * @return
     */
    private String getPushConfiguration(String appCode, String type) {
        // The request body is a JSON object with exactly two keys, appCode and type.
        Map<String, String> map = new HashMap<>(16);
        map.put("appCode", appCode);
        map.put("type", type);
        log.info("获取推送code入参map:{}", JSON.toJSONString(map));
        String url = domainName + GET_PUSH_CONFIG_URL;

        String clientCodeData = null;
        try {
            String body = HttpKit.jsonPost(url, JSON.toJSONString(map));
            // The reply is parsed into GetPushConfigurationResVo, whose data part holds the client
            // code.
            GetPushConfigurationResVo getPushConfigurationResVo = JSONObject.toJavaObject(JSONObject.parseObject(body), GetPushConfigurationResVo.class);
            // There are three outcomes: an empty string when the reply or its data is missing, the
            // data's clientCode (which may be null) on success, and null when posting or parsing
            // throws.
            if (null == getPushConfigurationResVo || null == getPushConfigurationResVo.getData()) {
                return "";
            }
            log.info("获取推送配置返回值: {}", getPushConfigurationResVo.getData());
             clientCodeData =getPushConfigurationResVo.getData().getClientCode();
        } catch (Exception e) {
            // The exception is logged at info level and leaves clientCodeData null.
            log.info("调用接口异常{} ", e);
        }
        return clientCodeData;
    }
}
