/*
 * Doctor id, name, organization id and status, with both ids held as Long.
 */
package com.garretro.api.pojo.base.vo;

import lombok.Data;

@Data
public class DoctorNameVo {
    private Long doctorId;

    private String doctorName;

    private Long organId;

    private Integer status;
}
