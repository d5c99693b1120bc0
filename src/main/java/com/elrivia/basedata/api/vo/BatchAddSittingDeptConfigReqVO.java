/*
 * Batch form of AddSittingDeptConfigReqVO that applies one department list to several doctors.
 */
package com.elrivia.basedata.api.vo;

import java.util.List;
import lombok.Data;

@Data
public class BatchAddSittingDeptConfigReqVO {
    private List<Long> doctorIdList;

    private Long organId;

    private List<DeptInfoReqVO> deptInfoReqVOList;
}
