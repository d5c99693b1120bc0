package com.garretro.api.pojo.base.vo;

import java.io.Serializable;

import lombok.Data;

/** Serializable: kept in the Redis cache home_department_list (JDK serialization). */
@Data
public class FetchAdvisoryDeptRes implements Serializable {
    /**
     * Changing this makes entries already cached fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String deptCode;

    private String deptName;

    private String englishName;
    private String deptId;
}
