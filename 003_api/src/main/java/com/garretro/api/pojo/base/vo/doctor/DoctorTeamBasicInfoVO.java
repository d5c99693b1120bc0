package com.garretro.api.pojo.base.vo.doctor;

import java.util.Date;
import lombok.Data;

@Data
public class DoctorTeamBasicInfoVO {
    private Date createTime;
}
