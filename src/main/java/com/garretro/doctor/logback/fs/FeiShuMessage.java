/*
 * Webhook message body: a msg_type string and a fastjson content object.
 */
package com.garretro.doctor.logback.fs;

import com.alibaba.fastjson.JSONObject;
import lombok.Data;

@Data
public class FeiShuMessage {
    private String msg_type;

    private JSONObject content;
}
