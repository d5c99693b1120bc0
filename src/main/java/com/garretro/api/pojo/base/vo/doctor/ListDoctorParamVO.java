/*
 * Doctor list filter by department id and doctor name.
 */
package com.garretro.api.pojo.base.vo.doctor;

import lombok.Data;

@Data
public class ListDoctorParamVO {
    private String deptId;

    private String doctorName;
}
