/*
 * Sends text alarms to a Feishu webhook without blocking the caller: alarm queues a task that
 * wraps the text in a "text" FeiShuMessage and posts it through MessageManager. Only the
 * one-argument constructor sets the URL and creates the pool alarm needs.
 */
package com.garretro.doctor.logback.fs;

import com.alibaba.fastjson.JSONObject;
import com.garretro.doctor.logback.MessageManager;
import com.garretro.doctor.logback.TextMessage;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.springframework.scheduling.concurrent.CustomizableThreadFactory;

/**
 * 飞书告警
 */
public class FeiShuAlarm implements FsAlarmService {

    private String webHookUrl;

    private ExecutorService executor;



    public FeiShuAlarm() {
        super();
    }

    public FeiShuAlarm(String webHookUrl) {
        this.webHookUrl = webHookUrl;
        // Cached pool starts threads on demand and reuses idle ones, each named with this prefix.
        executor = Executors.newCachedThreadPool(new CustomizableThreadFactory("feishu-thread-executor-"));
    }

    private FeiShuMessage buildParam(String messageText) {
        FeiShuMessage message = new FeiShuMessage();
        message.setMsg_type("text");
        TextMessage textMessage = new TextMessage();
        textMessage.setText(messageText);
        // Round-trips TextMessage through JSON to get a JSONObject for the content field.
        JSONObject text = JSONObject.parseObject(JSONObject.toJSONString(textMessage));
        message.setContent(text);
        return message;
    }

    @Override
    public boolean alarm(String messageText) {
        executor.execute(
                () -> {
                    try {
                        FeiShuMessage message = buildParam(messageText);
                        MessageManager.sendFeiShuMessage(message,webHookUrl);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
        );
        // Returns true once queued; send failures are only printed inside the task.
        return true;
    }

}
