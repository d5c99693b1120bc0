/*
 * Has no fields; it is still the parameter type of updateUnRegisterPatient.
 */
package com.garretro.doctor.pojo.vo;

import lombok.Data;

@Data
public class RegisterPatientVO {
}
