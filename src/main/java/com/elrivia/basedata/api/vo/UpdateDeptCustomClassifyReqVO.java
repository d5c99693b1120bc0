/*
 * Carries a classification's Long id and its new name.
 */
package com.elrivia.basedata.api.vo;

import lombok.Data;

@Data
public class UpdateDeptCustomClassifyReqVO {
    private Long id;

    private String classifyName;
}
