/*
 * Request with one Long department id.
 */
package com.garretro.api.pojo.base.vo.organization;

import lombok.Data;

@Data
public class QueryDeptParamVO {
    private Long deptId;
}
