/*
 * Standard department with its names, icon and status, plus the organization DepartmentVO entries
 * listed under it in deptList.
 */
package com.garretro.api.pojo.base.vo.doctor;

import com.garretro.api.pojo.base.vo.organization.DepartmentVO;
import java.util.List;
import lombok.Data;

@Data
public class StandardDeptResVO {
    private Integer standDeptId;

    private String displayName;

    private List<DepartmentVO> deptList;
    private String shortName;

    private String iconUrl;

    private Integer status;

    private String englishName;
}
