/*
 * Request carrying an organisation id and a classification name.
 */
package com.elrivia.basedata.api.vo;

import lombok.Data;

@Data
public class SaveDeptCustomClassifyReqVO {
    private Long organId;

    private String classifyName;
}
