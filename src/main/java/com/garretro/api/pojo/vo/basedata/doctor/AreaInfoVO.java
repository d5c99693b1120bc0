/*
 * Flat province, city and district record, each given as a code string and a name string.
 */
package com.garretro.api.pojo.vo.basedata.doctor;

import lombok.Data;

@Data
public class AreaInfoVO {
    private String provinceCode;

    private String provinceName;

    private String cityCode;

    private String cityName;

    private String districtCode;

    private String districtName;
}
