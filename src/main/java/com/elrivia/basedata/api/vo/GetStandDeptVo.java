/*
 * Request holding a hospital id and a hospital department id, both Long.
 */
package com.elrivia.basedata.api.vo;

import lombok.Data;

@Data
public class GetStandDeptVo {
    /** 医院id */
    private Long organId;

    /** 医院科室id (doc_department.x_id) */
    private Long hosDeptId;
}
