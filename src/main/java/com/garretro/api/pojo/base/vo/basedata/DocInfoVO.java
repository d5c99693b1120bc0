/*
 * Doctor profile for base data, with gender as text, certificate number, department and
 * organization codes and names, contact details, portrait and introduction; gender here is a
 * String, unlike the Integer in DoctorEntity.
 */
package com.garretro.api.pojo.base.vo.basedata;

import lombok.Data;

@Data
public class DocInfoVO {
    private String gender;

    private String organName;
    private String certificateNum;

    private String deptCode;

    private String deptName;

    private String doctorCode;

    private String doctorName;

    private String email;

    private String introduction;

    private String organCode;

    private String portrait;

    private String profession;

    private String telephone;
}
