/*
 * Body of transferConsultationRemuneration: an order number with the treating and accompanying
 * doctors and the amount for each.
 */
package com.elrivia.basedata.api.vo;

import java.math.BigDecimal;
import lombok.Data;

@Data
public class ConsultationRemunerationReqVO {
    private String orderNo;

    private Long treatmentDoctorId;

    private BigDecimal servicePrice;

    private Long accompanyDoctorId;

    private BigDecimal accompanyPrice;
}
