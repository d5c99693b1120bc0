/*
 * One entry of the department drop-down returned by findDeptWebPageBoxList, including the
 * classifications the department belongs to.
 */
package com.elrivia.basedata.api.vo;

import java.util.List;
import lombok.Data;

@Data
public class DepartmentRespVO {
    private List<DeptCustomClassifyVO> deptCustomClassifyVOList;

    private String deptName;

    private String englishName;

    private String deptCode;
    private Long xId;
}
