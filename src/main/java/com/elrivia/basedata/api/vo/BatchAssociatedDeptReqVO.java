/*
 * Body of batchAssociatedDept: one classification id and the department ids to link to it.
 */
package com.elrivia.basedata.api.vo;

import java.util.List;
import lombok.Data;

@Data
public class BatchAssociatedDeptReqVO {
    private String classifyId;

    private List<String> deptIdList;
}
