/*
 * Register mobile number with its registerTime as a java.util.Date.
 */
package com.garretro.api.pojo.vo.basedata.doctor;

import java.util.Date;

import lombok.Data;

@Data
public class DoctorRegisterInfoVO {
    private String registerMobile;

    private Date registerTime;
}
