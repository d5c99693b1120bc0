/*
 * Department update with organisation id, name, xId and a list of Long classify ids.
 */
package com.elrivia.basedata.api.vo;

import java.util.List;
import lombok.Data;

@Data
public class UpdateDeptReqVO {
    private String organId;

    private String deptName;

    private String xId;

    private List<Long> classifyIdList;
}
