/*
 * Response holder with no fields; Lombok equality treats any two instances as equal.
 */
package com.garretro.api.pojo.base.entity;

import lombok.Data;

@Data
public class IdCardValidateResponseEntity {
}
