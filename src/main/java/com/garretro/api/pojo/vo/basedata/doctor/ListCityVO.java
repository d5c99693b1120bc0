/*
 * City node with code, name, parent provinceCode and a nested district list.
 */
package com.garretro.api.pojo.vo.basedata.doctor;

import java.util.List;
import lombok.Data;

@Data
public class ListCityVO {
    private String cityCode;

    private String cityName;

    private String provinceCode;

    private List<ListDistrictVO> districtVOS;
}
