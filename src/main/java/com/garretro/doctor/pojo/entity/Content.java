/*
 * Lombok @Data generates getters, setters, equals, hashCode and toString for these three type
 * strings and the nested SignCode.
 */
package com.garretro.doctor.pojo.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class Content implements Serializable {
    private String userType;
    private String deviceType;
    private String clientType;
    private SignCode signCode;
}
