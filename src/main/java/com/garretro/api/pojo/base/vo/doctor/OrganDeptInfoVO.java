/*
 * Groups an organization's DepartmentEntity rows under one first-level standard department id,
 * name and English name.
 */
package com.garretro.api.pojo.base.vo.doctor;

import com.garretro.api.pojo.base.entity.DepartmentEntity;
import java.util.List;
import lombok.Data;

@Data
public class OrganDeptInfoVO {
    private String firstStandDeptId;

    private List<DepartmentEntity> departmentEntities;
    private String firstStandDeptName;

    private String englishName;
}
