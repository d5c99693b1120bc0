/*
 * Department entry that refers to its classifications by id only, unlike DepartmentRespVO, which
 * carries them whole.
 */
package com.elrivia.basedata.api.vo;

import java.util.List;
import lombok.Data;

@Data
public class DepartmentRespVO2 {
    private List<Long> classifyIds;
    private Long organDeptId;

    private String organDeptName;

    private String englishName;

    private String deptCode;
}
