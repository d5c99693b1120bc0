/*
 * Doctor summary with organization and department names, hospital title, portrait, string ids and
 * an Integer doctor type.
 */
package com.garretro.api.pojo.base.vo;

import lombok.Data;

@Data
public class DoctorInfoForBaseVo {
    private String organName;
    private String deptName;

    private String doctorId;

    private String doctorName;

    private Integer doctorType;

    private String hospitalTitle;

    private String organId;

    private String portrait;
}
