/*
 * One price: service code and name, BigDecimal amount and Integer status.
 */
package com.garretro.api.pojo.vo.basedata.doctor;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class DoctorServicePriceVO {
    private String serviceCode;

    private String serviceName;

    private BigDecimal amount;

    private Integer status;
}
