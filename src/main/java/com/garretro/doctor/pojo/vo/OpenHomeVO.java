/*
 * Holds an Integer id and the organOnOff text for one organization.
 */
package com.garretro.doctor.pojo.vo;

import lombok.Data;

@Data
public class OpenHomeVO {
    private Integer id;

    private String organOnOff;
}
