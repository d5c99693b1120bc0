/*
 * Declares no fields, so Lombok's generated equals treats any two instances as equal.
 */
package com.garretro.api.pojo.vo;

import lombok.Data;

@Data
public class SaveUserInfoReqVO {
}
