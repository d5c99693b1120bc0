/*
 * Doctor id and organization id, both as strings, for a lookup.
 */
package com.garretro.api.pojo.base.vo.doctor;

import lombok.Data;

@Data
public class DoctorQueryParam {
    private String doctorId;

    private String organId;
}
