/*
 * Second-level standard department with name, an Integer relDeptId, icon URL and Integer status.
 */
package com.garretro.api.pojo.vo.basedata.organization;

import lombok.Data;

@Data
public class StdSecondDeptVO {
    private Integer stdSecondDeptId;

    private String stdSecondDeptName;
    private Integer relDeptId;
    private String iconUrl;
    private Integer status;
}
