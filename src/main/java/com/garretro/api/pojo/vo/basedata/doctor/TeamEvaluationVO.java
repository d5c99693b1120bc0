/*
 * One evaluation: String id, service code and name, user and patient names, Integer doctorScore
 * beside a String score, tags, content and commentTime.
 */
package com.garretro.api.pojo.vo.basedata.doctor;

import java.util.Date;
import lombok.Data;

@Data
public class TeamEvaluationVO {
    private String id;
    private String servCode;
    private String servName;
    private String userName;
    private String patientName;
    private Integer doctorScore;
    private String score;
    private String tagsName;
    private String content;
    private Date commentTime;
}
