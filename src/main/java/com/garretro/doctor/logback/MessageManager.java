/*
 * Static helpers serialise a message object with fastjson and post it as JSON to the given webhook
 * URL, returning the string from HttpKit.jsonPost; IOException passes up to the caller.
 */
package com.garretro.doctor.logback;

import com.alibaba.fastjson.JSON;
import com.garretro.doctor.logback.fs.FeiShuMessage;
import com.garretro.doctor.logback.wx.Message;
import com.tormeria.framework.utils.HttpKit;

import java.io.IOException;

/**
 * 告警消息发送：以 JSON 推送到机器人 webhook
 */
public class MessageManager {
    /**
     * Private constructor: the class is used only through its static methods.
     */
    private MessageManager() {
    }

    public static String sendMessage(Message message, String webHookUrl) throws IOException {
        return HttpKit.jsonPost(webHookUrl, JSON.toJSONString(message));
    }

    public static String sendFeiShuMessage(FeiShuMessage message, String webHookUrl) throws IOException {
        return HttpKit.jsonPost(webHookUrl, JSON.toJSONString(message));
    }
}
