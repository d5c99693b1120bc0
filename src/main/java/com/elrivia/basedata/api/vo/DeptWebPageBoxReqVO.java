/*
 * Filter for the department drop-down: classification, organization and department name.
 */
package com.elrivia.basedata.api.vo;

import lombok.Data;

@Data
public class DeptWebPageBoxReqVO {
    private String classifyId;

    private String organId;

    private String deptName;
}
