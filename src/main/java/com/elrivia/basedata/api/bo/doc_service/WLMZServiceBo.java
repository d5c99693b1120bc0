/*
 * Online outpatient settings with no fields beyond BaseServiceBo; initZero returns this unchanged.
 */
package com.elrivia.basedata.api.bo.doc_service;

import com.garretro.api.pojo.base.bo.services.BaseServiceBo;
import lombok.Data;

/**
 * 网络门诊服务配置（无专属配置项）
 */
@Data
public class WLMZServiceBo extends BaseServiceBo {

    public WLMZServiceBo initZero() {
        return this;
    }
}
