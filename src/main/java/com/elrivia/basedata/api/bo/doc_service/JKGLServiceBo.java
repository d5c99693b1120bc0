/*
 * Health-management settings with no fields beyond BaseServiceBo; initZero returns this unchanged.
 */
package com.elrivia.basedata.api.bo.doc_service;

import com.garretro.api.pojo.base.bo.services.BaseServiceBo;
import lombok.Data;

/**
 * 健康管理服务配置（无专属配置项）
 */
@Data
public class JKGLServiceBo extends BaseServiceBo {

    public JKGLServiceBo initZero() {
        return this;
    }
}
