/*
 * Same fields as BatchSetDocServiceReq except the child service list, for setting one service
 * across doctor workplaces.
 */
package com.garretro.doctor.pojo.vo;

import java.util.List;
import lombok.Data;

@Data
public class BatchSetDoctorServiceInfoReq {
    private Integer status;

    private List<Long> doctorWorkIds;

    private String serviceCode;

    private String serviceConfig;

    private String property;

    private String appCode;

    private Long organId;
}
