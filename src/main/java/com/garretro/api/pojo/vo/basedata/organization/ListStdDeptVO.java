/*
 * First-level standard department with icon, status and seq, holding its second-level departments
 * as a nested list.
 */
package com.garretro.api.pojo.vo.basedata.organization;

import java.util.List;
import lombok.Data;

@Data
public class ListStdDeptVO {
    private Integer stdFirstDeptId;

    private List<StdSecondDeptVO> stdSecondDeptVOS;

    private String stdFirstDeptName;

    private String iconUrl;
    private Integer status;
    private Integer seq;
}
