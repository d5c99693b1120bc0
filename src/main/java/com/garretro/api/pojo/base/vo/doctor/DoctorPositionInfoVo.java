/*
 * A doctor's workplace and organization ids with that workplace's service list.
 */
package com.garretro.api.pojo.base.vo.doctor;

import java.util.List;
import lombok.Data;

@Data
public class DoctorPositionInfoVo {
    private Long workPlaceId;

    private Long workOrganId;

    private List<WorkServiceInfoVo> workServiceInfoList;
}
