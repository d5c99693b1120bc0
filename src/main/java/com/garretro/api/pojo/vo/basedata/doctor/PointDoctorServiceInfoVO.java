/*
 * One doctor's price for a service inside a group: codes and names for both, a BigDecimal amount
 * and status.
 */
package com.garretro.api.pojo.vo.basedata.doctor;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class PointDoctorServiceInfoVO {
    private Long doctorId;

    private String doctorName;

    private String groupCode;

    private String groupName;

    private String serviceCode;

    private String serviceName;

    private BigDecimal amount;

    private Integer status;
}
