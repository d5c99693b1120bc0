/*
 * Webhook payload with message type, text or image JSON and a safe value.
 */
package com.garretro.doctor.logback.wx;

import com.alibaba.fastjson.JSONObject;
import lombok.Data;

@Data
public class Message {

    private MessageTypeEnum msgtype;

    private JSONObject text;

    private JSONObject image;

    private Integer safe;

}
