/*
 * Schedule doctor query by organisation and department code, both Strings.
 */
package com.elrivia.basedata.api.vo;

import lombok.Data;

@Data
public class ScheduleDoctorParamVo {
    private String organId;

    private String deptCode;
}
