/*
 * Minimal pair of String hosId and hosName.
 */
package com.garretro.api.pojo.vo;

import lombok.Data;

@Data
public class GuideHospitalnfo {
    private String hosId;

    private String hosName;
}
