/*
 * Paged sitting-department configuration query for one organisation, with Integer page number and
 * size.
 */
package com.elrivia.basedata.api.vo;

import lombok.Data;

@Data
public class SittingDeptConfigReqVO {
    private Integer pageNum;

    private Integer pageSize;

    private Long organId;

    /** 医生姓名 (模糊查询, 可选) */
    private String doctorName;
}
