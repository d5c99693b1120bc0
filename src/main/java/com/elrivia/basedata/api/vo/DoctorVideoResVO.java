/*
 * Describes one doctor video: ids, app code, doctor name, title, video and cover URLs, and a
 * description.
 */
package com.elrivia.basedata.api.vo;

import lombok.Data;

@Data
public class DoctorVideoResVO {
    private Long id;

    private String appCode;

    private Long doctorId;

    private String doctorName;

    private String title;

    private String videoUrl;

    private String coverUrl;

    private String description;
}
