/*
 * One service entry: parent code, own code, name, status and type.
 */
package com.garretro.api.pojo.base.vo.doctor;

import lombok.Data;

@Data
public class WorkServiceInfoVo {
    private String parentCode;

    private String serviceCode;

    private String serviceName;

    private Integer status;

    private Integer serviceType;
}
