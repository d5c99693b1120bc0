/*
 * Balance change request: a doctor id and a BigDecimal amount.
 */
package com.elrivia.basedata.api.vo;

import java.math.BigDecimal;
import lombok.Data;

@Data
public class UpdateBalanceReq {
    private Long doctorId;

    private BigDecimal updateAmount;
}
