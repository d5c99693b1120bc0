/*
 * Just a doctor's name and portrait, for lightweight display.
 */
package com.garretro.api.pojo.base.vo;

import lombok.Data;

@Data
public class DoctorNameInfoVo {
    private String doctorName;

    private String portrait;
}
