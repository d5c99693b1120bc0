package com.garretro.api.pojo.vo.basedata.doctor;

import lombok.Data;

@Data
public class DoctorUserInfoVO {
    private Integer hospitalId;

    private String hospitalName;

    private String hospitalCode;
}
