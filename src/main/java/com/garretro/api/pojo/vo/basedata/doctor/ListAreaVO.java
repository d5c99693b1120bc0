/*
 * Province node holding its code, name and a nested list of cities.
 */
package com.garretro.api.pojo.vo.basedata.doctor;

import java.util.List;
import lombok.Data;

@Data
public class ListAreaVO {
    private String provinceCode;

    private String provinceName;

    private List<ListCityVO> cityVOS;
}
