/*
 * Holds one account ledger row whose fields start non-null. The equals and hashCode generated by
 * @Data leave out BaseEntity fields, because callSuper defaults to false.
 */
package com.garretro.doctor.pojo.entity;

import java.math.BigDecimal;

import lombok.Data;

/**
 * @Description 账户流水表
 */
@Data
public class DocBalanceLogEntity extends BaseEntity {
    /**
     * 0=取消;1=正常;
     */
    private Integer status = 1;

    private Long doctorId = 0L;


    /**
     * 充值金额-消费金额
     */
    private BigDecimal balance = new BigDecimal(0);

    /**
     * The generated equals uses BigDecimal.equals, which compares scale, so 0 and 0.00 are
     * unequal.
     */
    private BigDecimal modifyBalance = new BigDecimal(0);

    private String businessCode;


}
