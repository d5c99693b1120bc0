/*
 * Groups team, details, consultation service and register info for one doctor, plus an Integer
 * isFriend.
 */
package com.garretro.api.pojo.vo.basedata.doctor;

import lombok.Data;

@Data
public class DoctorDetailVO {
    private DoctorTeamDetailVO doctorTeamDetailVO;

    private Integer isFriend;

    private DoctorDetailsInfoVO detailsInfoVO;

    private DoctorConsultationServiceInfoVO serviceInfoVO;

    private DoctorRegisterInfoVO registerInfoVO;
}
