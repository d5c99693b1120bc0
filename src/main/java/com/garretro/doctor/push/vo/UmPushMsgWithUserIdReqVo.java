/*
 * Push request aimed at a userId; it carries title, text and a String-to-String map of extra
 * values.
 */
package com.garretro.doctor.push.vo;

import java.util.Map;
import lombok.Data;

@Data
public class UmPushMsgWithUserIdReqVo {
    private String busiCode;

    private String clientCode;

    /**
     * deviceTokens is one String, not a list, even though the name is plural.
     */
    private String deviceTokens;

    private String userId;

    private String text;

    private String title;

    private Map<String,String> extra;
}
