/*
 * Lombok data class that declares no fields.
 */
package com.garretro.api.pojo.dto.doctor;

import lombok.Data;

@Data
public class DoctorServiceDTO {
}
