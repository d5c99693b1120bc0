/*
 * A department id and name, used as the list elements of the sitting-department requests.
 */
package com.elrivia.basedata.api.vo;

import lombok.Data;

@Data
public class DeptInfoReqVO {
    private Long deptId;

    private String deptName;
}
