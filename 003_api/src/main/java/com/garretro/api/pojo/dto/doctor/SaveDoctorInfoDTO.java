package com.garretro.api.pojo.dto.doctor;

import java.time.LocalDate;
import lombok.Data;

@Data
public class SaveDoctorInfoDTO {
    private String name;

    private String registerMobile;

    private Long id;

    private String emplCode;

    private String professionCode;

    private String profession;

    private String speciality;

    private String profile;

    private String position;

    private String doctorCertCode;

    private String doctorWorkCode;

    private LocalDate doctorworkDate;

    private String credNo;

    private String credType;
}
