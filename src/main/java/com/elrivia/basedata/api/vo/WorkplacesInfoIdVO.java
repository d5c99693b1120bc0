/*
 * One workplace entry: its id, department id and name, and an Integer isDefault flag.
 */
package com.elrivia.basedata.api.vo;

import lombok.Data;

@Data
public class WorkplacesInfoIdVO {
    private String workplacesInfoId;

    private String deptId;

    private String deptName;

    private Integer isDefault;
}
