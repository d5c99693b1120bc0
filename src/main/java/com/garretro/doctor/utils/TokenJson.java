/*
 * Lombok data holder whose JSON form JwtUtil places in the token subject.
 */
package com.garretro.doctor.utils;

import lombok.Data;

@Data
public class TokenJson {
    private String userId;

    private String devicenumber;

    private String appCode;
}
