package com.garretro.api.pojo.vo.basedata.doctor;

import lombok.Data;

@Data
public class ListDoctorVO {
    private Integer doctorId;

    private Integer isFriend;

    private Integer graphicStatus;

    private Integer videoStatus;
}
