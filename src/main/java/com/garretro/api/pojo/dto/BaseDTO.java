/*
 * Minimal pair of a string code and an Integer id.
 */
package com.garretro.api.pojo.dto;

import lombok.Data;

@Data
public class BaseDTO {
    private String code;

    private Integer id;
}
