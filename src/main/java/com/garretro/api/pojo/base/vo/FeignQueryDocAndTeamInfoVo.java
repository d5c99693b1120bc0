/*
 * Wraps a list of DoctorAllInfoVo entries returned as one result.
 */
package com.garretro.api.pojo.base.vo;

import java.util.List;
import lombok.Data;

@Data
public class FeignQueryDocAndTeamInfoVo {
    private List<DoctorAllInfoVo> doctorInfos;
}
