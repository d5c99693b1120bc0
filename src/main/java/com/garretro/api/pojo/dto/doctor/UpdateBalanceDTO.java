/*
 * Long doctor id with a BigDecimal balance value.
 */
package com.garretro.api.pojo.dto.doctor;

import java.math.BigDecimal;
import lombok.Data;

@Data
public class UpdateBalanceDTO {
    private Long doctorId;

    private BigDecimal balance;
}
