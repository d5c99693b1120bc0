/*
 * Names a classify id and a department id, both as Strings.
 */
package com.elrivia.basedata.api.vo;

import lombok.Data;

@Data
public class RemoveAssociatedDeptReqVO {
    private String classifyId;

    private String deptId;
}
