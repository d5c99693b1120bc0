/*
 * Organisation department with its id, name, code and linked classification ids.
 */
package com.garretro.doctor.pojo.vo;

import java.util.List;
import lombok.Data;

@Data
public class BaseOrganDeptVo {
    private Long organDeptId;

    private String organDeptName;

    private String deptCode;

    private List<Long> classifyIds;
}
