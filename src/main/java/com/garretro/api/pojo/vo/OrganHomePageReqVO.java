/*
 * Integer id plus presentation strings: organOnOff, logo, banner, calligraphyName,
 * organBackground, organLabel and introduction.
 */
package com.garretro.api.pojo.vo;

import lombok.Data;

@Data
public class OrganHomePageReqVO {
    private Integer id;

    private String organOnOff;
    private String logo;
    private String banner;
    private String calligraphyName;
    private String organBackground;
    private String organLabel;
    private String introduction;
}
