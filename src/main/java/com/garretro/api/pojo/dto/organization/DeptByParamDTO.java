/*
 * Department filter with organization id, department name and department id, all strings.
 */
package com.garretro.api.pojo.dto.organization;

import lombok.Data;

@Data
public class DeptByParamDTO {
    private String organId;

    private String deptName;

    private String deptId;
}
