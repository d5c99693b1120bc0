/*
 * Evaluation tag defined per service code, with score and status kept as strings and an Integer
 * seq for ordering.
 */
package com.garretro.doctor.pojo.entity;

import java.util.Date;
import lombok.Data;

@Data
public class UcEvaluationTagEntity {
    private String id;

    private String servCode;

    private String tagName;

    private String score;

    private Integer seq;

    private String status;

    private Date createTime;

    private Date updateTime;
}
