/*
 * Department list filter: Long organization id and department name.
 */
package com.garretro.api.pojo.base.vo.organization;

import lombok.Data;

@Data
public class ListDeptParamVO {
    private Long organId;

    private String deptName;
}
