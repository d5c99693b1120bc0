/*
 * Paged query for the departments in one classification, which can be narrowed by department name.
 */
package com.elrivia.basedata.api.vo;

import lombok.Data;

@Data
public class ClassifyReqVO {
    private Integer pageNum;

    private Integer pageSize;

    private String classifyId;

    private String organId;

    private String deptName;
}
