/*
 * Graphic and video services each have an Integer status and a BigDecimal amount, attached to one
 * Integer doctorId.
 */
package com.garretro.api.pojo.vo.basedata.doctor;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class DoctorConsultationServiceInfoVO {
    private Integer doctorId;

    private Integer graphicStatus;

    private BigDecimal graphicAmount;

    private Integer videoStatus;

    private BigDecimal videoAmount;
}
