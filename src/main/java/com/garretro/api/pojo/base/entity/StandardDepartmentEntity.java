/*
 * Standard department record on BaseEntity; the field rel_dept_id keeps its underscores, so Lombok
 * names its accessors getRel_dept_id and setRel_dept_id.
 */
package com.garretro.api.pojo.base.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class StandardDepartmentEntity extends BaseEntity {
    private String displayName;

    private String shortName;

    private String iconUrl;

    private Integer status;

    private String englishName;

    private Integer rel_dept_id;
}
