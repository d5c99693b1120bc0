/*
 * District code and city code, both held as strings.
 */
package com.garretro.api.pojo.dto.doctor;

import lombok.Data;

@Data
public class AreaInfoDTO {
    private String districtCode;

    private String cityCode;
}
