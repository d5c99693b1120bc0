/*
 * Carries a service's validity period and limits on top of BaseServiceBo, with Lombok generating
 * accessors and a reset method supplying defaults.
 */
package com.elrivia.basedata.api.bo.doc_service;

import com.elrivia.basedata.api.annotation.validate.NotNull;
import com.garretro.api.pojo.base.bo.services.BaseServiceBo;
import lombok.Data;

@Data
public class JSKFServiceBo extends BaseServiceBo {
    @NotNull
    private Integer effectiveTime; // 服务有效期
    private String serviceTimeUnit; // 服务有效期 单位
    private Integer numLimit; // 问诊次数限制
    private Integer replyLimit; // 回复次数限制
    private Integer waitTimeLimit; // 医生应答超时时间

    /**
     * Sets every numeric field to 0 and the unit to the string "1", returning this so a fresh
     * object can be initialised in one chained expression.
     */
    public JSKFServiceBo initZero(){
        this.effectiveTime = 0;
        this.numLimit = 0;
        this.replyLimit = 0;
        this.waitTimeLimit = 0;
        this.serviceTimeUnit = String.valueOf(1);
        return this;
    }
}
