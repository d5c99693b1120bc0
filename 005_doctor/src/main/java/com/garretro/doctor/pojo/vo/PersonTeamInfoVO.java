package com.garretro.doctor.pojo.vo;

import lombok.Data;

@Data
public class PersonTeamInfoVO {
    private String teamId;

    private String headPortrait;
    private String teamName;
}
