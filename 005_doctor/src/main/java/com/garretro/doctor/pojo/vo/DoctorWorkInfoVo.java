package com.garretro.doctor.pojo.vo;

import java.util.Objects;
import lombok.Data;

@Data
public class DoctorWorkInfoVo {
    
    private String organName;
    private Long organId;

    private Long doctorId;

    private String doctorName;

    private String profession;

    private String professionCode;
}
