/*
 * Places a doctor under a hospital, its department levels and an app code, with a sort position,
 * on top of BaseEntity.
 */
package com.garretro.doctor.pojo.entity;

import com.tormeria.framework.model.BaseEntity;

import lombok.Data;

@Data
public class DocFamousDoctorEntity extends BaseEntity {
    private Long hospitalId;// 医院id
    private Long stdFirstDeptId;// 一级科室id
    private Long stdSecondDeptId;// 二级科室id
    private Long hospitalDeptId;// 院内科室id
    private Long doctorId;// 医生id
    private Byte sort;// 排序
    private String appCode;
}
