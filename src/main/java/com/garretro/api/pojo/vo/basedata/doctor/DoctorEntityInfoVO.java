/*
 * Full doctor record with identity, contact, organ and department placement, profession, several
 * codes, badge, balance and timestamps. Dates come in three forms: dob as a String, doctorworkDate
 * as a LocalDate, and createTime and updateTime as java.util.Date.
 */
package com.garretro.api.pojo.vo.basedata.doctor;

import java.util.Date;

import java.time.LocalDate;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class DoctorEntityInfoVO {
    /**
     * id is a Long, unlike the Integer organId and department ids below.
     */
    private Long id;

    private String name;

    private Integer gender;

    private String dob;

    private String nation;

    private String credType;

    private String credNo;

    private String registerMobile;

    private String contactMobile;

    private String email;

    private String headPortrait;

    private Integer organId;

    private Integer hospitalDeptId;

    private String hospitalDeptName;

    private Integer stdFirstDeptId;

    private String stdFirstDeptName;

    private Integer stdSecondDeptId;

    private String stdSecondDeptName;

    private Integer doctorType;

    private String professionCode;

    private String profession;

    private String position;

    private String speciality;

    private String profile;

    private String personalizedSignature;

    private String doctorCode;

    private String emplCode;

    private String doctorWorkCode;

    private String doctorCertCode;

    private LocalDate doctorworkDate;

    private String badgeUrl;

    private String badgeImage;

    private String areaCode;

    private String post;

    private String creditCard;

    /**
     * BigDecimal equality is scale-sensitive, so Lombok's equals treats a balance of 1.0 and one
     * of 1.00 as different; compare amounts with compareTo.
     */
    private BigDecimal balance;

    private Integer balanceMark;

    private Integer seq;

    private Integer status;

    private Date createTime;

    private Date updateTime;
}
