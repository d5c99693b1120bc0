package com.garretro.doctor.pojo.entity;

import java.math.BigDecimal;
import java.time.LocalDate;
import lombok.Data;

@Data
public class DoctorInfoEntity {
    private Integer hospitalDeptId;

    private String hospitalDeptName;

    private String name;

    private Integer stdFirstDeptId;

    private String stdFirstDeptName;

    private Long id;

    private String headPortrait;

    private String registerMobile;

    private String profession;

    private Integer organId;

    private Integer doctorType;

    private String stdSecondDeptName;

    private String credNo;

    private String email;

    private Integer gender;

    private String profile;

    private String speciality;

    private Integer stdSecondDeptId;

    private String professionCode;

    private String contactMobile;

    private String emplCode;

    private String credType;

    private String areaCode;

    private Integer status;

    private BigDecimal balance;

    private String personalizedSignature;

    private String badgeImage;

    private LocalDate doctorworkDate;

    private String badgeUrl;

    private String doctorWorkCode;

    private String doctorCertCode;
    private String position;
}
