package com.garretro.doctor.pojo.vo;

import com.garretro.doctor.pojo.entity.DocDoctorWorkplacesEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 医生执业点（查询结果）
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DocDoctorWorkplacesDO extends DocDoctorWorkplacesEntity {
}
