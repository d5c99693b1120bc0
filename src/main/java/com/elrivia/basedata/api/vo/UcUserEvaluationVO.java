/*
 * One user evaluation of a doctor, carrying service, organisation, department, patient and user
 * details, the comment text and its time.
 */
package com.elrivia.basedata.api.vo;

import lombok.Data;

@Data
public class UcUserEvaluationVO {
    private String doctorId;

    private String servCode;

    private String servName;

    private Byte display;

    /**
     * An Integer, while score below is a String; the two are separate fields and nothing here
     * keeps them in step.
     */
    private Integer doctorScore;
    private String hospitalDeptId;

    private String hospitalDeptName;

    private String tagsName;

    private String id;

    private String appCode;

    private String organId;

    private String organName;

    private String doctorName;

    private String admId;

    private String productId;

    private String patientId;

    private String patientName;

    private String userId;

    private String userName;

    private String score;

    private String tagsId;

    private String content;

    private String teamMember;

    private String commentTime;

    private Integer status;
}
