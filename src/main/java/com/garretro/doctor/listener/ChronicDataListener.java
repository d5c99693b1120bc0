/*
 * Handles two asynchronous doctor notifications. Once Spring has injected its fields, the bean
 * registers itself with EventManager, so a PatientEvent or SmsPatientEvent posted there reaches
 * pushMsg or smsSend on the bus's worker threads. pushMsg resolves the doctor's user id, the
 * device that user last logged in on and the app's push configuration, then builds and sends an
 * Android or iOS push. smsSend builds an SMS request from the app's SMS configuration and sends it
 * to the phone number carried by the event.
 */
package com.garretro.doctor.listener;

import com.alibaba.fastjson.JSON;
import com.garretro.api.pojo.vo.UserLastLoginDeviceRespVo;
import com.garretro.api.pojo.vo.pushcenter.SmsSendAuthCodeRsp;
import com.garretro.doctor.enums.ChannelEnum;
import com.garretro.doctor.listener.event.PatientEvent;
import com.garretro.doctor.listener.event.SmsPatientEvent;
import com.garretro.doctor.mapper.NewCommonMapper;
import com.garretro.doctor.pojo.dto.DoctorInfoDTO;
import com.garretro.doctor.push.PushService;
import com.garretro.doctor.push.vo.AliSmsSendAuthCodeReqPhoneVo;
import com.garretro.doctor.push.vo.GetPushConfigurationResVo;
import com.garretro.doctor.push.vo.UmPushMsgIOSReqVo;
import com.garretro.doctor.push.vo.UmPushMsgWithUserIdReqVo;
import com.tormeria.framework.response.BaseResponse;
import com.google.common.eventbus.Subscribe;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Component
public class ChronicDataListener implements InitializingBean {

    private static final Logger log = LoggerFactory.getLogger(ChronicDataListener.class);

    @Autowired
    private EventManager eventManager;

    @Autowired
    private PushService pushService;
    @Autowired
    private NewCommonMapper newCommonMapper;

    @Subscribe
    public void pushMsg(PatientEvent event){

        // An unknown doctor yields an empty user id, which is still passed to the device lookup
        // and into the message.
        String userId = getDoctorUserId(event.getDoctorId());

        //获取设备号 androidDeviceId/iosDeviceId
        UserLastLoginDeviceRespVo loginDevice = pushService.getDeviceNumber(userId, event.getAppCode());

        //获取友盟推送的clientCode
        List<GetPushConfigurationResVo> configList = pushService.getClientCode(event.getAppCode(),"youmengPush");

        // Only the two doctor device types send anything; any other device type ends the method
        // without a push.
        if(ChannelEnum.DOCTOR_ANDROID.getValue().equals(loginDevice.getDeviceType())){
            // 安卓 使用安卓
            String clientCode = configList.stream()
                    .filter(s-> "doctor".equals(s.getUserType()) && "Android".equals(s.getDeviceType()))
                    .map(GetPushConfigurationResVo::getClientCode)
                    .findFirst().orElse("");
            //调用友盟推送
            UmPushMsgWithUserIdReqVo android =getAndroidMsg(loginDevice.getDeviceNumber(),clientCode,userId);

            pushService.pushAndroidMsg(android);
        }else if(ChannelEnum.DOCTOR_IOS.getValue().equals(loginDevice.getDeviceType())){
            // Same selection as the Android branch, matched against the device type "IOS".
            String clientCode = configList.stream()
                    .filter(s-> "doctor".equals(s.getUserType()) && "IOS".equals(s.getDeviceType()))
                    .map(GetPushConfigurationResVo::getClientCode)
                    .findFirst().orElse("");
           //ios 调用友盟推送
            UmPushMsgIOSReqVo iosMsg = getIOSMsg(loginDevice.getDeviceNumber(),clientCode,userId);

           pushService.pushIOSMsg(iosMsg);
        }

    }

