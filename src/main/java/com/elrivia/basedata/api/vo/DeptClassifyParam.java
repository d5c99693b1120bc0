/*
 * Filter for classifications by code, organization, status and department name.
 */
package com.elrivia.basedata.api.vo;

import lombok.Data;

@Data
public class DeptClassifyParam {
    private String classifyCode;

    private String organId;

    private Integer status;

    private String deptName;
}
