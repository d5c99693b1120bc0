/*
 * Full organ display record: identity, level, logo, banner, calligraphyName, background, label,
 * contact, website, introduction and string coordinates.
 */
package com.garretro.api.pojo.vo;

import lombok.Data;

@Data
public class OrganDetailAllRespVO {
    private Integer organId;
    private String organName;
    private String appCode;
    private String level;
    private String levelName;
    private String logo;
    private String banner;
    private String calligraphyName;
    private String organBackground;
    private String organLabel;
    private String address;
    private String telphone;
    private String website;
    private String introduction;
    private String longitude;
    private String latitude;
    /**
     * organOnOff is held as a String rather than a Boolean or number, so setters accept any text.
     */
    private String organOnOff;
}
