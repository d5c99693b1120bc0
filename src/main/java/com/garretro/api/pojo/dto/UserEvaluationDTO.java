/*
 * Field-less data class; every instance equals every other.
 */
package com.garretro.api.pojo.dto;

import lombok.Data;

@Data
public class UserEvaluationDTO {
}
