/*
 * Holds doctor text fields keyed by a String doctorId; doctorSex is the only numeric field.
 */
package com.garretro.api.pojo.vo;

import lombok.Data;

@Data
public class GuideDoctorInfoVo {
    private String extraData;

    /**
     * Boxed Boolean, so Lombok emits getIsHTML rather than isIsHTML, and the value may be null.
     */
    private Boolean isHTML;

    private String doctorIntro;

    private String doctorUrl;
    private String doctorJobTitle;

    private String doctorImage;

    private String doctorGoodat;
    private String doctorId;

    private String doctorName;

    private Integer doctorSex;
}
