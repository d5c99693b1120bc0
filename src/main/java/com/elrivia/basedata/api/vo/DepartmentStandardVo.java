/*
 * A department name and English name with an Integer standard value.
 */
package com.elrivia.basedata.api.vo;

import lombok.Data;

@Data
public class DepartmentStandardVo {
    private Integer standard;

    private String deptName;

    private String englishName;
}
