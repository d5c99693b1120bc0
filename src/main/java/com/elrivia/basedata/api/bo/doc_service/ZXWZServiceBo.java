/*
 * Holds one service's price, limit and scheduling settings as a Lombok @Data bean that extends
 * BaseServiceBo. initZero sets every field declared here and returns this, so it can be chained.
 */
package com.elrivia.basedata.api.bo.doc_service;

import com.elrivia.basedata.api.annotation.validate.NotNull;
import com.garretro.api.pojo.base.bo.services.BaseServiceBo;
import lombok.Data;

import java.math.BigDecimal;

@Data
public class ZXWZServiceBo extends BaseServiceBo {

    @NotNull
    private BigDecimal servicePrice;

    @NotNull
    private Integer effectiveTime;

    @NotNull
    private Integer numLimit;

    @NotNull
    private Integer replyLimit;

    @NotNull
    private Integer isSchedule;

    private Integer anyTimeOrder;

    @NotNull
    private Integer waitTimeLimit;

    @NotNull
    private String waitTimeUnit;

    @NotNull
    private String serviceTimeUnit;

    /**
     * Unlike ZXFZServiceBo, this sets anyTimeOrder to -1 and has no outerCourtyard field, and both
     * unit strings become "2".
     */
    public ZXWZServiceBo initZero() {
        this.servicePrice = BigDecimal.ZERO;
        this.effectiveTime = 0;
        this.numLimit = 0;
        this.isSchedule = -1;
        this.replyLimit = 0;
        this.anyTimeOrder = -1;
        this.waitTimeLimit = 0;
        this.waitTimeUnit = String.valueOf(2);
        this.serviceTimeUnit = String.valueOf(2);
        return this;
    }
}
