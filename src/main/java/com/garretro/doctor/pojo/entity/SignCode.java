/*
 * Serializable pair of a doctor code and a patient code.
 */
package com.garretro.doctor.pojo.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class SignCode implements Serializable {
    private String doctorCode;
    private String patientCode;
}
