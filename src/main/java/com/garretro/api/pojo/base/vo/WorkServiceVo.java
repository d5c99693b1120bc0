/*
 * Service node in a tree, holding code, name, parent code, status and auth status, with its
 * children in childService.
 */
package com.garretro.api.pojo.base.vo;

import java.util.ArrayList;
import java.util.List;
import lombok.Data;

@Data
public class WorkServiceVo {
    private String serviceInfo;

    private Integer status;

    private Integer authStatus;

    private String property;

    private String propertyName;

    /**
     * Starts as an empty list, so children can be added without a null check.
     */
    private List<WorkServiceVo> childService = new ArrayList<>();

    private String serviceCode;
    private String serviceName;

    private String parentCode;

    /**
     * 医生未开通的服务：未开通、未授权
     */
    public WorkServiceVo initService() {
        this.status = 0;
        this.authStatus = 0;
        return this;
    }
}
