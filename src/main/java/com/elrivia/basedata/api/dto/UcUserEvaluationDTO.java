/*
 * Carries one user's evaluation of a doctor's service, with ids and names for the organization,
 * doctor, department, service, visit, patient and user. Almost every id is a String here, and the
 * score appears twice: as an Integer doctorScore and as a String score.
 */
package com.elrivia.basedata.api.dto;

import java.util.List;
import java.util.Map;

import lombok.Data;

@Data
public class UcUserEvaluationDTO {
    private String organId;

    private Integer evalType;

    private List<Map<String, Object>> teamEvaluationMemberDTOList;

    private String appCode;

    private String organName;

    private String doctorId;

    private String doctorName;

    private String hospitalDeptId;

    private String hospitalDeptName;

    private String servCode;

    private String servName;

    private String admId;

    private String productId;

    private String patientId;

    private String patientName;

    private String userId;

    private String userName;

    private Integer doctorScore;

    private String score;

    private String tagsId;

    private String tagsName;

    private String content;
}
