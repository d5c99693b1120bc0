/*
 * Show flag and status for one hospital id, all nullable wrappers.
 */
package com.garretro.doctor.pojo.entity;

import lombok.Data;

@Data
public class DocFamousDoctorSwitchEntity {
    private Integer isShow;

    private Long hospitalId;

    private Integer status;
}
