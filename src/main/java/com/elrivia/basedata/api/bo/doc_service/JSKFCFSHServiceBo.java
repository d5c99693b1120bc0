/*
 * Prescription-review settings with no fields beyond BaseServiceBo; initZero returns this
 * unchanged.
 */
package com.elrivia.basedata.api.bo.doc_service;

import com.garretro.api.pojo.base.bo.services.BaseServiceBo;
import lombok.Data;

/**
 * 急速开方处方审核服务配置（无专属配置项）
 */
@Data
public class JSKFCFSHServiceBo extends BaseServiceBo {

    public JSKFCFSHServiceBo initZero() {
        return this;
    }
}