    @Subscribe
    public void smsSend(SmsPatientEvent event) {
        AliSmsSendAuthCodeReqPhoneVo aliSmsSendAuthCodeReqPhoneVO = new AliSmsSendAuthCodeReqPhoneVo();
        aliSmsSendAuthCodeReqPhoneVO.setTemplateCode(event.getTemplateCode());
        // This one SMS configuration for the app supplies the SMS app code here and, below, the
        // sign code taken from its patient code.
        GetPushConfigurationResVo pushConfiguration = pushService.getSingleClientCode(event.getAppCode(),"sms");
        aliSmsSendAuthCodeReqPhoneVO.setSmsAppCode(pushConfiguration.getClientCode());
        // The template gets a single parameter, the doctor's name, under the key doctorName.
        Map<String, String> params = new HashMap<>(16);
        params.put("doctorName", event.getDoctorName());
        aliSmsSendAuthCodeReqPhoneVO.setParams(params);
        aliSmsSendAuthCodeReqPhoneVO.setPhone(event.getPhone());
        aliSmsSendAuthCodeReqPhoneVO.setSignCode(pushConfiguration.getPatientCode());
        log.info("患者报道通过短信aliSmsSendAuthCodeReqPhoneVO:{}", JSON.toJSONString(aliSmsSendAuthCodeReqPhoneVO));
        BaseResponse<SmsSendAuthCodeRsp> smsSendPatient = pushService.sendAuthCodeWithPhone(aliSmsSendAuthCodeReqPhoneVO);
        log.info("smsSendPatient :{}", JSON.toJSONString(smsSendPatient));
        // A failed send is only logged; it is not retried and nothing is thrown, so whoever posted
        // the event never learns of the failure.
        if(!smsSendPatient.isSuccess()){

            log.info("=====已审核通过患者短信推送失败:"+JSON.toJSONString(smsSendPatient));
        }
    }

    /**
     * Queries with a one-element list holding doctorId and returns the first row's user id as a
     * string, so a user id of 42 gives "42"; an empty result is logged and gives "".
     */
    private String getDoctorUserId(Long doctorId){
        List<DoctorInfoDTO> doctorInfoList = newCommonMapper.listUserId(Arrays.asList(doctorId));
        if(CollectionUtils.isEmpty(doctorInfoList)){
            log.error("当前医生doctorId{}无userId ",doctorId);
            return "";
        }
        return String.valueOf(doctorInfoList.get(0).getUserId());
    }

    /**
     * Builds the Android request for the new-follower notice with a fixed title and text, the
     * last-login device token and three extras: actionCode and businessCode set to hzbd, and
     * pushCode set to HZBD.
     */
    private UmPushMsgWithUserIdReqVo getAndroidMsg(String deviceNumber,String clientCode,String userId){
        UmPushMsgWithUserIdReqVo umPushMsgWithUserIdReqVo=new UmPushMsgWithUserIdReqVo();
        umPushMsgWithUserIdReqVo.setBusiCode("health_manage_hzbd");
        umPushMsgWithUserIdReqVo.setClientCode(clientCode);
        umPushMsgWithUserIdReqVo.setDeviceTokens(deviceNumber);
        umPushMsgWithUserIdReqVo.setUserId(userId);
        umPushMsgWithUserIdReqVo.setText("有新的患者关注了您,您可前往工作台-我的患者中查看");
        umPushMsgWithUserIdReqVo.setTitle("患者关注提醒");
        Map<String, String> map=new HashMap<>(16);
        map.put("actionCode","hzbd");
        map.put("pushCode","HZBD");
        map.put("businessCode","hzbd");
        umPushMsgWithUserIdReqVo.setExtra(map);
        return umPushMsgWithUserIdReqVo;
    }

    /**
     * iOS counterpart of getAndroidMsg: the notice text is used as both body and description, the
     * title is repeated as the subtitle, and the extras are pushCode HZBD and businessCode JKGL.
     */
    private UmPushMsgIOSReqVo getIOSMsg(String deviceNumber,String clientCode,String userId){
        UmPushMsgIOSReqVo umPushMsgIOSReqVo=new UmPushMsgIOSReqVo();
        umPushMsgIOSReqVo.setBusiCode("health_manage_hzbd");
        umPushMsgIOSReqVo.setClientCode(clientCode);
        umPushMsgIOSReqVo.setDeviceTokens(deviceNumber);
        umPushMsgIOSReqVo.setUserId(userId);
        umPushMsgIOSReqVo.setBody("有新的患者关注了您,您可前往工作台-我的患者中查看");
        umPushMsgIOSReqVo.setTitle("患者关注提醒");
        umPushMsgIOSReqVo.setSubTitle("患者关注提醒");
        umPushMsgIOSReqVo.setDescription("有新的患者关注了您,您可前往工作台-我的患者中查看");
        Map<String,String> map=new HashMap<>(16);
        map.put("pushCode","HZBD");
        map.put("businessCode","JKGL");
        umPushMsgIOSReqVo.setExtra(map);
        return umPushMsgIOSReqVo;
    }


    @Override
    public void afterPropertiesSet() throws Exception {
        // Runs only after injection, when eventManager is set; the bus then finds the two
        // @Subscribe methods on this bean.
        eventManager.register(this);
    }
}
