/*
 * District leaf with code, name and its parent cityCode.
 */
package com.garretro.api.pojo.vo.basedata.doctor;

import lombok.Data;

@Data
public class ListDistrictVO {
    private String districtCode;

    private String districtName;

    private String cityCode;
}
