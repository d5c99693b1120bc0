package com.garretro.doctor.logback.fs;

/**
 * @Description 飞书机器人告警服务
 */
public interface FsAlarmService {

    /**
     * 发送告警消息
     * @param messageText
     * @return
     */
    boolean alarm(String messageText);

}
