/*
 * Medical-alliance consultation settings with a service fee and an accompanying fee, both required
 * to be non-null by ValidPropertyUtil; initZero sets both to zero and returns this.
 */
package com.elrivia.basedata.api.bo.doc_service;

import com.elrivia.basedata.api.annotation.validate.NotNull;
import com.garretro.api.pojo.base.bo.services.BaseServiceBo;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 医联体会诊(图文/视频)服务配置
 */
@Data
public class YLTHZServiceBo extends BaseServiceBo {

    @NotNull
    private BigDecimal servicePrice; // 服务费

    @NotNull
    private BigDecimal accompanyPrice; // 陪诊费

    public YLTHZServiceBo initZero() {
        this.servicePrice = BigDecimal.ZERO;
        this.accompanyPrice = BigDecimal.ZERO;
        return this;
    }
}
