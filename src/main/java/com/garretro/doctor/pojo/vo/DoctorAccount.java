/*
 * Pairs a doctor id with an account number string.
 */
package com.garretro.doctor.pojo.vo;

import lombok.Data;

@Data
public class DoctorAccount {
    private Long doctorId;

    private String accountNo;
}
