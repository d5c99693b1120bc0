/*
 * Field names and types match DocRelationGroupEntity exactly, so all seven of its fields copy
 * over.
 */
package com.garretro.doctor.pojo.vo;

import lombok.Data;

/**
 * 患者关注分组（由 DocRelationGroupEntity 按同名属性复制）
 */
@Data
public class DocRelationGroupRespVo {
    private Long id;

    private Long doctorId;

    private String appCode;

    private String name;

    private Byte isDefault;

    private Byte status;

    private Byte seq;
}
