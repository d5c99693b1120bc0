package com.garretro.doctor.logback.wx;

/**
 * @Description 企业微信机器人告警服务
 */
public interface WxAlarmService {

    /**
     * 发送告警消息
     * @param messageText
     * @return
     */
    boolean alarm(String messageText);

}
