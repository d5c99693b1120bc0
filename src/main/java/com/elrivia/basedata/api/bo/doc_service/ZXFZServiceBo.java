/*
 * Holds one service's price, limit and scheduling settings as a Lombok @Data bean that extends
 * BaseServiceBo, so getters, setters, equals and toString are generated. initZero gives every
 * field declared here a default and returns this, so it can be chained as new
 * ZXFZServiceBo().initZero().
 */
package com.elrivia.basedata.api.bo.doc_service;

import com.elrivia.basedata.api.annotation.validate.NotEmpty;
import com.elrivia.basedata.api.annotation.validate.NotNull;
import com.garretro.api.pojo.base.bo.services.BaseServiceBo;
import lombok.Data;

import java.math.BigDecimal;

@Data
public class ZXFZServiceBo extends BaseServiceBo {

    @NotNull
    private BigDecimal servicePrice;

    @NotNull
    private Integer effectiveTime;

    @NotNull
    private Integer numLimit;

    @NotNull
    private Integer replyLimit;

    private Integer isSchedule;

    private Integer anyTimeOrder;

    @NotNull
    private Integer waitTimeLimit;

    @NotEmpty
    private String waitTimeUnit;

    @NotEmpty
    private String serviceTimeUnit;

    private Integer outerCourtyard;

    /**
     * Overwrites any values set earlier, and turns both unit strings into the text "2" rather than
     * a number.
     */
    public ZXFZServiceBo initZero() {
        this.servicePrice = BigDecimal.ZERO;
        this.effectiveTime = 0;
        this.numLimit = 0;
        this.replyLimit = 0;
        this.isSchedule = -1;
        this.anyTimeOrder = 1;
        this.waitTimeLimit = 0;
        this.waitTimeUnit = String.valueOf(2);
        this.serviceTimeUnit = String.valueOf(2);
        this.outerCourtyard = 1;
        return this;
    }
}
