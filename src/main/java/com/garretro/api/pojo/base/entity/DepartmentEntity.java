/*
 * Department record built on BaseEntity, with Lombok accessors; because of callSuper, equals and
 * hashCode also compare the inherited BaseEntity fields. initInsert prepares a fresh instance in
 * place before it is stored.
 */
package com.garretro.api.pojo.base.entity;

import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DepartmentEntity extends BaseEntity {
    private String deptCode;

    private String deptName;

    private String englishName;

    private Integer status;

    private Integer doctorCount;

    private Integer isPopular;

    private String description;

    private Integer isInhos;

    private Long seq;

    private Integer stdFirstDeptId;

    private Integer stdSecondDeptId;

    private String organId;

    private String label;

    /**
     * 新增前的初始化：启用，创建/更新时间
     */
    public DepartmentEntity initInsert() {
        // One Date instance feeds both timestamps, so a new row's create and update times are
        // identical.
        Date now = new Date();
        // Status 1 overwrites whatever status the caller set earlier.
        this.status = 1;
        setxCreateTime(now);
        setxUpdateTime(now);
        setxVersion(0L);
        // Returning this allows chained use such as new DepartmentEntity().initInsert().
        return this;
    }
}
