/*
 * Hospital detail keyed by String hosId and branchId, with text for intro, level, address,
 * telephone, location, URL and image, plus appId and miniAppId.
 */
package com.garretro.api.pojo.vo;

import lombok.Data;

@Data
public class GuideHospitaDetailVo {
    private String branchId;

    private String hosIntro;

    /**
     * Nullable Boolean; Lombok accessors are getIsHTML and setIsHTML.
     */
    private Boolean isHTML;

    private String location;

    private String hosLevel;

    private String hosAddress;

    private String hosTelephone;

    private String hosUrl;

    private String hosImage;

    private String miniAppId;

    private String appId;
    private String hosId;

    private String hosName;
}
