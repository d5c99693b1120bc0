/*
 * Result pairing a doctor's name with an organization name.
 */
package com.garretro.api.pojo.base.vo;

import lombok.Data;

@Data
public class DoctorNameAndOrganNameRes {
    private String organName;
    private String doctorName;
}
