/*
 * Same single-field shape as QuerySatisticsVo: one list of doctor ids.
 */
package com.garretro.doctor.pojo.vo;

import lombok.Data;

import java.util.List;

@Data
public class QueryStatisticVo {
    private List<Long> doctorIdList;
}
