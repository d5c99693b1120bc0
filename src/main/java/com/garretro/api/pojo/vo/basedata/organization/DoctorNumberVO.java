/*
 * Two Integer counts, doctorNum and famousDoctorNum, both nullable.
 */
package com.garretro.api.pojo.vo.basedata.organization;

import lombok.Data;

@Data
public class DoctorNumberVO {
    private Integer doctorNum;

    private Integer famousDoctorNum;
}
