/*
 * Organization-level service record on BaseEntity with code, name, type, parent code and config
 * text; initInsert readies a new instance in place.
 */
package com.garretro.api.pojo.base.entity;

import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class OrganWorkingServiceEntity extends BaseEntity {
    private String serviceConfig;

    private String servCode;

    private String servName;

    private Integer status;

    private String config;

    private Integer servType;

    private String parentCode;

    private String organId;

    /**
     * 开通服务前的初始化：启用，创建/更新时间
     */
    public OrganWorkingServiceEntity initInsert() {
        // A shared timestamp keeps create and update times equal; status 1 replaces any earlier
        // value and version starts at 0.
        Date now = new Date();
        this.status = 1;
        setxCreateTime(now);
        setxUpdateTime(now);
        setxVersion(0L);
        return this;
    }
}
