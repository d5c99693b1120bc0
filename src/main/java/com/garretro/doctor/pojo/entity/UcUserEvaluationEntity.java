/*
 * Patient evaluation of a service: the writing user and patient, the organisation, department,
 * doctor and team member it concerns, service, product and admission ids, an Integer doctorScore
 * beside a String score, tag ids and names as single strings, content, display and status flags,
 * and times; every id here is a String.
 */
package com.garretro.doctor.pojo.entity;

import java.util.Date;
import lombok.Data;

@Data
public class UcUserEvaluationEntity {
    private Date commentTime;

    private Byte display;

    private String teamMember;

    private String id;

    private String appCode;

    private String organId;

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

    private Integer status;

    private Date createTime;

    private Date updateTime;
}
