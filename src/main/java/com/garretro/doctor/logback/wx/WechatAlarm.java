/*
 * Sends text alarms to a WeChat webhook on a background pool: each alarm call queues a task that
 * builds a Message of type text and hands it to MessageManager.sendMessage. The pool and URL exist
 * only when built with the one-argument constructor.
 */
package com.garretro.doctor.logback.wx;

import com.alibaba.fastjson.JSONObject;
import com.garretro.doctor.logback.MessageManager;
import com.garretro.doctor.logback.TextMessage;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.springframework.scheduling.concurrent.CustomizableThreadFactory;

/**
 * 微信告警
 */
public class WechatAlarm implements WxAlarmService {

    private String webHookUrl;

    private ExecutorService executor;



    public WechatAlarm() {
        super();
    }

    public WechatAlarm(String webHookUrl) {
        this.webHookUrl = webHookUrl;
        // Threads are created as needed and reused when idle, named with this prefix.
        executor = Executors.newCachedThreadPool(new CustomizableThreadFactory("wechat-thread-executor-"));
    }

    private Message buildParam(String messageText) {
        Message message = new Message();
        message.setMsgtype(MessageTypeEnum.text);
        TextMessage textMessage = new TextMessage();
        // The alarm text goes into TextMessage's content field, later serialised into the text
        // JSON.
        textMessage.setContent(messageText);
        JSONObject text = JSONObject.parseObject(JSONObject.toJSONString(textMessage));
        message.setText(text);
        return message;
    }

    @Override
    public boolean alarm(String messageText) {
        executor.execute(
                () -> {
                    try {
                        Message message = buildParam(messageText);
                        MessageManager.sendMessage(message,webHookUrl);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
        );
        // True means only that the task was queued, not that delivery worked.
        return true;
    }

}
