/*
 * Carries one doctor's balance; getDoctorBalance returns these keyed by doctorId.
 */
package com.elrivia.basedata.api.dto;

import java.math.BigDecimal;
import lombok.Data;

@Data
public class DoctorBalanceDTO {
    private BigDecimal balance;

    private Long doctorId;

    private Integer balanceMark;
}
