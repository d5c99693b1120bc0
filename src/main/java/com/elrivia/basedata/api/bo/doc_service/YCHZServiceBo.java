/*
 * Remote consultation settings: BaseServiceBo plus a single price, which validation requires to be
 * non-null; initZero sets it to zero and returns this.
 */
package com.elrivia.basedata.api.bo.doc_service;

import com.elrivia.basedata.api.annotation.validate.NotNull;
import com.garretro.api.pojo.base.bo.services.BaseServiceBo;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 远程会诊(图文/视频)服务配置
 */
@Data
public class YCHZServiceBo extends BaseServiceBo {

    @NotNull
    private BigDecimal servicePrice; // 服务价格

    public YCHZServiceBo initZero() {
        this.servicePrice = BigDecimal.ZERO;
        return this;
    }
}
