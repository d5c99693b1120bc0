/*
 * One consultation service of a doctor: service and group codes with names, and a BigDecimal
 * amount.
 */
package com.garretro.doctor.pojo.entity;

import java.math.BigDecimal;
import lombok.Data;

@Data
public class DoctorConsultationServiceInfoEntity {
    private BigDecimal amount;

    private String groupName;
    private Long doctorId;

    private Long groupCode;

    private Long serviceCode;

    private String serviceName;
}
