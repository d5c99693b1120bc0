/*
 * Bundles doctor ids, a service code, an organization id and a status into one parameter.
 */
package com.garretro.doctor.pojo.entity;

import java.util.List;

import lombok.Data;

@Data
public class DocServiceStatusParam {
    private List<Long> doctorIds;// 医生id集合
    private String serviceCode;// 服务code
    private Long organId;// 机构id
    private Integer status;// 状态值
}
