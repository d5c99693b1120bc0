/*
 * Holds nursing-guidance service settings on top of BaseServiceBo: three prices by time band,
 * time-of-day windows kept as strings, and limits on validity, daily intake and replies.
 * ValidPropertyUtil.validate checks the NotNull fields and also walks BaseServiceBo's fields.
 */
package com.elrivia.basedata.api.bo.doc_service;

import com.elrivia.basedata.api.annotation.validate.NotNull;
import com.garretro.api.pojo.base.bo.services.BaseServiceBo;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 护理指导服务配置
 */
@Data
public class HLZDServiceBo extends BaseServiceBo {

    @NotNull
    private BigDecimal dayServicePrice; // 白天服务价格

    @NotNull
    private BigDecimal nightServicePrice; // 夜间服务价格

    @NotNull
    private BigDecimal weekendServicePrice; // 周末服务价格

    /**
     * None of the time window strings is annotated, so validation accepts each of them as null.
     */
    private String morningStartTime; // 上午开始时间

    private String morningEndTime; // 上午结束时间

    private String noonStartTime; // 下午开始时间

    private String noonEndTime; // 下午结束时间

    private String nightStartTime; // 夜间开始时间

    private String nightEndTime; // 夜间结束时间

    @NotNull
    private Integer effectiveTime; // 服务有效期

    @NotNull
    private Integer numLimit; // 每日接诊人数限制

    @NotNull
    private Integer replyLimit; // 回复次数限制

    /**
     * Sets every NotNull field to zero, leaves the time strings untouched, and returns this so the
     * call can be chained.
     */
    public HLZDServiceBo initZero() {
        this.dayServicePrice = BigDecimal.ZERO;
        this.nightServicePrice = BigDecimal.ZERO;
        this.weekendServicePrice = BigDecimal.ZERO;
        this.effectiveTime = 0;
        this.numLimit = 0;
        this.replyLimit = 0;
        return this;
    }
}
