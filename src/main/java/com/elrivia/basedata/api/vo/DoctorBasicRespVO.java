/*
 * Adds a standard first-level department id and a standard title code to the shared doctor basic
 * info; equals and hashCode also compare every inherited field.
 */
package com.elrivia.basedata.api.vo;

import com.garretro.api.pojo.base.vo.doctor.DoctorBasicInfoVo;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 业务端医生基础信息：DoctorBasicInfoVo（机构、科室、职称等）加上标准一级科室 id 与标准职称编码。
 * DoctorWorkInfoServiceImpl.paddingDeptAndOrganInfo 以 DoctorBasicInfoVo::getOrganId 读取它，故继承之。
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DoctorBasicRespVO extends DoctorBasicInfoVo {
    private Long stdFirstDeptId;

    private String stdTitleCode;
}
