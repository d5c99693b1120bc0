/*
 * Doctor save payload: identity and credentials, contact details, profession and profile text,
 * work codes and date, organization and hospital department, first- and second-level standard
 * departments, doctor type, signature, badge and area code.
 */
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

    private Integer gender;

    /**
     * dob is held as a String, unlike doctorworkDate, which is typed LocalDate.
     */
    private String dob;

    private String nation;

    private String contactMobile;

    private String email;

    private String headPortrait;

    private Integer organId;

    private Integer hospitalDeptId;

    private String hospitalDeptName;

    /**
     * Standard department ids and names come in pairs for the first and second level.
     */
    private Integer stdFirstDeptId;

    private String stdFirstDeptName;

    private Integer stdSecondDeptId;

    private String stdSecondDeptName;

    private Integer doctorType;

    private String personalizedSignature;

    private String doctorCode;

    private String badgeUrl;

    private String badgeImage;

    private String areaCode;
}
