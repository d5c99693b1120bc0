/*
 * Paged executor lookup filtered by app code, doctor name, department, standard title and standard
 * department.
 */
package com.garretro.api.pojo.base.query;

import lombok.Data;

@Data
public class ExecutorInformationQuery {
    private Integer pageNum;

    private Integer pageSize;

    private String appCode;

    private String doctorName;

    private Long organDeptId;

    private String standardTitleId;

    private String stdDeptId;
}
