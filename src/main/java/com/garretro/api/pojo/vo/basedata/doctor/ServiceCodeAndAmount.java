/*
 * Pairs one serviceCode with its BigDecimal amount; compare amounts with compareTo.
 */
package com.garretro.api.pojo.vo.basedata.doctor;

import java.math.BigDecimal;
import lombok.Data;

@Data
public class ServiceCodeAndAmount {
    private String serviceCode;

    private BigDecimal amount;
}
