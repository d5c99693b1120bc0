/*
 * Organ id and code, appCode, and one doctor's Integer id and code.
 */
package com.garretro.api.pojo.vo.basedata.organization;

import lombok.Data;

@Data
public class OrganCodeInfoVO {
    private Integer organId;
    private String organCode;
    private String appCode;
    private Integer doctorId;
    private String doctorCode;
}
