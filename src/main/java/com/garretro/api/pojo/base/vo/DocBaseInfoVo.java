/*
 * Basic doctor card with id, name, department, portrait and telephone.
 */
package com.garretro.api.pojo.base.vo;

import lombok.Data;

@Data
public class DocBaseInfoVo {
    private String department;

    private String doctorId;

    private String doctorName;

    private String portrait;

    private String telephone;
}
