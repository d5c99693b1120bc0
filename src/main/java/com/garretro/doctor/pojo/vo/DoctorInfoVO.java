/*
 * Doctor view with profile, contact, organisation and department fields plus famousId and sort;
 * organId and hospitalDeptId are Integer as in DoctorInfoEntity, while serviceDeptId is a String.
 */
package com.garretro.doctor.pojo.vo;

import lombok.Data;

@Data
public class DoctorInfoVO {
    private Long id;

    private String name;

    private String email;

    private Integer gender;

    private String profile;

    private Integer organId;

    private String headPortrait;

    private String profession;

    private String professionCode;

    private String speciality;

    private String registerMobile;

    private String serviceDeptId;

    private Long famousId;

    private Integer sort;

    private Integer hospitalDeptId;

    private String hospitalDeptName;
}
