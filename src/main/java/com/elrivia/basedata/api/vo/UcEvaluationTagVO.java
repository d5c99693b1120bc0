/*
 * Evaluation tag with service code, name, an order number and a score kept as a String.
 */
package com.elrivia.basedata.api.vo;

import lombok.Data;

@Data
public class UcEvaluationTagVO {
    private String id;

    private String servCode;

    private String tagName;

    private String score;

    private Integer seq;
}
