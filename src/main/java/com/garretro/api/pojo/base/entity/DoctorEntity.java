/*
 * Doctor record on BaseEntity holding identity, credential, organization, title and contact
 * fields; equals and hashCode include the inherited fields.
 */
package com.garretro.api.pojo.base.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DoctorEntity extends BaseEntity {
    private String country;

    private String organId;

    private Integer gender;

    private String organName;
    private String credentialsNo;

    private String credentialsType;

    /**
     * Department id is a String here but a Long or Integer in several views, so copying it needs
     * conversion.
     */
    private String deptId;

    private String district;

    private String doctorCode;

    private String doctorName;

    private String portrait;

    private String email;

    private String hospitalTitleId;

    private String introduction;

    private String profession;

    private String standardTitleId;

    private String standardTitle;

    private String telphone;
}
