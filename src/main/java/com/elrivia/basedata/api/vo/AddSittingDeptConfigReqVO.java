/*
 * Assigns a list of departments to one doctor within one organization.
 */
package com.elrivia.basedata.api.vo;

import java.util.List;
import lombok.Data;

@Data
public class AddSittingDeptConfigReqVO {
    private Long doctorId;

    private Long organId;

    private List<DeptInfoReqVO> deptInfoReqVOList;
}
