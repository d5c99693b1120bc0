/*
 * Describes a doctor with hospital name and id, department id and name, first and second
 * department ids, title and image URL, all strings.
 */
package com.garretro.api.pojo.base.vo;

import lombok.Data;

@Data
public class ExecutorInformationVO {
    private String hospitalName;
    private String doctorCode;

    private String doctorId;

    private String doctorImageUrl;

    private String doctorName;

    private String doctorTitle;

    private String firstDeptId;

    private String hospitalDeptId;

    private String hospitalDeptName;

    private String hospitalId;

    private String secondDeptId;
}
