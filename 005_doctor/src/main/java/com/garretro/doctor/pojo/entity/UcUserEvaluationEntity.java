package com.garretro.doctor.pojo.entity;

import java.util.Date;
import lombok.Data;

@Data
public class UcUserEvaluationEntity {
    private Date commentTime;

    private Byte display;

    private String teamMember;
}
