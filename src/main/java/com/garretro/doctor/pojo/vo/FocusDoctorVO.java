/*
 * Request for a patient to follow one or more doctors, tagged with the platform code that the
 * patient registered from.
 */
package com.garretro.doctor.pojo.vo;

import com.garretro.doctor.pojo.dto.DoctorInfoDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

/**
 * @Description: 关注医生vo层实体类
 */
@Data
@EqualsAndHashCode
public class FocusDoctorVO {

    @NotEmpty(message = "患者id不能为空")
    private String patientId;

    @NotNull(message = "doctorIds不能为空")
    private List<DoctorInfoDTO> doctorIds;

    /**
     * 注册患者的来源平台编码
     */
    @NotEmpty(message = "appCode不能为空")
    private String appCode;

}
